/*
 * Asks the editing activity to load a new interstitial each time the Mobile Ads SDK reports that
 * the current ad was closed.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final Landscpframe_Main activity;
    
    AdCloseListener(Landscpframe_Main landscpframe_Main) {
        super();
        activity = landscpframe_Main;
    }

    @Override
    public void onAdClosed() {
    	activity.loadInterstitialAd();
    }
}
