/*
 * A SlideOverlay that never shows. It supplies no layout, canShow is false, and show returns false
 * without touching the root.
 */
package com.mivorio.dev533261.app559058;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoAnimation extends SlideOverlay {

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean canShow() {
		return false;
	}

	@Override
	protected final boolean onViewInflated(final Activity activity,
			final View view) {
		return false;
	}

	@Override
	public final boolean show(final Activity activity, final ViewGroup root, final SlideDirection slide) {
		return false;
	}
}
