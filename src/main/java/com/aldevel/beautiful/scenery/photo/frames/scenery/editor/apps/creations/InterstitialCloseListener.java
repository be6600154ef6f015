/*
 * Requests the next interstitial as soon as one closes, so Kindlenewclass6 has an ad ready for its
 * next share.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {

    final Kindlenewclass6 activity;

    InterstitialCloseListener(Kindlenewclass6 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }

}
