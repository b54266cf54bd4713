/*
 * Stand-in for the ad service's listener, written for this project (the ad SDK is not served here):
 * only the callbacks that the app overrides, each doing nothing by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
