/*
 * Base for overlays inflated from a subclass layout and added to a root view. On small screens the
 * overlay slides off after a delay. show inflates only when canShow agrees, lets the subclass bind
 * the view in onViewInflated, and attaches it. For UP or DOWN it then schedules a 500 ms translate
 * animation to start 20 seconds later. The lifecycle hooks are empty defaults for subclasses to
 * override.
 */
package com.mivorio.dev533261.app559058;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlideOverlay {

	boolean visible = false;
	OverlayTransition transition;
	private boolean running = false;

	protected abstract int getLayoutId();

	protected abstract boolean canShow();

	protected void onActivityAttached(final Activity activity) {}
	protected void onPause(final Activity activity) {}
	protected void onResume(final Activity activity) {}

	protected abstract boolean onViewInflated(final Activity activity,
			final View view);

	/**
	 * Returns true only when a view was inflated and added to root. A null activity or root, a
	 * false canShow, or a null inflation changes nothing and returns false.
	 */
	public boolean show(final Activity activity, final ViewGroup root, final SlideDirection direction) {

		boolean result = false;

		if (activity != null) {

			if (root != null) {

				final LayoutInflater inflater = activity.getLayoutInflater();
				final int layoutId = getLayoutId();
				View viewInflated = null;

				if (canShow()) {
					if (inflater != null) {
						viewInflated = inflater.inflate(layoutId, null);
						if (viewInflated != null) {
							// The return value of onViewInflated does not decide whether the view
							// is added.
							onViewInflated(activity, viewInflated);
						}
					}
				}

				if (viewInflated != null) {
					result = true;
					root.addView(viewInflated);
					// Switching on a null direction throws NullPointerException. Any other
					// direction, or a screen that ScreenUtils does not report as small, leaves the
					// view in place with no animation.
					switch (direction) {
					case UP:
						if (ScreenUtils.isSmallScreen(activity)) {
							// new Handler() binds to the calling thread's Looper, so show must run
							// on a thread that has one, normally the UI thread.
							Handler handler = new Handler();
							// Moves the view from its own position up by its full height (toY -1
							// relative to itself), so it leaves through the top edge.
							TranslateAnimation translateAnimation = new TranslateAnimation(
									Animation.RELATIVE_TO_SELF, 0,
									Animation.RELATIVE_TO_SELF, 0,
									Animation.RELATIVE_TO_SELF, 0,
									Animation.RELATIVE_TO_SELF,
									-1);
							translateAnimation.setDuration(500);
							// A factor of 1.0 gives a quadratic curve: the slide starts slowly and
							// ends fast.
							AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(
									1.0f);
							translateAnimation
									.setInterpolator(accelerateInterpolator);

							translateAnimation
									.setAnimationListener(new ViewAnimationListener(
											viewInflated));
							AnimationStarter animationStarter = new AnimationStarter(
									viewInflated, translateAnimation);
							// slide the view off screen after 20 seconds
							handler.postDelayed(animationStarter, 20000);
						}
						break;
					case DOWN:
						if (ScreenUtils.isSmallScreen(activity)) {
							Handler handler = new Handler();
							// A mirror of the UP case with toY +1, so the view leaves through the
							// bottom edge.
							TranslateAnimation translateAnimation = new TranslateAnimation(
									Animation.RELATIVE_TO_SELF, 0,
									Animation.RELATIVE_TO_SELF, 0,
									Animation.RELATIVE_TO_SELF, 0,
									Animation.RELATIVE_TO_SELF,
									1);
							translateAnimation.setDuration(500);
							AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(
									1.0f);
							translateAnimation
									.setInterpolator(accelerateInterpolator);

							translateAnimation
									.setAnimationListener(new ViewAnimationListener(
											viewInflated));
							AnimationStarter animationStarter = new AnimationStarter(
									viewInflated, translateAnimation);
							// slide the view off screen after 20 seconds
							handler.postDelayed(animationStarter, 20000);
						}
						break;
					default:
						break;
					}
				}
			}
		}

		return (result);
	}

}
