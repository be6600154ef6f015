/*
 * Receives the result of an AmbilWarna colour dialog. On OK, the colour is applied to
 * previewText's text. Unlike the background and shadow listeners, it is not kept in a field, and
 * cancelling changes nothing.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final Activity_Main mainActivity;
	TextColorPickerListener(Activity_Main activity) {
		mainActivity = activity;
	}
	@Override
	public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
		mainActivity.previewText.setTextColor(color);
	}
	@Override
	public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {}
}
