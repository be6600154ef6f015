package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import com.google.android.gms.ads.AdListener;

/**
 * AdListener that reloads the interstitial when an ad is closed.
 */
class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A new interstitial is requested each time one is closed.
     */
    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
