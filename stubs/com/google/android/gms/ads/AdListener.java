package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener (ads are not part of this build). Since no ad ever shows,
 * onAdClosed is never called by the stand-in itself.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
