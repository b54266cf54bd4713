/*
 * Callback for pinch steps: the touch view feeds it ratios of finger spans and focus points.
 */
package com.mivorio.dev533261.app559058;

public interface OnZoomListener {

	/**
	 * zoom is the step to multiply the current scale by, about the point centerX, centerY.
	 */
	public boolean onZoom(float zoom, float centerX, float centerY);

}
