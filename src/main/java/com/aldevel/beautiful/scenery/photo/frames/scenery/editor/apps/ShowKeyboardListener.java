/*
 * Marks keyboardButton as the active toolbar tool and toggles the soft keyboard. Unlike the colour
 * panel listeners, it leaves every grid and colour row as it is.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardListener implements OnClickListener {
	final Activity_Main mainActivity;
	ShowKeyboardListener(Activity_Main activity) {
		mainActivity = activity;
	}		
	public void onClick(View v) {
		// Only keyboardButton gets the pressed colour; the other six buttons go back to the
		// unselected drawable.
		mainActivity.keyboardButton.setBackgroundResource(R.color.txttlberbackprsds);
		mainActivity.styleButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.colorButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.backColorButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.shapeButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.lineTextButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.okayButton.setBackgroundResource(R.drawable.butnoselctores);
		InputMethodManager imm = (InputMethodManager)mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// When the keyboard is hidden, this shows it. When the keyboard is showing,
		// HIDE_IMPLICIT_ONLY limits hiding to a keyboard that was shown implicitly.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
