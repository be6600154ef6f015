/*
 * Handles a click that shows frameRecyclerView and has the activity load its emoji stickers into
 * it through loadEmojiStickers.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.view.View.OnClickListener;

class ShowEmojiPanelListener implements OnClickListener {

	final Activity_Main mainActivity;
	ShowEmojiPanelListener(Activity_Main activity) {
		mainActivity = activity;
	}

	public void onClick(View v) {
		mainActivity.frameRecyclerView.setVisibility(View.VISIBLE);
		mainActivity.loadEmojiStickers();
	}
}
