/*
 * Handles a click that hides the frame list and the sticker panel, runs sourceBitmap through
 * BitmapScaler.transform with the arguments true and false, and stores the result back in
 * sourceBitmap. It then asks the activity to refresh its sticker images, passing effectBitmap.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.view.View.OnClickListener;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.bitmap.util.BitmapScaler;

class ActivityMainFlipClickListener implements OnClickListener {
	final Activity_Main mainActivity;
	ActivityMainFlipClickListener(Activity_Main activity) {
		mainActivity = activity;
	}
	public void onClick(View v) {
		mainActivity.frameRecyclerView.setVisibility(View.GONE);
		mainActivity.stickerPanelView.setVisibility(View.GONE);
		// sourceBitmap is overwritten, so each click transforms the already transformed bitmap
		// again.
		mainActivity.sourceBitmap = BitmapScaler.transform(mainActivity.sourceBitmap, true, false);
		mainActivity.updateStickerImages(mainActivity.effectBitmap);
	}
}
