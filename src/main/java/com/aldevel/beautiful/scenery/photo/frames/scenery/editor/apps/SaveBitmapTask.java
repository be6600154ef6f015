package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations.Kindlenewclass12;

import java.io.File;

/**
 * Background task that saves the bitmap, notifies the user and opens the saved image.
 * doInBackground and onPostExecute forward to saveImage and onSaveFinished.
 */
public class SaveBitmapTask extends AsyncTask<Void, Void, Void> {
    final Landscpframe_Main activity;
    private Context context;
    private int height;
    private int width;

    public SaveBitmapTask(Landscpframe_Main activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        // The bitmap itself goes to activity.savedBitmap; this task keeps only its width and
        // height.
        activity.savedBitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        // The loading dialog is shown on the UI thread before the background work. onSaveFinished
        // hides it.
        activity.progressDialog = new LoadingDialog(activity);
        activity.progressDialog.setMessage("Save Photo...");
        activity.progressDialog.show();
        super.onPreExecute();
    }

    protected Void saveImage(Void... unused) {
        // A bitmap with zero width or height skips saving, and so does an interrupted save after
        // it is logged. In both cases savedImagePath is not reassigned; a failed write sets it to
        // null.
        if (this.width != 0 && this.height != 0) {
            try {
                activity.savedImagePath = activity.saveBitmapToPng();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected void onSaveFinished(Void unused) {
        if (activity.progressDialog != null) {
            activity.progressDialog.hide();
        }
        // Nothing was saved: the user is told, and edits the stickers on.
        if (activity.savedImagePath == null) {
            Toast.makeText(this.context, "Couldn't save photo", Toast.LENGTH_SHORT).show();
            activity.stickerView.setLocked(false);
            return;
        }
        Toast.makeText(this.context, "Saving photo in your My Works", Toast.LENGTH_SHORT).show();
        SceneryEditorApp.saveCount = 0;
        new MediaScannerClient(activity, activity.getApplicationContext(), new File(activity.savedImagePath), "0");
        Intent intent = new Intent().setClass(activity, Kindlenewclass12.class);
        intent.setData(Uri.parse(activity.savedImagePath));
        activity.startActivity(intent);
        activity.showInterstitialAd();
        // After the saved image is opened in Kindlenewclass12 and the interstitial is shown, this
        // activity finishes.
        activity.finish();
        super.onPostExecute(unused);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return saveImage(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onSaveFinished(result);
    }
}
