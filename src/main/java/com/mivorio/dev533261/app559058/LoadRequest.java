/*
 * Immutable record of one queued image load: the asset path, its optional callback and the owning
 * loader.
 */
package com.mivorio.dev533261.app559058;

final class LoadRequest
{
    final String url;
    final BitmapLoadCallback callback;
    final ImageLoader loader;

    public LoadRequest(ImageLoader loader, String url, BitmapLoadCallback callback)
    {
        this.loader = loader;
        this.url = url;
        this.callback = callback;
    }
}
