/*
 * Receives a loaded drawable, posted through the image loader's handler.
 */
package com.mivorio.dev533261.app559058;

import android.graphics.drawable.BitmapDrawable;

public abstract interface BitmapLoadCallback
{
    public abstract void onBitmapLoaded(BitmapDrawable drawable);
}
