/*
 * Stand-in for the ad service's request, written for this project (the ad SDK is not served here):
 * a request carries nothing, and ERROR_CODE_NO_FILL is the answer of a service with no ad to give.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
