/*
 * Starts saving the edited picture. The click hides the sticker panel and the frame list, locks
 * stickerView, then hands the bitmap returned by captureFrame to runSaveTask.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.view.View.OnClickListener;

class SaveImageListener implements OnClickListener {
	final Activity_Main mainActivity;
	SaveImageListener(Activity_Main activity) {
		mainActivity = activity;
	}
	public void onClick(View v) {
		// Panels are hidden and stickers locked before the frame is captured.
		mainActivity.stickerPanelView.setVisibility(View.GONE);
		mainActivity.stickerView.setLocked(true);
		mainActivity.frameRecyclerView.setVisibility(View.GONE);
		// captureFrame is evaluated before runSaveTask is entered, so the capture sees the locked,
		// panel-free state.
		mainActivity.runSaveTask(mainActivity.captureFrame());
	}
}
