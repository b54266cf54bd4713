/*
 * Classifies the display as small by its height in pixels, reading metrics from the default
 * display when given an Activity and from the context's resources otherwise.
 */
package com.mivorio.dev533261.app559058;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    // True only when the display height is known and at most 500 pixels.
    public static boolean isSmallScreen(final Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();

        if(context != null) {
            if(context instanceof Activity) {
                ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            } else {
                final Resources resources = context.getResources();

                if(resources != null) {
                    displayMetrics = resources.getDisplayMetrics();
                }
            }
        }

        final boolean isLargeOrUnknown;
        if(context == null || displayMetrics == null) {
            isLargeOrUnknown = true;
        } else {
            // Worked case: 480 pixels makes this false, so the method returns true; 800 makes it
            // true, so the method returns false.
            isLargeOrUnknown = displayMetrics.heightPixels > 500;
        }

        return !isLargeOrUnknown;
    }
}
