package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view (ads are not part of this build): an empty view for the
 * layouts that only logs each load request under the tag "Ads".
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner load requested");
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
