/*
 * A click listener that keeps a reference to Activity_Main but whose onClick does nothing, so a
 * view given it has no effect when clicked.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.view.View.OnClickListener;

class ThirdPlaceholderClickListener implements OnClickListener {

	final Activity_Main mainActivity;
	ThirdPlaceholderClickListener(Activity_Main activity) {
		mainActivity = activity;
	}
	public void onClick(View v) {}
}
