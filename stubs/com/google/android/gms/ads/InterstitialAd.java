package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's full-screen ad (ads are not part of this build): it never loads, so
 * isLoaded() is always false and show() does nothing; each load request is logged under the tag
 * "Ads".
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial load requested");
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
