/*
 * Follows a two-finger gesture and reports each move to a ScaleListener. updateFromEvent compares
 * both pointers in a baseline event and in the latest move. It derives the separation vectors, the
 * midpoint focus, the elapsed time and the pressure sums, and spans are computed lazily when asked
 * for. The listener's answer in onScale decides whether the move replaces the baseline, so
 * declined steps add up against the older event. Both stored events are copies, which reset and
 * replacement recycle.
 */
package com.mivorio.dev533261.app559058;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector {
	Context context;
	ScaleListener listener;

	/**
	 * A span is -1 until it is first requested after an update; its getter then computes and
	 * caches it.
	 */
	private float prevSpan, currSpan;
	private float prevDeltaX, prevDeltaY;
	private float currDeltaX, currDeltaY;
	float edgeSlop;
	float rightSlopEdge, bottomSlopEdge;
	float focusX, focusY;

	float currSpanDelta;
	/**
	 * inProgress is true from a second pointer going down until a pointer lifts or the gesture is
	 * cancelled. handled holds the listener's last answer.
	 */
	boolean inProgress, handled;

	/**
	 * Milliseconds between the baseline event and the latest move.
	 */
	long timeDelta;
	float pressureSum, prevPressureSum;
	/**
	 * currEvent is the baseline the deltas are measured from. prevEvent holds a copy of the newest
	 * event given to updateFromEvent.
	 */
	MotionEvent currEvent;
	private MotionEvent prevEvent;

	public TwoFingerGestureDetector(Context context, ScaleListener scaleListener) {

		ViewConfiguration configuration = ViewConfiguration.get(context);

		this.context = context;
		listener = scaleListener;

		edgeSlop = configuration.getScaledEdgeSlop();
	}

	static float getXSpan(MotionEvent event) {
		return event.getX() - event.getRawX() + event.getX(1);
	}

	static float getYSpan(MotionEvent event) {
		return event.getY() - event.getRawY() + event.getY(1);
	}

	/**
	 * Recycles both copies and clears the flags, both when a gesture starts and when it ends, so
	 * events from an old gesture are never reused.
	 */
	final void reset() {
		if (currEvent != null) {
			currEvent.recycle();
			currEvent = null;
		}
		if (prevEvent != null) {
			prevEvent.recycle();
			prevEvent = null;
		}
		handled = false;
		inProgress = false;
	}

	/**
	 * Length of the current pointer 0-to-1 vector; e.g. deltas 30 and 40 give 50.
	 */
	public final float getCurrentSpan() {
		if (currSpan == -1) {
			final float x = currDeltaX;
			final float y = currDeltaY;
			currSpan = (float) Math.sqrt(x * x + y * y);
		}
		return currSpan;
	}

	/**
	 * Same calculation for the baseline event's vector.
	 */
	public final float getPreviousSpan() {
		if (prevSpan == -1) {
			final float x = prevDeltaX;
			final float y = prevDeltaY;
			prevSpan = (float) Math.sqrt(x * x + y * y);
		}
		return prevSpan;
	}

	/**
	 * event.getX(1) needs a second pointer, and prev needs a non-null currEvent. Both hold while
	 * inProgress, which is the only state in which onTouchEvent calls this.
	 */
	final void updateFromEvent(MotionEvent event) {

		if (prevEvent != null) {
			prevEvent.recycle();
		}

		prevEvent = MotionEvent.obtain(event);
		// Sets the cached values to -1 so the span getters recompute from the new deltas.
		currSpan = prevSpan = currSpanDelta = -1;

		// Calculate current and previous span deltas

		MotionEvent prev = currEvent;

		float px0 = prev.getX(0);
		float py0 = prev.getY(0);
		float px1 = prev.getX(1);
		float py1 = prev.getY(1);

		float cx0 = event.getX(0);
		float cy0 = event.getY(0);
		float cx1 = event.getX(1);
		float cy1 = event.getY(1);

		float pdx = px1 - px0;
		float pdy = py1 - py0;
		float cdx = cx1 - cx0;
		float cdy = cy1 - cy0;

		prevDeltaX = pdx;
		prevDeltaY = pdy;
		currDeltaX = cdx;
		currDeltaY = cdy;

		// Focus is the midpoint of the two current pointers; e.g. (100,200) and (300,400) give
		// (200,300).
		focusX = cx0 + cdx * 0.5f;
		focusY = cy0 + cdy * 0.5f;

		// Measured against the baseline, not the last move, so it keeps growing while the listener
		// declines steps.
		timeDelta = event.getEventTime() - prev.getEventTime();
		pressureSum = event.getPressure(0) + event.getPressure(1);
		prevPressureSum = prev.getPressure(0) + prev.getPressure(1);
	}

	public final boolean isInProgress() {
		return inProgress;
	}

	/**
	 * A second pointer down starts a gesture; each move then reports a step to the listener, and
	 * the move becomes the earlier event once the listener takes the step. A pointer up, up or
	 * cancel ends the gesture.
	 */
	public final boolean onTouchEvent(MotionEvent event) {
		// Always returns true. Other actions, such as a third pointer going down during a gesture,
		// change nothing.
		final int action = event.getActionMasked();
		if (!inProgress) {
			if ((action == MotionEvent.ACTION_POINTER_DOWN) && (event.getPointerCount() >= 2)) {
				// Clears leftovers before copying this event as the new baseline.
				reset();
				currEvent = MotionEvent.obtain(event);
				inProgress = true;
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			updateFromEvent(event);
			handled = listener.onScale(this);
			// A declined step keeps the old baseline, so the next move is measured from further
			// back.
			if (handled) {
				currEvent.recycle();
				currEvent = MotionEvent.obtain(event);
			}
		} else if ((action == MotionEvent.ACTION_POINTER_UP) || (action == MotionEvent.ACTION_UP)
				|| (action == MotionEvent.ACTION_CANCEL)) {
			reset();
		}
		return true;
	}

}
