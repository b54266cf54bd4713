/*
 * Drives the gallery and the viewer through their real views. openViewerAt starts the launcher,
 * clicks a grid cell, catches the intent that Robolectric recorded instead of launching it, and
 * starts that activity itself; WallpaperTest and ZoomTest reuse it and page to reach live pages.
 * Each page's view comes from the fragment that the pager's adapter keeps, so only pages already
 * built can be read. The touch helpers send hand-made MotionEvents and then move the paused main
 * looper's clock so that delayed work runs.
 */
package com.mivorio.dev533261.app559058;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Jobs 2 and 3: a tapped thumbnail opens the viewer; its pages, swipes and single taps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class ViewerTest {
	/** Starts the launcher, taps the thumbnail at position and starts what the tap asked for. */
	static Gallery78429_Content openViewerAt(final int position) throws Exception {
		final Activity gallery = Host.startLauncher();
		// The grid's children are read next, so the main loop must run first; getChildAt gives
		// null for a cell that is not laid out.
		Host.runMainLoop(200);
		final GridView grid = (GridView) gallery.findViewById(R.id.grid);
		grid.performItemClick(grid.getChildAt(position), position, position);
		// This is null when the click started nothing, and the next line then fails.
		final Intent intent = shadowOf(gallery).getNextStartedActivity();
		// The default of -1 makes a missing extra fail instead of matching position 0.
		assertEquals(position, intent.getIntExtra("index_position", -1));
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// Throws ClassCastException if the intent named another activity.
		final Gallery78429_Content viewer = (Gallery78429_Content) Host.start(intent);
		Host.runMainLoop(500);
		return viewer;
	}

	static View page(final Gallery78429_Content viewer, final int position) {
		final ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
		return ((PhotoPagerAdapter) pager.getAdapter()).getCachedFragment(position).getView();
	}

	private static String text(final View page, final int id) {
		final TextView view = (TextView) page.findViewById(id);
		// Gives null for INVISIBLE and GONE alike, so a test can assert a hidden text with
		// assertNull.
		return (view.getVisibility() == View.VISIBLE) ? view.getText().toString() : null;
	}

	private static int centerPixel(final View page) {
		final ImageViewTouch photo = (ImageViewTouch) page.findViewById(R.id.photo);
		final Bitmap bmp = ((BitmapDrawable) photo.getDrawable()).getBitmap();
		return bmp.getPixel(bmp.getWidth() / 2, bmp.getHeight() / 2);
	}

	@Test
	public void tappedThumbnailOpensTheViewerAtThatPhoto() throws Exception {
		final Gallery78429_Content viewer = openViewerAt(1);
		assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager)).getCurrentItem());
		final View page = page(viewer, 1);
		assertEquals("Green", text(page, R.id.title));
		assertEquals("A green disc", text(page, R.id.caption));
		// getPixel returns ARGB, so the expected colour carries the opaque alpha FF.
		assertEquals(0xFF388E3C, centerPixel(page));
	}

	@Test
	public void swipeShowsTheNextPhotoAndSingleTapsToggleTheTextsOnLivePages() throws Exception {
		final Gallery78429_Content viewer = openViewerAt(1);
		final ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
		swipeLeft(pager);
		assertEquals(2, pager.getCurrentItem());
		final View third = page(viewer, 2);
		assertEquals("Blue", text(third, R.id.title));
		assertEquals(0xFF1976D2, centerPixel(third));

		singleTap(third.findViewById(R.id.photo));
		// The tap on page 2 hides the texts of pages 1 to 3, not only its own.
		for (int i = 1; i <= 3; i++) {
			assertNull(text(page(viewer, i), R.id.title));
			assertNull(text(page(viewer, i), R.id.caption));
		}
		singleTap(third.findViewById(R.id.photo));
		assertEquals("Blue", text(third, R.id.title));
		// The second tap shows the texts again on the neighbouring page 3 as well.
		assertEquals("An amber disc", text(page(viewer, 3), R.id.caption));
	}

	private static void swipeLeft(final View pager) throws Exception {
		final long t = SystemClock.uptimeMillis();
		// The finger goes from x 280 to x 30 in five 50 px steps 10 ms apart, which is 250 px in
		// 60 ms and enough for the pager to move on one page.
		pager.dispatchTouchEvent(ZoomTest.touch(t, t, MotionEvent.ACTION_DOWN, 280, 200));
		for (int i = 1; i <= 5; i++) {
			pager.dispatchTouchEvent(ZoomTest.touch(t, t + 10 * i, MotionEvent.ACTION_MOVE, 280 - 50 * i, 200));
		}
		pager.dispatchTouchEvent(ZoomTest.touch(t, t + 60, MotionEvent.ACTION_UP, 30, 200));
		// Robolectric draws no frames: two draws after the scroll's time take its last step, then
		// end it, and the pager moves its pages.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		pager.computeScroll();
		pager.computeScroll();
		Host.runMainLoop(500);
	}

	static void singleTap(final View view) {
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		// Moving the clock on by a second runs any message that the tap posted with a delay of up
		// to that long.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
