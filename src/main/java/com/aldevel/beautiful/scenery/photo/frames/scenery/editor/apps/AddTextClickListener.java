/*
 * Turns the typed preview text into a sticker. On a tap with non-empty text, it ends editing and
 * resets the tool buttons. It then hides the keyboard, snapshots the preview view as a bitmap,
 * adds that bitmap to the sticker view and closes the text dialog.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.DrawableSticker;

class AddTextClickListener implements View.OnClickListener {
    final Landscpframe_Main activity;
    
    AddTextClickListener(Landscpframe_Main landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    public void onClick(View v) {
    	// Empty text only shows a toast: nothing is added and the dialog stays open.
    	if (activity.previewText.getText().toString().length() == 0) {
			Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			activity.previewText.setFocusableInTouchMode(false);
			activity.previewText.setFocusable(false);
			activity.previewText.clearFocus();
			// Every tool button goes back to the unselected background, and only the OK button is
			// given the colornumber9 colour.
			activity.keyboardButton.setBackgroundResource(R.drawable.nobtnselctors);
			activity.fontStyleButton.setBackgroundResource(R.drawable.nobtnselctors);
			activity.textColorButton.setBackgroundResource(R.drawable.nobtnselctors);
			activity.textColorBackButton.setBackgroundResource(R.drawable.nobtnselctors);
			activity.shadowColorButton.setBackgroundResource(R.drawable.nobtnselctors);
			activity.lineTextButton.setBackgroundResource(R.drawable.nobtnselctors);
			activity.okColorButton.setBackgroundResource(R.color.colornumber9);
			Landscpframe_Main.hideKeyboardFor(activity,activity.previewText);
	    	// The sticker is a fixed bitmap of the preview view at this moment, so later edits to
	    	// previewText do not change it.
	    	BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), Landscpframe_Main.captureView(activity.previewText));
	        activity.stickerView.addSticker(new DrawableSticker(drawable));
	        activity.textEditorDialog.dismiss();
		}
    }
}
