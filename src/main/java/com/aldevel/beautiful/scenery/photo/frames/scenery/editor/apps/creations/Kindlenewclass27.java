/*
 * Screen with a banner and one action. notcrationspic has the View-taking signature of a click
 * handler; it starts MainActivity and finishes this screen. The banner is loaded when a network is
 * available and collapsed to zero height otherwise. It is paused, resumed and destroyed along with
 * the activity.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.SceneryEditorApp;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.MainActivity;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.R;

public class Kindlenewclass27 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kindlelayout46);

        if (SceneryEditorApp.isNetworkAvailable(getApplicationContext())) {
            mAdView = (AdView) findViewById(R.id.mainLayout1);
            AdRequest rAdRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .tagForChildDirectedTreatment(true).build();
            mAdView.loadAd(rAdRequest);
        } else {
            mAdView = (AdView) findViewById(R.id.mainLayout1);
            LayoutParams params = mAdView.getLayoutParams();
            // Collapse the banner when no ads are shown
            params.height = 0;
        }

    }

    public void notcrationspic(View button) {
        Intent i = new Intent().setClass(Kindlenewclass27.this,
                MainActivity.class);
        startActivity(i);
        // Finishing removes this screen from the back stack, so pressing Back from MainActivity
        // does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Only the default behavior runs: Back finishes this screen without opening MainActivity.
        super.onBackPressed();

    }

    private AdView mAdView;

    @Override
    public void onPause() {

        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume the AdView.
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
