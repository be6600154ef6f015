/*
 * Receives the result of an AmbilWarna colour dialog. On OK, the chosen colour is stored in
 * textBackgroundColor and painted behind previewText; on cancel, nothing changes.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final Activity_Main mainActivity;
	BackgroundColorPickerListener(Activity_Main activity) {
		mainActivity = activity;
	}
	public void onOk(AmbilWarnaDialog dialog, int color) {
		mainActivity.textBackgroundColor = color;
		mainActivity.previewText.setBackgroundColor(color);
	}
	public void onCancel(AmbilWarnaDialog dialog) {}
}
