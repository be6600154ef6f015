/*
 * Viewer for one saved creation, opened from the grid with the file path in the imgPath extra.
 * onCreate copies that path into the static SceneryEditorApp.imagePath, which both sharing and
 * deletion read, then decodes the file and shows it. Sharing stores the path in preferences, opens
 * Kindlenewclass12 with the path as data and tries to show an interstitial. Deleting opens a
 * confirmation dialog. An interstitial is loaded at start and reloaded after each close.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.SceneryEditorApp;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.R;

public class Kindlenewclass6 extends Activity {
    ImageView deleteButton;
    ImageView shareButton;
    private ImageView pictureView;
    private Bitmap pictureBitmap;
    /**
     * Created in onCreate before loadInterstitialAd first runs; loadInterstitialAd dereferences it
     * without a null check, so it must not be called before that.
     */
    private InterstitialAd interstitialAd;

    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.kindlelayout8);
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

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd
                .setAdListener(new InterstitialCloseListener(Kindlenewclass6.this));
        loadInterstitialAd();

        preferences = getSharedPreferences("myshare", MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        pictureView = (ImageView) findViewById(R.id.pictureshows);

        deleteButton = (ImageView) findViewById(R.id.picdelete);
        shareButton = (ImageView) findViewById(R.id.picshre);

        Intent intent = getIntent();
        // Kept in the static SceneryEditorApp.imagePath, which DeleteConfirmListener reads to choose
        // the file to delete. If the extra is absent, it becomes null.
        SceneryEditorApp.imagePath = intent.getStringExtra("imgPath");
        // Decoded at full resolution with no sampling; a file that cannot be decoded yields null,
        // and the view then shows nothing.
        pictureBitmap = BitmapFactory.decodeFile(SceneryEditorApp.imagePath);
        pictureView.setImageBitmap(pictureBitmap);
        pictureView.invalidate();

    }

    public void shrepictures(View button) {
        // Any exception along the way is caught and dropped, which leaves this viewer open with no
        // message shown.
        try {
            // Setting hideInstagram to 1 makes Kindlenewclass12 hide its Instagram button;
            // fromCreations is set to 1, just as the grid's click handler does.
            SceneryEditorApp.fromCreations = 1;
            SceneryEditorApp.hideInstagram = 1;
            preferencesEditor.putInt("sharecollage", 1);
            preferencesEditor.putString("path", SceneryEditorApp.imagePath);
            // commit writes synchronously, so the values are stored before the next screen starts.
            preferencesEditor.commit();
            Intent intent = new Intent(this, Kindlenewclass12.class);
            // The raw path is parsed as a URI; Kindlenewclass12 turns its getPath back into a File
            // path.
            intent.setData(Uri.parse(SceneryEditorApp.imagePath));
            startActivity(intent);
            // The ad is requested after startActivity, and finish then closes this viewer, so Back
            // from the share screen does not return here.
            showInterstitialAd();
            finish();
        } catch (Exception e) {

        }
    }

    public void pitucerdels(View button) {
        showDeleteDialog(R.style.DialogAnimation_2, "");

    }

    /**
     * animationId is a style applied as the dialog window animation. The dialog cannot be
     * dismissed by touching outside, so the user has to choose a button.
     */
    private void showDeleteDialog(int animationId, String titleText) {
        // The full-screen theme makes the dialog window cover the whole activity.
        final Dialog dialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.kindlelayout37);
        // Only the layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        TextView titleView = (TextView) dialog
                .findViewById(R.id.permisiontitle);
        TextView messageView = (TextView) dialog
                .findViewById(R.id.permisiltxts);
        Button cancelButton = (Button) dialog.findViewById(R.id.permisonsbtns);
        Button okButton = (Button) dialog.findViewById(R.id.btnperokays);

        cancelButton.setText("Cancle");
        okButton.setText("Okay");
        titleView.setText("Delete the Creation..!");
        messageView.setText("Are you sure Delete this Work.?");

        // Cancel leaves the file alone; OK goes through DeleteConfirmListener, which also ends
        // this viewer.
        cancelButton.setOnClickListener(new DismissDialogListener(
                Kindlenewclass6.this, dialog));
        okButton.setOnClickListener(new DeleteConfirmListener(Kindlenewclass6.this, dialog));

        // The animation is set before show, so it applies when the window first appears.
        dialog.getWindow().getAttributes().windowAnimations = animationId;
        dialog.show();
    }

    private AdView mAdView;

    @Override
    protected void onDestroy() {
        // Recycling frees the full-size pixel data right away instead of waiting for collection.
        if (pictureBitmap != null) {
            pictureBitmap.recycle();
            pictureBitmap = null;
        }

        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        System.gc();
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * If no ad has loaded yet, nothing is shown now and a load starts, so a later share can show
     * one.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    final void loadInterstitialAd() {
        // The request is skipped when an ad is already waiting, so a loaded ad is not replaced;
        // unlike the banners, this request carries no test device.
        if (!interstitialAd.isLoaded()) {
            AdRequest rAdRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(rAdRequest);
        }
    }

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
}
