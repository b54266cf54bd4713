/*
 * Keeps bitmaps in a HashMap behind soft references, so the garbage collector may reclaim them
 * under memory pressure while their keys stay present. In that case contains still reports true
 * and get returns null.
 */
package com.mivorio.dev533261.app559058;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryBitmapCache
        implements BitmapCache
{
    private final HashMap cacheMap = new HashMap();

    @Override
    public final Bitmap get(String key)
    {
        return (Bitmap)((SoftReference)this.cacheMap.get(key)).get();
    }

    @Override
    public final void put(String key, Bitmap bmp)
    {
        this.cacheMap.put(key, new SoftReference(bmp));
    }

    @Override
    public final boolean contains(String key)
    {
        return this.cacheMap.containsKey(key);
    }
}
