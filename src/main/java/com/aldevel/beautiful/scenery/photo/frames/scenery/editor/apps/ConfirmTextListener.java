/*
 * Turns the text typed in previewText into a sticker. Empty text only shows a toast. Otherwise,
 * focus and the keyboard are dropped and the toolbar marks okayButton as active. The view is then
 * captured as a bitmap, wrapped in a DrawableSticker, added to stickerView, and textDialog is
 * closed.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.DrawableSticker;

class ConfirmTextListener implements OnClickListener {
	final Activity_Main mainActivity;
	ConfirmTextListener(Activity_Main activity) {
		mainActivity = activity;
	}
	@Override
	public void onClick(View v) {
		// Only a zero-length string is rejected, so text made only of spaces passes and becomes a
		// sticker.
		if (mainActivity.previewText.getText().toString().length() == 0) {
			Toast.makeText(mainActivity, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			// These steps run before captureView, so the capture shows previewText after focus and
			// the keyboard are gone.
			mainActivity.previewText.setFocusableInTouchMode(false);
			mainActivity.previewText.setFocusable(false);
			mainActivity.previewText.clearFocus();
			mainActivity.keyboardButton.setBackgroundResource(R.drawable.butnoselctores);
			mainActivity.styleButton.setBackgroundResource(R.drawable.butnoselctores);
			mainActivity.colorButton.setBackgroundResource(R.drawable.butnoselctores);
			mainActivity.backColorButton.setBackgroundResource(R.drawable.butnoselctores);
			mainActivity.shapeButton.setBackgroundResource(R.drawable.butnoselctores);			
			mainActivity.lineTextButton.setBackgroundResource(R.drawable.butnoselctores);
			mainActivity.okayButton.setBackgroundResource(R.color.txttlberbackprsds);
			Activity_Main.hideKeyboard(mainActivity,mainActivity.previewText);
			BitmapDrawable bd = new BitmapDrawable(mainActivity.getResources(),Activity_Main.captureView(mainActivity.previewText));
			mainActivity.stickerView.addSticker(new DrawableSticker(bd));
			// The dialog is dismissed only on this path, so an empty attempt leaves it open for
			// further typing.
			mainActivity.textDialog.dismiss();
		}
	}
}
