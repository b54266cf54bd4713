/*
 * Sets a photo as wallpaper through the context menu, once from a grid cell and once from the
 * viewer's photo, and reads the result back from Robolectric's shadow WallpaperManager. The toast
 * is checked by sending the system's wallpaper-changed broadcast by hand. No toast may appear
 * before the app asked, exactly one must appear after, and none may appear on a repeated
 * broadcast.
 */
package com.mivorio.dev533261.app559058;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 5: set a photo as wallpaper from the grid and from the viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class WallpaperTest {
	/** Picks "Set as wallpaper" in the context menu that the long press opened. */
	private static void chooseSetAsWallpaper() {
		// This is the most recent dialog created; it is null when the long press opened none, and
		// the next line then fails.
		final AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Set as wallpaper", menu.getListView().getAdapter().getItem(0).toString());
		shadowOf(menu).clickOnItem(0);
		// Runs what the click posted without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The wallpaper's centre pixel, or 0 when none was set. */
	private static int wallpaperCenter(final Activity activity) {
		final Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity))
				.getBitmap(WallpaperManager.FLAG_SYSTEM);
		// getPixel throws unless the stored bitmap is wider than 240 and taller than 160.
		return (wallpaper == null) ? 0 : wallpaper.getPixel(240, 160);
	}

	/** The system's broadcast after a wallpaper change; the count of toasts it raised. */
	private static int wallpaperChangedToasts(final Activity activity) {
		// Counting from the current total keeps toasts from earlier steps out of the result.
		final int before = ShadowToast.shownToastCount();
		activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		if (ShadowToast.shownToastCount() > before) {
			assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
		}
		return ShadowToast.shownToastCount() - before;
	}

	@Test
	public void longPressOnTheSecondThumbnailSetsTheSecondPhoto() throws Exception {
		final Gallery78429 gallery = (Gallery78429) Host.startLauncher();
		Host.runMainLoop(200);
		assertEquals(0, wallpaperChangedToasts(gallery));

		((GridView) gallery.findViewById(R.id.grid)).getChildAt(1).performLongClick();
		chooseSetAsWallpaper();
		assertEquals(0xFF388E3C, wallpaperCenter(gallery));
		assertEquals(1, wallpaperChangedToasts(gallery));
		// A second broadcast raises no toast, so the app answers only the first change after its
		// own request.
		assertEquals(0, wallpaperChangedToasts(gallery));
	}

	@Test
	public void longPressOnTheViewersPhotoSetsThatPhoto() throws Exception {
		final Gallery78429_Content viewer = ViewerTest.openViewerAt(2);
		assertEquals(0, wallpaperChangedToasts(viewer));

		final View photo = ViewerTest.page(viewer, 2).findViewById(R.id.photo);
		final long t = SystemClock.uptimeMillis();
		photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 200, 0));
		// The finger is held for a second, past the long-press timeout, before it lifts at t +
		// 1000.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 160, 200, 0));
		chooseSetAsWallpaper();
		assertEquals(0xFF1976D2, wallpaperCenter(viewer));
		assertEquals(1, wallpaperChangedToasts(viewer));
		assertEquals(0, wallpaperChangedToasts(viewer));
	}
}
