/*
 * Ad listener that feeds ad events back into its InterstitialHelper. Closing an ad clears the held
 * interstitial and the shared currentContext, then loads the next one. A failed load stops the
 * timer, clears the interstitial and schedules a retry. A successful load only stops the timer.
 */
package com.mivorio.dev533261.app559058;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener
{
    final InterstitialHelper outer;

    InterstitialAdListener(InterstitialHelper parent)
    {
        super();
        this.outer = parent;
    }

    @Override
    public final void onAdClosed()
    {
        this.outer.interstitial = null;
        InterstitialHelperBase.currentContext = null;
        this.outer.loadNext();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode)
    {
        this.outer.stopTimer();
        this.outer.interstitial = null;
        this.outer.scheduleRetry();
    }

    @Override
    public final void onAdLoaded()
    {
        this.outer.stopTimer();
    }
}
