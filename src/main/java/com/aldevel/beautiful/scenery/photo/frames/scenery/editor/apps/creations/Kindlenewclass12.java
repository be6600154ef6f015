/*
 * Share screen for a finished picture. The picture's path arrives as the intent's data URI, is
 * decoded and shown, and three share buttons get listeners that hold this activity. A banner is
 * requested when a network is available and collapsed to zero height otherwise; the lifecycle
 * callbacks pause, resume and destroy it. The Instagram button is hidden when
 * SceneryEditorApp.hideInstagram is 1, which Kindlenewclass6 sets before opening this screen.
 * getMediaUri maps a file to a MediaStore image URI, inserting a row if none exists.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.SceneryEditorApp;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.MainActivity;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.R;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.bitmap.util.BitmapLoader;

import java.io.File;

public class Kindlenewclass12 extends Activity {
    /**
     * This is the absolute form of the data URI's path; for the plain absolute path that
     * Kindlenewclass6 passes, the value comes back unchanged.
     */
    String imagePath;
    private ImageView pictureView;
    private ImageView instagramButton, facebookButton, whatsappButton,
            shareAllButton;
    private DisplayImageOptions displayOptions;
    String shareLink;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent = getIntent();

        setContentView(R.layout.kindlelayout45);
        pictureView = (ImageView) findViewById(R.id.picutreshow);
        // With a network, a child-directed ad request is built and loaded; without one, no request
        // is made and the banner's height becomes 0 so it takes no space.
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

        // Data is required here: without it getData returns null and the getPath call throws.
        // Kindlenewclass6 passes Uri.parse of a plain file path, whose getPath is that same path.
        Uri pictureUri = intent.getData();
        File file = new File(pictureUri.getPath());
        imagePath = file.getAbsolutePath();

        Bitmap pictureBitmap = BitmapLoader.decodeFile(imagePath, 720, false);
        pictureView.setImageBitmap(pictureBitmap);

        instagramButton = (ImageView) findViewById(R.id.instgrems);
        facebookButton = (ImageView) findViewById(R.id.facebook);
        whatsappButton = (ImageView) findViewById(R.id.whatsuos);
        shareAllButton = (ImageView) findViewById(R.id.allshers);

        // The store-listing link is built from the package name, so it follows whichever package
        // is installed.
        shareLink = "https://play.google.com/store/apps/details?id=" + getPackageName();

        if (SceneryEditorApp.hideInstagram == 1) {
            instagramButton.setVisibility(View.GONE);
        } else {
            instagramButton.setVisibility(View.VISIBLE);
        }
        ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.appicon)
                .showImageOnFail(android.R.drawable.ic_menu_gallery)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();

        facebookButton.setOnClickListener(new FacebookShareListener(this));
        whatsappButton.setOnClickListener(new WhatsappShareListener(this));
        shareAllButton.setOnClickListener(new ShareAllListener(this));
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; MainActivity is then started explicitly, so Back leads
        // there.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path and returns
     * its content URI. For example, row id 42 gives the images collection URI with /42 appended.
     * If no row matches but the file exists, a row holding just that path is inserted and the
     * insert's URI is returned. A missing file gives null. The cursor is closed on each branch.
     */
    public static Uri getMediaUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ", new String[]{filePath},
                null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else if (file.exists()) {
            if (cursor != null) {
                cursor.close();
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    private AdView mAdView;

    @Override
    public void onPause() {

        // The banner is paused before super.onPause and resumed after super.onResume, so it runs
        // only while the activity is in the foreground.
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
            // The banner is destroyed before super.onDestroy, while the activity still exists.
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
