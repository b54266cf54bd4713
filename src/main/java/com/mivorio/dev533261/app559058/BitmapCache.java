package com.mivorio.dev533261.app559058;

import android.graphics.Bitmap;

/**
 * Callers check contains and then get, which may still return null.
 */
public abstract interface BitmapCache
{
    public abstract Bitmap get(String key);

    public abstract void put(String key, Bitmap bitmap);

    public abstract boolean contains(String key);
}
