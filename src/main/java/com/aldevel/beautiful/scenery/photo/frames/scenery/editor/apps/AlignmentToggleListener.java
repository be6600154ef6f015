/*
 * Handles clicks on the line-alignment button of the text editor. Each click moves alignMode one
 * step through its three values, then applies the matching gravity to previewText and the matching
 * icon to lineTextButton.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

class AlignmentToggleListener implements OnClickListener {
	final Activity_Main mainActivity;
	AlignmentToggleListener(Activity_Main activity) {
		mainActivity = activity;
	}
	// Cycles the text alignment: center -> left -> right -> center
	public void onClick(View v) {
		// Every toolbar button gets the unselected drawable except lineTextButton, which gets the
		// pressed colour, so alignment shows as the active tool.
		mainActivity.keyboardButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.styleButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.colorButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.backColorButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.shapeButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.lineTextButton.setBackgroundResource(R.color.txttlberbackprsds);
		mainActivity.okayButton.setBackgroundResource(R.drawable.butnoselctores);
		// If alignMode is outside 1 to 3, no branch matches, and the click only resets the toolbar
		// backgrounds. For example, starting from 2, one click sets 3, Gravity.RIGHT and the
		// rightfont icon.
		if (mainActivity.alignMode == 1) {
			mainActivity.alignMode = 2;
			mainActivity.previewText.setGravity(Gravity.LEFT);
			mainActivity.lineTextButton.setImageResource(R.drawable.leftfont);
		} else if (mainActivity.alignMode == 2) {
			mainActivity.alignMode = 3;
			mainActivity.previewText.setGravity(Gravity.RIGHT);
			mainActivity.lineTextButton.setImageResource(R.drawable.rightfont);
		} else if (mainActivity.alignMode == 3) {
			mainActivity.alignMode = 1;
			mainActivity.previewText.setGravity(Gravity.CENTER);
			mainActivity.lineTextButton.setImageResource(R.drawable.centerfonts);
		}
	}
}
