/*
 * Swaps a placeholder view for a newly inflated layout at the same index in its parent, returning
 * the new view, or null when the placeholder, inflater service or parent is missing.
 */
package com.mivorio.dev533261.app559058;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {

    public static View replaceWithLayout(final View placeholder, final int layoutId) {
        if(placeholder == null) {
            return null;
        }

        final Context context = placeholder.getContext();

        final LayoutInflater layoutInflater;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(layoutInflater == null) {
            return null;
        }

        final ViewGroup parent = (ViewGroup) placeholder.getParent();
        if(parent == null){
            return null;
        }

        // Read before removal so the inflated view lands in the placeholder's slot; index 2 stays
        // 2.
        final int indexInContainer = parent.indexOfChild(placeholder);
        parent.removeView(placeholder);

        final View out = layoutInflater.inflate(layoutId, parent, false);
        parent.addView(out, indexInContainer);

        return out;
    }
}
