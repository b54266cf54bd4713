/*
 * Applies one pinch step. It multiplies the stored factor by zoom and clamps the result to [0.9,
 * maxZoom], e.g. 2 × 1.1 = 2.2. It then zooms about the center and marks the view as scaled and in
 * zoom state.
 */
package com.mivorio.dev533261.app559058;

final class ZoomListener implements OnZoomListener {
	final ImageViewTouch imageView;

	ZoomListener(final ImageViewTouch p) {
		imageView = p;
	}

	@Override
	public final boolean onZoom(final float zoom, final float centerX,
			final float centerY) {
		imageView.scaled = true;
		float value = imageView.currentScaleFactor * zoom;
		float clamped = Math.min(imageView.getMaxZoom(), Math.max(value, 0.9f));
		imageView.zoomTo(clamped, centerX, centerY);
		imageView.currentScaleFactor = Math.min(imageView.getMaxZoom(), Math.max(clamped, 0.9f));
		imageView.gestureState = ImageViewTouch.GESTURE_ZOOM;
		imageView.invalidate();
		return (true);
	}
}
