/*
 * Static coordinator over a single InterstitialHelper built on the application context, so it
 * outlives any one screen. start creates it once, prepare restarts loading when the ad was
 * dropped, and launch opens the screen before it shows any loaded ad over the source.
 */
package com.mivorio.dev533261.app559058;

import android.app.Activity;
import android.content.Context;

/**
 * Runs every screen launch and shows a loaded interstitial over the screen it starts from. The
 * first ad starts loading when the app starts.
 */
final class LaunchCoordinator
{
    static InterstitialHelper ads = null;

    /**
     * Called by the launcher screen; only the first call makes the helper and starts a load.
     */
    static void start(Context context)
    {
        if (ads == null) {
            // The application context, so the helper keeps no screen alive.
            ads = new InterstitialHelper(context.getApplicationContext());
            ads.loadNext();
        }
    }

    /**
     * Before a launch: with no ad loading or loaded, for example after a failure whose retry is
     * still waiting, a load starts now.
     */
    static void prepare()
    {
        if ((ads != null) && (ads.interstitial == null)) {
            ads.loadNext();
        }
    }

    /**
     * The screen opens whether or not an ad is shown.
     */
    static void launch(Activity src, IntentLaunch launch)
    {
        launch.run();
        if (ads != null) {
            // The result is ignored: with nothing loaded, nothing is shown.
            ads.showOver(src);
        }
    }
}
