/*
 * Posted to the loader's handler after a fresh decode. It hands the already built drawable to the
 * request's callback and skips requests made without one.
 */
package com.mivorio.dev533261.app559058;

import android.graphics.drawable.BitmapDrawable;

final class PostBitmapRunnable
        implements Runnable
{
    final LoaderTask task;
    final LoadRequest request;
    final BitmapDrawable drawable;

    PostBitmapRunnable(LoaderTask task, LoadRequest request, BitmapDrawable drawable)
    {
        this.task = task;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run()
    {
        if (this.request.callback != null)
            this.request.callback.onBitmapLoaded(this.drawable);
    }
}
