/*
 * A ScaleListener that accepts every step, so each move becomes the new baseline.
 */
package com.mivorio.dev533261.app559058;

public class SimpleScaleListener implements ScaleListener {

	@Override
	public boolean onScale(TwoFingerGestureDetector detector) {
		return true;
	}

}
