/*
 * Handles a click that hides the sticker panel, shows frameRecyclerView, and has the activity load
 * sparkle stickers into it through loadSparkleStickers.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.view.View.OnClickListener;

class ShowSparklePanelListener implements OnClickListener {

	final Activity_Main mainActivity;
	ShowSparklePanelListener(Activity_Main activity) {
		mainActivity = activity;
	}

	public void onClick(View v) {
		mainActivity.stickerPanelView.setVisibility(View.GONE);
		mainActivity.frameRecyclerView.setVisibility(View.VISIBLE);
		mainActivity.loadSparkleStickers();
	}
}
