/*
 * Animation listener over one view that acts only when the animation ends; the start and repeat
 * callbacks do nothing.
 */
package com.mivorio.dev533261.app559058;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the overlay once its slide-off animation ends, so it no longer takes touches or space.
 */
final class ViewAnimationListener implements Animation.AnimationListener {
	final View view;

	ViewAnimationListener(final View v) {
		view = v;
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		view.setVisibility(View.GONE);
	}
}
