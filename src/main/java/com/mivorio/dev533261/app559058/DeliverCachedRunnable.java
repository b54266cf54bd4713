/*
 * Posted to the loader's handler when a queued path is already cached. It reads the cache again
 * when it runs and calls the callback only if the bitmap is still there, so a reclaimed entry
 * yields no callback.
 */
package com.mivorio.dev533261.app559058;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class DeliverCachedRunnable
        implements Runnable
{
    final LoaderTask task;
    final LoadRequest request;

    DeliverCachedRunnable(LoaderTask task, LoadRequest request)
    {
        this.task = task;
        this.request = request;
    }

    @Override
    public final void run()
    {
        if (this.request.callback != null) {
            Bitmap bmp = this.task.loader.cache.get(this.request.url);
            if (bmp != null) {
                this.request.callback.onBitmapLoaded(new BitmapDrawable(bmp));
            }
        }
    }
}
