/*
 * Ad loader whose runnables live on the main looper. loadNext makes a new InterstitialAd, posts
 * the timeout and requests an ad, with a listener built from this helper. The tests show that an
 * answered load outlives the timeout, while a silent one is dropped and retried. showOver shows
 * only a loaded ad and records the screen in the shared static.
 */
package com.mivorio.dev533261.app559058;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one interstitial loading or loaded. A load that gets no answer within LOAD_TIMEOUT_MS is
 * dropped, and a dropped or failed load is tried again after RETRY_DELAY_MS.
 */
final class InterstitialHelper extends InterstitialHelperBase
{
    static final long LOAD_TIMEOUT_MS = 30000;
    static final long RETRY_DELAY_MS = 60000;

    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    InterstitialAd interstitial = null;

    private final Runnable timeout = new Runnable()
    {
        @Override
        public void run()
        {
            // A null ad is what prepare checks before it starts a new load at once.
            interstitial = null;
            scheduleRetry();
        }
    };

    private final Runnable retry = new Runnable()
    {
        @Override
        public void run()
        {
            loadNext();
        }
    };

    InterstitialHelper(Context ctx)
    {
        this.context = ctx;
    }

    final void loadNext()
    {
        // Cancels a waiting retry, so a load started early is not followed by another.
        this.handler.removeCallbacks(this.retry);
        this.interstitial = new InterstitialAd(this.context);
        this.interstitial.setAdUnitId(this.context.getString(R.string.interstitial_ad_unit_id));
        this.interstitial.setAdListener(new InterstitialAdListener(this));
        // Posted before loadAd, so even an answer delivered during the call can still cancel it.
        this.handler.postDelayed(this.timeout, LOAD_TIMEOUT_MS);
        this.interstitial.loadAd(new AdRequest.Builder().build());
    }

    final void stopTimer()
    {
        this.handler.removeCallbacks(this.timeout);
    }

    final void scheduleRetry()
    {
        this.handler.postDelayed(this.retry, RETRY_DELAY_MS);
    }

    /**
     * Shows the loaded interstitial over screen; false when none has loaded.
     */
    final boolean showOver(Activity screen)
    {
        // Covers both no load and a load still in flight.
        if ((this.interstitial == null) || !this.interstitial.isLoaded()) {
            return false;
        }
        currentContext = screen;
        this.interstitial.show();
        return true;
    }
}
