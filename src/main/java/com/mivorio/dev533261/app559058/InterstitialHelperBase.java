/*
 * Static slot shared by every helper: the screen an interstitial is over, or null.
 */
package com.mivorio.dev533261.app559058;

import android.app.Activity;

/**
 * Holds the screen that an interstitial is shown over; InterstitialAdListener clears it when the ad
 * closes.
 */
abstract class InterstitialHelperBase
{
    static Activity currentContext = null;
}
