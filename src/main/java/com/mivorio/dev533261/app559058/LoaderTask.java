/*
 * Background work for ImageLoader: it drains the loader's shared request queue in FIFO order,
 * loading each path from the app's assets. Results go back through the handler created with the
 * loader. An already cached path is delivered as a DeliverCachedRunnable. Otherwise the path is
 * freshly decoded, the bitmap is put in the cache first, and a PostBitmapRunnable carries the
 * drawable.
 */
package com.mivorio.dev533261.app559058;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class LoaderTask
        implements Runnable
{
    final ImageLoader loader;

    LoaderTask(ImageLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public final void run()
    {
        // Holding the task's own lock means runs on this task never overlap.
        synchronized (this)
        {
            // The loop ends once the queue is empty, after which the thread finishes;
            // ImageLoader.load starts a new thread for later requests.
            while (this.loader.queue.size() > 0) {
                LoadRequest lr = (LoadRequest)this.loader.queue.remove(0);
                if (lr == null) {
                    return;
                }
                if ((this.loader.cache.contains(lr.url)) && (this.loader.cache.get(lr.url) != null)) {
                    this.loader.handler.post(new DeliverCachedRunnable(this, lr));
                }
                else {
                    Context context = null;
                    if (this.loader.contextRef != null) {
                        context = (Context)this.loader.contextRef.get();
                    }
                    // If the context has been collected, the request is dropped with no callback.
                    if (context != null) {
                        try {
                            InputStream is = context.getResources().getAssets().open(lr.url);
                            try
                            {
                                Bitmap bmp = ImageUtils.decodeSampledBitmap(is);
                                if (bmp != null) {
                                    this.loader.cache.put(lr.url, bmp);
                                    BitmapDrawable result = new BitmapDrawable(context.getResources(), bmp);
                                    this.loader.handler.post(new PostBitmapRunnable(this, lr, result));
                                }
                            }
                            finally {
                                is.close();
                            }
                        }
                        catch (IOException e)
                        {
                        }
                    }
                }
            }
        }
    }
}
