/*
 * Handles a click that shows frameRecyclerView and has the activity load its main sticker set into
 * it through loadMainStickers.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.view.View.OnClickListener;

class ShowMainStickerPanelListener implements OnClickListener {
	final Activity_Main mainActivity;
	ShowMainStickerPanelListener(Activity_Main activity) {
		mainActivity = activity;
	}
	public void onClick(View v) {
		mainActivity.frameRecyclerView.setVisibility(View.VISIBLE);
		mainActivity.loadMainStickers();
	}

}
