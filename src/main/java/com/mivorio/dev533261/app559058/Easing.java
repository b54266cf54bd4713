/*
 * Cubic ease-out: 0 at time 0, 0.875 of distance halfway, full distance at duration.
 */
package com.mivorio.dev533261.app559058;

public final class Easing {
	public static float easeOut(float time, float distance, float duration) {
		float inner = time / duration - 1.0f;
		return (inner * (inner * inner) + 1.0f) * distance;
	}

}
