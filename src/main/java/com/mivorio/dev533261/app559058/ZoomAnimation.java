package com.mivorio.dev533261.app559058;

import android.graphics.RectF;

final class ZoomAnimation implements Runnable {
	final ImageViewTouchBase imageView;
	final float duration;
	final long startTime;
	final float targetScale;
	final float targetX;
	float lastX;
	float lastY;

	/**
	 * start must come from System.currentTimeMillis, because run measures elapsed time against it.
	 */
	ZoomAnimation(final ImageViewTouchBase p, final long start,
			final float zoom, final float targetX) {
		imageView = p;
		duration = 500.0f;
		startTime = start;
		targetScale = zoom;
		this.targetX = targetX;
		lastX = 0.0f;
		lastY = 0.0f;
	}

	/**
	 * Each frame applies the eased totals as increments since the last frame, so after 500 ms the
	 * pans add up to targetScale and targetX. It reposts until then, and on the last frame scrolls
	 * by any offset left in the center rect.
	 */
	@Override
	public final void run() {
		float elapsed = (float) (System.currentTimeMillis() - startTime);
		float val = Math.min(duration, elapsed);
		float value = Easing.easeOut(val, targetScale, duration);
		float screenX = Easing.easeOut(val, targetX, duration);
		float deltaX = value - lastX;
		float deltaY = screenX - lastY;
		imageView.panBy(deltaX, deltaY);
		lastX = value;
		lastY = screenX;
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
