/*
 * Callback for each two-finger move. Returning true makes that move the new baseline.
 */
package com.mivorio.dev533261.app559058;

public interface ScaleListener {

	public boolean onScale(TwoFingerGestureDetector detector);

}
