/*
 * Refusing SlideOverlay: canShow, show and onViewInflated all return false and getLayoutId returns
 * 0, so no overlay is ever displayed.
 */
package com.mivorio.dev533261.app559058;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpHandlerE extends SlideOverlay
{
    @Override
    protected final boolean canShow()
    {
        return false;
    }

    @Override
    public final boolean show(Activity a, ViewGroup vg, SlideDirection dir)
    {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean onViewInflated(Activity a, View v)
    {
        return false;
    }
}
