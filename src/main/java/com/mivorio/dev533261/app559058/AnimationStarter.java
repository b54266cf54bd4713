/*
 * Runnable that starts an animation on a view later, holding the view weakly so a pending run does
 * not keep it alive. Nothing happens if the view was collected, the animation is null, or the view
 * is GONE.
 */
package com.mivorio.dev533261.app559058;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable
{
    private final WeakReference viewRef;
    private final Animation animation;

    public AnimationStarter(View v, Animation ani)
    {
        this.viewRef = new WeakReference(v);
        this.animation = ani;
    }

    @Override
    public final void run()
    {
        View v = (View)this.viewRef.get();
        Animation ani = this.animation;
        // Gone views are not animated.
        if ((v != null) && (ani != null) && (v.getVisibility() != View.GONE))
            v.startAnimation(ani);
    }
}
