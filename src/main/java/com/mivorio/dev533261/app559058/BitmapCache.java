package com.mivorio.dev533261.app559058;

import android.graphics.Bitmap;

/**
 * Callers check contains and then get2, which may still return null.
 */
public abstract interface BitmapCache
{
    public abstract Bitmap get2(String key);

    public abstract void put(String key, Bitmap bitmap);

    public abstract boolean contains(String key);
}
