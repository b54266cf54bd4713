/*
 * Tests the touch handling of the viewer's photo both end to end and part by part. touch builds
 * multi-pointer MotionEvents, and pinch and drag chain them into gestures that are sent straight
 * to a view. The main test runs one photo through double tap, pinch, pan, fling and long press in
 * that order, because each step starts from the scale the step before it left. The other tests
 * call Easing, TwoFingerGestureDetector, ZoomListener, centerOffset and setImage directly with
 * chosen numbers.
 */
package com.mivorio.dev533261.app559058;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Job 4: pinch, double tap, drag, fling and long press on the viewer's photo, and their rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class ZoomTest {
	/**
	 * The pointer index sits above ACTION_POINTER_INDEX_SHIFT, so this value means pointer 1 goes
	 * down while pointer 0 stays down: 5 | 1 << 8.
	 */
	private static final int POINTER_1_DOWN = MotionEvent.ACTION_POINTER_DOWN
			| (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
	private static final int POINTER_1_UP = MotionEvent.ACTION_POINTER_UP
			| (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	/** A touch event with one pointer for each x, y pair. */
	static MotionEvent touch(final long down, final long time, final int action, final float... xy) {
		// Pointer ids run from 0 to n - 1 in argument order, and an odd last value is dropped.
		final int n = xy.length / 2;
		final MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		return MotionEvent.obtain(down, time, action, n, props, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	private static void pinch(final View view, final float fromSpan, final float toSpan) {
		final long t = SystemClock.uptimeMillis();
		final float cx = 160;
		final float y = 200;
		// Both fingers sit symmetrically about x 160, so the focus stays there while the span goes
		// from fromSpan to toSpan; for 100 to 200 the fingers move from x 110 and 210 to x 60 and
		// 260.
		view.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, cx - fromSpan / 2, y));
		view.dispatchTouchEvent(touch(t, t + 10, POINTER_1_DOWN, cx - fromSpan / 2, y, cx + fromSpan / 2, y));
		view.dispatchTouchEvent(touch(t, t + 20, MotionEvent.ACTION_MOVE, cx - toSpan / 2, y, cx + toSpan / 2, y));
		view.dispatchTouchEvent(touch(t, t + 30, POINTER_1_UP, cx - toSpan / 2, y, cx + toSpan / 2, y));
		view.dispatchTouchEvent(touch(t, t + 40, MotionEvent.ACTION_UP, cx - toSpan / 2, y));
	}

	/** Drags one finger by dx over steps moves, each 10 ms apart; lifts it at once. */
	private static void drag(final View view, final float dx, final int steps) {
		final long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, 160, 200));
		for (int i = 1; i <= steps; i++) {
			// Each move adds dx / steps. So -60 over 30 steps is 2 px per 10 ms, a slow pan, while
			// -100 over 2 steps is 50 px per 10 ms, a fling.
			view.dispatchTouchEvent(touch(t, t + 10 * i, MotionEvent.ACTION_MOVE, 160 + dx * i / steps, 200));
		}
		view.dispatchTouchEvent(touch(t, t + 10 * steps, MotionEvent.ACTION_UP, 160 + dx, 200));
	}

	private static float translateX(final ImageViewTouch photo) {
		final float[] values = new float[9];
		photo.getImageMatrix().getValues(values);
		return values[Matrix.MTRANS_X];
	}

	private static boolean longPressOpensTheMenu(final ImageViewTouch photo) {
		// An array lets the anonymous listener set a value that the method still reads afterwards.
		final boolean[] longClicked = {false};
		photo.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(final View v) {
				longClicked[0] = true;
				return true;
			}
		});
		final long t = SystemClock.uptimeMillis();
		photo.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, 160, 200));
		// Waiting a second lets any delayed long-press work run before the finger lifts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		photo.dispatchTouchEvent(touch(t, t + 1000, MotionEvent.ACTION_UP, 160, 200));
		return longClicked[0];
	}

	@Test
	public void photoZoomsPansAndFlingsAndIgnoresLongPressOnceZoomed() throws Exception {
		final Gallery78429_Content viewer = ViewerTest.openViewerAt(0);
		final ImageViewTouch photo = (ImageViewTouch) ViewerTest.page(viewer, 0).findViewById(R.id.photo);
		assertTrue(longPressOpensTheMenu(photo));

		// The double tap zooms to 2, animated over 200 ms.
		final long t = SystemClock.uptimeMillis();
		photo.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, 160, 200));
		photo.dispatchTouchEvent(touch(t, t + 50, MotionEvent.ACTION_UP, 160, 200));
		photo.dispatchTouchEvent(touch(t + 100, t + 100, MotionEvent.ACTION_DOWN, 160, 200));
		photo.dispatchTouchEvent(touch(t + 100, t + 150, MotionEvent.ACTION_UP, 160, 200));
		// The scale is read before the main loop runs, while the 200 ms animation has barely
		// started, hence the loose 0.5 tolerance.
		final float before = photo.getScale();
		Host.runMainLoop(300);
		assertEquals(1.0f, before, 0.5f);
		assertEquals(2.0f, photo.getScale(), 0.001f);

		// Two fingers from 100 to 200 px apart double it again.
		pinch(photo, 100, 200);
		// A span going from 100 to 200 doubles the scale: 2 × 2 = 4.
		assertEquals(4.0f, photo.getScale(), 0.001f);
		assertEquals(4.0f, photo.currentScaleFactor, 0.001f);
		assertTrue(photo.scaled);

		// A slow drag pans the zoomed photo by the finger's way; a fling carries it on.
		final float x0 = translateX(photo);
		drag(photo, -60, 30);
		final float x1 = translateX(photo);
		assertEquals(-60, x1 - x0, 10);
		drag(photo, -100, 2);
		Host.runMainLoop(700);
		// After 700 ms the photo has moved more than 100 px past where the slow drag left it,
		// which is more than the fast drag's own way.
		assertTrue(translateX(photo) < x1 - 100);
		assertEquals(new RectF(), photo.getCenterRect());

		// Once the photo is zoomed, the same long press no longer reaches the listener.
		assertFalse(longPressOpensTheMenu(photo));

		// A fling whose down the next page's photo did not see is ignored.
		final ImageViewTouch next = (ImageViewTouch) ViewerTest.page(viewer, 1).findViewById(R.id.photo);
		final long u = SystemClock.uptimeMillis();
		// The stream has moves and an up but no down, and the page stays at scale 1.
		next.dispatchTouchEvent(touch(u, u + 10, MotionEvent.ACTION_MOVE, 160, 200));
		next.dispatchTouchEvent(touch(u, u + 20, MotionEvent.ACTION_MOVE, 110, 200));
		next.dispatchTouchEvent(touch(u, u + 30, MotionEvent.ACTION_UP, 60, 200));
		assertEquals(1.0f, next.getScale(), 0.001f);
	}

	@Test
	public void easingStartsAtZeroIsAtSevenEighthsHalfwayAndEndsAtTheDistance() {
		assertEquals(0.0f, Easing.easeOut(0, 80, 500), 0.001f);
		// Half of 500 ms gives 80 × 7/8 = 70.
		assertEquals(70.0f, Easing.easeOut(250, 80, 500), 0.001f);
		assertEquals(80.0f, Easing.easeOut(500, 80, 500), 0.001f);
	}

	@Test
	public void detectorReportsSpansAndFocusOnlyWhileTwoPointersAreDown() {
		final float[] seen = new float[4];
		final TwoFingerGestureDetector detector = new TwoFingerGestureDetector(
				RuntimeEnvironment.getApplication(), new SimpleScaleListener() {
					@Override
					public boolean onScale(final TwoFingerGestureDetector d) {
						seen[0] = d.getPreviousSpan();
						seen[1] = d.getCurrentSpan();
						seen[2] = d.focusX;
						seen[3] = d.focusY;
						return true;
					}
				});
		// With one pointer no scale is in progress and onScale never runs, so seen[1] keeps 0.
		detector.onTouchEvent(touch(0, 0, MotionEvent.ACTION_DOWN, 100, 100));
		detector.onTouchEvent(touch(0, 5, MotionEvent.ACTION_MOVE, 110, 100));
		assertFalse(detector.isInProgress());
		assertEquals(0.0f, seen[1], 0.0f);

		// The second finger lands 3 to the right of and 4 below the first, a span of 5.
		detector.onTouchEvent(touch(0, 10, POINTER_1_DOWN, 100, 100, 103, 104));
		assertTrue(detector.isInProgress());
		// The span becomes 300 - 100 = 200, and the focus is the midpoint (200, 100).
		detector.onTouchEvent(touch(0, 20, MotionEvent.ACTION_MOVE, 100, 100, 300, 100));
		assertEquals(5.0f, seen[0], 0.001f);
		assertEquals(200.0f, seen[1], 0.001f);
		assertEquals(200.0f, seen[2], 0.001f);
		assertEquals(100.0f, seen[3], 0.001f);
		// The taken move is the earlier event of the next step.
		detector.onTouchEvent(touch(0, 30, MotionEvent.ACTION_MOVE, 100, 100, 400, 100));
		assertEquals(200.0f, seen[0], 0.001f);

		detector.onTouchEvent(touch(0, 40, POINTER_1_UP, 100, 100, 400, 100));
		assertFalse(detector.isInProgress());
	}

	@Test
	public void zoomStaysBetweenNineTenthsAndMaxZoom() {
		final ImageViewTouch view = new ImageViewTouch(RuntimeEnvironment.getApplication(), null);
		final ZoomListener zoom = new ZoomListener(view);
		zoom.onZoom(1.5f, 0, 0);
		assertEquals(1.5f, view.currentScaleFactor, 0.001f);
		// A factor of 100 ends at getMaxZoom and a factor of 0.01 ends at 0.9, and getScale
		// follows currentScaleFactor each time.
		zoom.onZoom(100, 0, 0);
		assertEquals(view.getMaxZoom(), view.currentScaleFactor, 0.001f);
		assertEquals(view.getMaxZoom(), view.getScale(), 0.001f);
		zoom.onZoom(0.01f, 0, 0);
		assertEquals(0.9f, view.currentScaleFactor, 0.001f);
		assertEquals(0.9f, view.getScale(), 0.001f);

		// These asserts pin the double-tap rule: below the maximum the scale doubles but stops at
		// the maximum (3 gives 4, not 6), and at the maximum it goes back to 1.
		assertEquals(2.0f, view.getDoubleTapScale(1, 4), 0.0f);
		assertEquals(4.0f, view.getDoubleTapScale(3, 4), 0.0f);
		assertEquals(1.0f, view.getDoubleTapScale(4, 4), 0.0f);
	}

	@Test
	public void centreOffsetCentresASmallImageAndPullsALargeOneToTheBorder() {
		// The arguments are the image's start, its end and the view's size. A 100 px image in 200
		// is centred at 50. Of the 300 px images, one starting at 30 is pulled back by 30, one
		// ending at 180 is pushed on by 20, and one covering the view from -50 to 250 stays where
		// it is.
		assertEquals(50.0f, ImageViewTouchBase.centerOffset(0, 100, 200), 0.0f);
		assertEquals(-30.0f, ImageViewTouchBase.centerOffset(30, 330, 200), 0.0f);
		assertEquals(20.0f, ImageViewTouchBase.centerOffset(-120, 180, 200), 0.0f);
		assertEquals(0.0f, ImageViewTouchBase.centerOffset(-50, 250, 200), 0.0f);
	}

	@Test
	public void imageSetBeforeLayoutWaitsForTheViewsSize() {
		final ImageViewTouch view = new ImageViewTouch(RuntimeEnvironment.getApplication(), null);
		view.setImage(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), 0, false);
		// Without a layout the view has no size, so the image is not shown yet.
		assertNull(view.getDrawable());
		view.layout(0, 0, 200, 200);
		shadowOf(Looper.getMainLooper()).idle();
		final RectF shown = new RectF(0, 0, 100, 50);
		view.getImageMatrix().mapRect(shown);
		// Fitting 100 by 50 into 200 by 200 scales it by 2 to 200 by 100, centred with 50 px above
		// and below.
		assertEquals(new RectF(0, 50, 200, 150), shown);
	}
}
