package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import com.google.android.gms.ads.AdListener;

/**
 * Requests another interstitial for Activity_Main as soon as the current one is dismissed.
 */
class ActivityMainAdCloseListener extends AdListener {
    final Activity_Main activity;

    ActivityMainAdCloseListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }
}
