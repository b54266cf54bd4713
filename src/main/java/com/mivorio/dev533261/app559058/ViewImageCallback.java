/*
 * Hands an asynchronously loaded image to an ImageView only if the view still exists and its tag
 * still names this image. A SoftReference holds the view, so a pending load does not stop the view
 * from being collected under memory pressure.
 */
package com.mivorio.dev533261.app559058;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ViewImageCallback implements BitmapLoadCallback {
  private final SoftReference viewRef;
  private final String key;

  public ViewImageCallback(final ImageView view, final String imageKey) {
    viewRef = new SoftReference(view);
    key = imageKey;
  }

  @Override
  public final void onBitmapLoaded(final BitmapDrawable drawable) {
    final ImageView view = (ImageView) viewRef.get();
    if (view != null) {
      final Object tag = view.getTag();
      if (tag instanceof String) {
        final String tagKey = (String) tag;
        // The key comparison ignores case. On a match the tag is cleared, so a later callback with
        // the same key does nothing.
        if (tagKey.equalsIgnoreCase(key)) {
          view.setImageDrawable(drawable);
          view.setTag(null);
        }
      }
    }
  }
}
