/*
 * Provides a SlideOverlay whose four overrides do nothing: each boolean one returns false and the
 * layout id is 0.
 */
package com.mivorio.dev533261.app559058;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoopSlideHandler extends SlideOverlay {

    @Override
    public final boolean show(final Activity activity, final ViewGroup dismissOutOfBoundView,
                        final SlideDirection initialSwipeDirection) {
        // Returns false without touching the activity, the view group or the direction.
        return false;
    }

    @Override
    protected final boolean onViewInflated(final Activity activity, final View inflatedView) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean canShow() {
        return false;
    }
}
