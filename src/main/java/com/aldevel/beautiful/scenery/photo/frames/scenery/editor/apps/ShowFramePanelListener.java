/*
 * Opens Activity_Main's frame panel in place of the shared list.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.view.View.OnClickListener;

class ShowFramePanelListener implements OnClickListener {
	final Activity_Main mainActivity;
	ShowFramePanelListener(Activity_Main activity) {
		mainActivity = activity;
	}
	public void onClick(View v) {
		// Switches from the shared container to the frame panel.
		mainActivity.frameRecyclerView.setVisibility(View.GONE);
		// Only these two views change. Toolbar highlights and other panels stay as they were.
		mainActivity.stickerPanelView.setVisibility(View.VISIBLE);
	}
}
