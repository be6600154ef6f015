/*
 * Receives the result of an AmbilWarna colour dialog. On OK, the colour is stored in
 * textShadowColor and applied as previewText's shadow; cancelling changes nothing.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final Activity_Main mainActivity;
	ShadowColorPickerListener(Activity_Main activity) {
		mainActivity = activity;
	}
	@Override
	public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
		mainActivity.textShadowColor = color;
		// A radius of 0.01 with offsets of -3 and 3 pixels draws a nearly sharp copy of the text,
		// shifted 3 pixels left and 3 pixels down.
		mainActivity.previewText.setShadowLayer(0.01f, -3, 3, color);
	}
	@Override
	public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {}
}
