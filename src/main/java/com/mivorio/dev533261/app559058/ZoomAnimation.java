/*
 * Animates a zoom linearly around a fixed center. Each run sets the scale from the elapsed time
 * and reposts itself through the view's handler until the duration has passed.
 */
package com.mivorio.dev533261.app559058;

final class ZoomAnimation implements Runnable {
	final ImageViewTouchBase imageView;
	final float duration;
	final long startTime;
	final float startScale;
	final float scaleDelta;
	final float centerX;
	final float centerY;

	ZoomAnimation(final ImageViewTouchBase p, final float duration,
			final long start, final float scale, final float delta,
			final float centerX, final float centerY) {
		imageView = p;
		this.duration = duration;
		startTime = start;
		startScale = scale;
		scaleDelta = delta;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public final void run() {
		float millis = (float) (System.currentTimeMillis() - startTime);
		float val = Math.min(duration, millis);
		// scaleDelta is a rate per millisecond, and elapsed time is capped at duration. The last
		// frame lands exactly on startScale + scaleDelta × duration, e.g. 1 + 0.005 × 200 = 2.
		float scale = startScale + scaleDelta * val;
		imageView.zoomTo(scale, centerX, centerY);
		if (val < duration) {
			imageView.handler.post(this);
		}
	}
}
