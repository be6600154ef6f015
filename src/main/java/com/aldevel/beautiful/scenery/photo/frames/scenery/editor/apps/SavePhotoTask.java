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
 * Saves the captured frame off the UI thread, then opens the saved image and finishes the
 * activity.
 */
public class SavePhotoTask extends AsyncTask<Void, Void, Void> {
	private Context context;
	private int width;
	private int height;
	final Activity_Main mainActivity;
	public SavePhotoTask(Activity_Main activity, Context context, Bitmap bitmap) {
		mainActivity = activity;
		this.context = context;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		// The bitmap is handed over through the activity's resultBitmap field. Only its size is
		// kept here.
		mainActivity.resultBitmap = bitmap;
	}

	protected void onPreExecute() {
		// The loading dialog is shown on the UI thread before the background work starts.
		mainActivity.loadingDialog = new LoadingDialog(mainActivity);
		mainActivity.loadingDialog.setMessage("Save Photo...");
		mainActivity.loadingDialog.show();
		super.onPreExecute();
	}

	protected Void savePhoto(Void... params) {
		// A zero width or height skips saving, and savedPath keeps its previous value. An
		// InterruptedException does the same; a failed write sets it to null.
		if (width != 0 && height != 0) {
			try {
				mainActivity.savedPath = mainActivity.saveToStorage();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Runs on the UI thread through onPostExecute.
	 */
	protected void onSaveFinished(Void result) {
		if (mainActivity.loadingDialog != null) {
			mainActivity.loadingDialog.hide();
		}
		// Nothing was saved: the user is told, and edits the stickers on.
		if (mainActivity.savedPath == null) {
			Toast.makeText(context, "Couldn't save photo", Toast.LENGTH_SHORT).show();
			mainActivity.stickerView.setLocked(false);
			return;
		}
		Toast.makeText(context, "Saving photo in your My Works", Toast.LENGTH_SHORT).show();
		// Resets SceneryEditorApp.saveCount to 0 after each save.
		SceneryEditorApp.saveCount = 0;
		// The same savedPath is used for the media scan and as the data of the viewer intent.
		new MediaScanner(mainActivity, mainActivity.getApplicationContext(), new File(mainActivity.savedPath), "0");
	      
		Intent i = new Intent().setClass(mainActivity, Kindlenewclass12.class);
		i.setData(Uri.parse(mainActivity.savedPath));
		mainActivity.startActivity(i);  
		mainActivity.showInterstitialAd();
		mainActivity.finish();
		super.onPostExecute(result);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return this.savePhoto(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		this.onSaveFinished(result);
	}
}
