package com.mivorio.dev533261.app559058;

import android.graphics.RectF;

final class ScrollAnimation implements Runnable {
	final ImageViewTouchBase imageView;
	final float duration;
	final long startTime;
	final float distanceX;
	final float distanceY;
	float lastX;
	float lastY;

	/**
	 * start must come from System.currentTimeMillis, because run measures elapsed time against it.
	 */
	ScrollAnimation(final ImageViewTouchBase p, final long start,
			final float distanceX, final float distanceY) {
		imageView = p;
		duration = 500.0f;
		startTime = start;
		this.distanceX = distanceX;
		this.distanceY = distanceY;
		lastX = 0.0f;
		lastY = 0.0f;
	}

	/**
	 * Each frame applies the eased totals as increments since the last frame, so after 500 ms the
	 * pans add up to distanceX and distanceY. It reposts until then, and on the last frame scrolls
	 * by any offset left in the center rect.
	 */
	@Override
	public final void run() {
		float elapsed = (float) (System.currentTimeMillis() - startTime);
		float val = Math.min(duration, elapsed);
		float x = Easing.easeOut(val, distanceX, duration);
		float y = Easing.easeOut(val, distanceY, duration);
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		imageView.panBy(deltaX, deltaY);
		lastX = x;
		lastY = y;
		if (val < duration) {
			imageView.handler.post(this);
		} else {
			RectF r = imageView.getCenterRect();
			if ((r.left != 0.0f) || (r.top != 0.0f)) {
				imageView.scrollBy(r.left, r.top);
			}
		}
	}
}
