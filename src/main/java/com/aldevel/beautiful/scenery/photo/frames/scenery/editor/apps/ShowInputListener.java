/*
 * Handles a click that swaps optionsRecyclerView for the textInput field and opens the soft
 * keyboard on that field.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class ShowInputListener implements OnClickListener {
	final Activity_Main mainActivity;
	ShowInputListener(Activity_Main activity) {
		mainActivity = activity;
	}
	public void onClick(View v) {
		mainActivity.optionsRecyclerView.setVisibility(View.GONE);
		mainActivity.textInput.setVisibility(View.VISIBLE);
		// Focus is requested first because showSoftInput works on the focused view. SHOW_IMPLICIT
		// lets the system decline to show the keyboard.
		mainActivity.textInput.requestFocus();
		final InputMethodManager methMgr = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		methMgr.showSoftInput(mainActivity.textInput, InputMethodManager.SHOW_IMPLICIT);
	}
}
