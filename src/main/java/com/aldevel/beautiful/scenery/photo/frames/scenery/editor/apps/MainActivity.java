/*
 * Home screen: it records the display size, shows a banner, keeps an interstitial loaded, asks for
 * storage access and sends the user on to the other screens. An editor button stores its class in
 * editorClass and opens EasyImage's chooser. onActivityResult hands the result to
 * PhotoPickerCallback, and handlePickedPhotos starts the stored editor on the first file.
 * editorClass carries the choice from the tap to the picker's result, so the two must happen in
 * that order. The permission dialog and the exit dialog are both built by createDialog and differ
 * only in their buttons.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations.Kindlenewclass27;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations.Kindlenewclass9;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Home screen: picks a photo for one of the two editors, and opens the saved works and the
 * "More" page.
 */
public class MainActivity extends Activity {

    /**
     * onRequestPermissionsResult does not compare against this value, so every result goes through
     * the same check.
     */
    private static final int REQUEST_STORAGE = 1;

    /**
     * Display size in pixels, set in onCreate; the editors and the creations grid size their
     * views from it.
     */
    public static int screenWidth, screenHeight;

    /**
     * Created in onCreate before the first loadInterstitial call, which dereferences it.
     */
    private InterstitialAd interstitialAd;

    /**
     * The editor the picked photo opens in, chosen by the last editor button tapped.
     */
    private Class<?> editorClass = Activity_Main.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen);

        // The statics keep the values from the latest onCreate, so other screens can read them
        // without a reference to this activity.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        AdView adView = findViewById(R.id.mainLayout1);
        if (SceneryEditorApp.isNetworkAvailable(getApplicationContext())) {
            adView.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        } else {
            // Collapse the banner when no ads are shown
            adView.getLayoutParams().height = 0;
        }

        // The listener is attached before the first load, so closing the very first ad already
        // reaches MainAdListener.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new MainAdListener(this));
        loadInterstitial();

        // Asked on every onCreate. The answer arrives later in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    /**
     * Requests an interstitial unless one is already loaded; MainAdListener calls it after each
     * close.
     */
    final void loadInterstitial() {
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied entry shows the dialog once and stops. An empty grantResults array shows
        // nothing.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
                return;
            }
        }
    }

    private void showPermissionDialog() {
        Dialog dialog = createDialog("Storage permission",
                "Storage access is needed to open your photos and to save your works.");
        // The layout has two buttons. Hiding permisonsbtns leaves btnperokays as the only one.
        dialog.findViewById(R.id.permisonsbtns).setVisibility(View.GONE);
        Button okButton = dialog.findViewById(R.id.btnperokays);
        okButton.setText("Okay");
        okButton.setOnClickListener(new PermissionDialogListener(this, dialog));
        dialog.show();
    }

    public void openPortraitEditor(View button) {
        pickPhotoFor(Activity_Main.class);
    }

    public void openSceneryFrames(View button) {
        pickPhotoFor(Landscpframe_Main.class);
    }

    private void pickPhotoFor(Class<?> editor) {
        // Set before the chooser opens, because handlePickedPhotos reads it only when the picker
        // result comes back.
        editorClass = editor;
        EasyImage.openChooserWithGallery(this, getString(R.string.home_pick_photo), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage decides whether the result belongs to it, and passes the picked files to
        // PhotoPickerCallback.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new PhotoPickerCallback(this));
    }

    /**
     * Opens the chosen editor on the first picked photo.
     */
    final void handlePickedPhotos(List<File> files) {
        // Uses whichever editor was tapped last. files must hold at least one entry, because
        // get(0) is read without a check.
        Intent intent = new Intent(this, editorClass);
        intent.setData(Uri.fromFile(files.get(0)));
        startActivity(intent);
    }

    /**
     * The saved works grid when the save folder holds a PNG, else the "no works yet" screen.
     */
    public void openMyWorks(View button) {
        startActivity(new Intent(this, hasSavedWorks() ? Kindlenewclass9.class : Kindlenewclass27.class));
    }

    private boolean hasSavedWorks() {
        // listFiles returns null when the folder is missing or can't be listed, which counts as no
        // works.
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.save_path_name))
                .listFiles();
        if (files != null) {
            for (File file : files) {
                // The match ignores case, so "a.PNG" counts, and the first match returns at once.
                if (file.getName().toLowerCase().endsWith(".png")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void openMore(View button) {
        startActivity(new Intent(this, backads.class));
    }

    @Override
    public void onBackPressed() {
        // Same layout as the permission dialog, with both buttons shown. Back does not finish
        // here; only the Yes listener acts.
        Dialog dialog = createDialog("Exit", "Do you want to exit?");
        Button noButton = dialog.findViewById(R.id.permisonsbtns);
        Button yesButton = dialog.findViewById(R.id.btnperokays);
        noButton.setText("No");
        yesButton.setText("Yes");
        noButton.setOnClickListener(new ExitCancelListener(this, dialog));
        yesButton.setOnClickListener(new DismissAndExitListener(this, dialog));
        dialog.show();
    }

    /**
     * A kindlelayout37 dialog with the given title and message; the caller sets up the buttons
     * and shows it.
     */
    private Dialog createDialog(String title, String message) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // requestWindowFeature has to run before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.kindlelayout37);
        // Only the layout's own box shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the box do not close it, so a button has to be used.
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.findViewById(R.id.permisiontitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.permisiltxts)).setText(message);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        return dialog;
    }
}
