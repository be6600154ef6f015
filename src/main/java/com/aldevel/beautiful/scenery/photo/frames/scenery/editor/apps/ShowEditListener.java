package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.view.View.OnClickListener;

class ShowEditListener implements OnClickListener {
	final Activity_Main mainActivity;
	ShowEditListener(Activity_Main activity) {
		mainActivity = activity;
	}
	public void onClick(View v) {
		// Switches from the shared container to the sticker panel.
		mainActivity.frameRecyclerView.setVisibility(View.GONE);
		mainActivity.stickerPanelView.setVisibility(View.VISIBLE);
	}
}
