/*
 * Routes every touch to a two-finger scale detector and to a platform GestureDetector, whose
 * listeners call back into this view's zoom, pan and fling helpers. Each pinch step passes the
 * span ratio and focus point to a ZoomListener. Animations run as runnables on the base class's
 * handler. gestureState is reset on each first touch, so a long press shuts out pinch handling
 * only for the rest of that touch.
 */
package com.mivorio.dev533261.app559058;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The zoomable photo view: two fingers zoom about their focus, a double tap zooms in steps, a drag
 * pans the zoomed image and a fling carries it on.
 */
public final class ImageViewTouch extends ImageViewTouchBase {
	/** gestureState values: no gesture yet, a pinch zoom, a long press. */
	static final int GESTURE_NONE = 0;
	static final int GESTURE_ZOOM = 1;
	static final int GESTURE_LONG_PRESS = 2;

	float currentScaleFactor = 1.0f;
	boolean scaled = false;
	int gestureState = GESTURE_NONE;
	final TwoFingerGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public ImageViewTouch(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		final OnZoomListener zoomListener = new ZoomListener(this);
		scaleDetector = new TwoFingerGestureDetector(context, new SimpleScaleListener() {
			@Override
			public boolean onScale(final TwoFingerGestureDetector detector) {
				// The ratio of finger spans since the last event, for example 150 / 100, gives a
				// step of 1.5 about the focus.
				return zoomListener.onZoom(detector.getCurrentSpan() / detector.getPreviousSpan(),
						detector.focusX, detector.focusY);
			}
		});
		gestureDetector = new GestureDetector(context, new ImageGestureListener(this));
	}

	/**
	 * Doubles the scale up to maxZoom; from maxZoom a double tap goes back to 1.
	 */
	final float getDoubleTapScale(final float scale, final float maxZoom) {
		// With a maximum of 4 and a start at 1, taps go to 2, then 4, then back to 1; from 3,
		// min(4, 6) gives 4.
		return (scale < maxZoom) ? Math.min(maxZoom, scale * 2.0f) : 1.0f;
	}

	/**
	 * Zooms to scale about x, y, linearly over durationMs.
	 */
	final void animateZoomTo(final float scale, final float x, final float y, final float durationMs) {
		final float start = getScale();
		// The rate is the change of scale per millisecond: going from 1 to 3 over 300 ms gives
		// about 0.0067 per ms.
		handler.post(new ZoomAnimation(this, durationMs, System.currentTimeMillis(), start,
				(scale - start) / durationMs, x, y));
	}

	/**
	 * Pans by dx, dy, eased over 500 ms, then brings the image back into the view.
	 */
	final void fling(final float dx, final float dy) {
		handler.post(new ScrollAnimation(this, System.currentTimeMillis(), dx, dy));
	}

	/**
	 * The long press has opened the context menu: a second finger starts no pinch until the next
	 * touch.
	 */
	final void onLongClickPerformed() {
		gestureState = GESTURE_LONG_PRESS;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			gestureState = GESTURE_NONE;
		}
		// After a long press the scale detector gets no events, while the gesture detector still
		// sees them.
		if (gestureState != GESTURE_LONG_PRESS) {
			scaleDetector.onTouchEvent(event);
		}
		gestureDetector.onTouchEvent(event);
		// Always true, so this view receives the rest of every touch sequence.
		return true;
	}
}
