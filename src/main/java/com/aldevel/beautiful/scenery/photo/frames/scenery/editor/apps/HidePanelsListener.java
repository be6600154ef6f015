/*
 * Handles a click that hides the sticker panel and the frame list, then opens the sticker dialog
 * through showStickerDialog.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.view.View.OnClickListener;

class HidePanelsListener implements OnClickListener {

	final Activity_Main mainActivity;
	HidePanelsListener(Activity_Main activity) {
		mainActivity = activity;
	}
	public void onClick(View v) {
		mainActivity.stickerPanelView.setVisibility(View.GONE);
		mainActivity.frameRecyclerView.setVisibility(View.GONE);
		mainActivity.showStickerDialog();
	}
}
