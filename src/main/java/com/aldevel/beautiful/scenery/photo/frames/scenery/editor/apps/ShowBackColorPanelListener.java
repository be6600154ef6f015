/*
 * Switches the text editor's lower area to the background colour choices. The click resets the
 * toolbar highlights and hides the keyboard. It then sets the visibility of four grids and two
 * colour rows so that only backColorGrid and outlineBackColors show, and gives backColorGrid a
 * fresh adapter.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.view.View.OnClickListener;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.ColorSwatchAdapter;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.ColorSwatches;

class ShowBackColorPanelListener implements OnClickListener {
	final Activity_Main mainActivity;
	ShowBackColorPanelListener(Activity_Main activity) {
		mainActivity = activity;
	}
	public void onClick(View v) {
		// Every toolbar button is reset to the unselected drawable except backColorButton, which
		// gets the pressed colour.
		mainActivity.keyboardButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.styleButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.colorButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.shapeButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.backColorButton.setBackgroundResource(R.color.txttlberbackprsds);
		mainActivity.lineTextButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.okayButton.setBackgroundResource(R.drawable.butnoselctores);
		// The keyboard is hidden before the grid is shown, so it is not left open over the
		// swatches.
		Activity_Main.hideKeyboard(mainActivity,mainActivity.previewText);
		// Of the four grids, only backColorGrid stays visible. outlineBackColors is shown and
		// backColors is hidden, which is the reverse of what the shadow panel does.
		mainActivity.frameGrid.setVisibility(View.GONE);
		mainActivity.colorGrid.setVisibility(View.GONE);
		mainActivity.backColorGrid.setVisibility(View.VISIBLE);
		mainActivity.colorIdGrid.setVisibility(View.GONE);
		mainActivity.outlineBackColors.setVisibility(View.VISIBLE);
		mainActivity.backColors.setVisibility(View.GONE);
		// A new adapter over ColorSwatches.colors, using row layout kindlelayout43, is built on
		// every click and replaces the one in backColorAdapter.
		mainActivity.backColorAdapter = new ColorSwatchAdapter(mainActivity, R.layout.kindlelayout43, ColorSwatches.colors, mainActivity);
		mainActivity.backColorGrid.setAdapter(mainActivity.backColorAdapter);
	}
}
