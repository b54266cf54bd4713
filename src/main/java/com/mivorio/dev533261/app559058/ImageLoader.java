package com.mivorio.dev533261.app559058;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads asset images on one background thread and returns cached ones at once.
 */
public class ImageLoader
{
    static final String TAG = ImageLoader.class.getName();

    final BitmapCache cache;
    final Handler handler = new Handler();
    final ArrayList queue;
    private final LoaderTask loaderTask;
    private Thread loaderThread;
    WeakReference contextRef = null;

    private ImageLoader(BitmapCache cache, Context ctx)
    {
        this.loaderTask = new LoaderTask(this);
        this.loaderThread = new Thread(this.loaderTask);
        this.cache = cache;
        this.queue = new ArrayList();
        this.contextRef = new WeakReference(ctx);
    }

    public static ImageLoader create(Context ctx)
    {
        MemoryBitmapCache cache = new MemoryBitmapCache();
        return new ImageLoader(cache, ctx);
    }

    public final BitmapDrawable load(String path, BitmapLoadCallback cb)
    {
        // A key can stay present after its bitmap is reclaimed. In that case get gives null and
        // the path falls through to a queued load.
        if (this.cache.contains(path)) {
            Bitmap bmp = this.cache.get(path);
            if (bmp != null) {
                return new BitmapDrawable(bmp);
            }
        }
        LoadRequest req = new LoadRequest(this, path, cb);
        this.queue.add(req);
        // A finished thread cannot be restarted, so a new one is created
        if (this.loaderThread.getState() == Thread.State.NEW) {
            this.loaderThread.start();
        }
        else if (this.loaderThread.getState() == Thread.State.TERMINATED) {
            this.loaderThread = new Thread(this.loaderTask);
            this.loaderThread.start();
        }
        // A null return means the drawable is delivered later to cb, posted through handler.
        return null;
    }

}
