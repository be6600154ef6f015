/*
 * Handles a click that shows frameRecyclerView and has the activity load its photo filters into it
 * through loadPhotoFilters.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.view.View.OnClickListener;

class ShowOverlayPanelListener implements OnClickListener {
	final Activity_Main mainActivity;
	ShowOverlayPanelListener(Activity_Main activity) {
		mainActivity = activity;
	}
	public void onClick(View v) {
		mainActivity.frameRecyclerView.setVisibility(View.VISIBLE);
		mainActivity.loadPhotoFilters();
	}
}
