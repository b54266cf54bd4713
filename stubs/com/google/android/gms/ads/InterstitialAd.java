/*
 * Stand-in for the ad service's interstitial ad, written for this project (the ad SDK is not served
 * here, and ad services are not rebuilt). There is no ad network: every load answers
 * onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main thread, as the real service calls back there.
 * Only a test calls fillForTest, to make later loads succeed; the app never does.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private static boolean fill = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded = false;

    /**
     * Ignores the context, which the real class uses to load and show its ad.
     */
    public InterstitialAd(Context context) {
    }

    public static void fillForTest(boolean fillLoads) {
        fill = fillLoads;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Nothing is drawn; an ad is shown once, so it is no longer loaded.
     */
    public void show() {
        // Unlike the real ad, this never calls onAdClosed.
        loaded = false;
    }
}
