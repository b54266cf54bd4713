package com.mivorio.dev533261.app559058;

public final class Easing {
	/**
	 * Cubic ease-out from 0 at time 0 to distance at time duration; halfway gives 0.875 *
	 * distance.
	 */
	public static float easeOut(float ease, float distance, float duration) {
		float x = (ease);
		float inner = (x / duration - 1.0f);
		float value = (inner * (inner * inner) + 1.0f) * distance + 0.0f;
		return (value);
	}

}
