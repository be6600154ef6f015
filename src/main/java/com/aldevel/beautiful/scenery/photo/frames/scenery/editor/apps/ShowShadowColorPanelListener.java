/*
 * Switches the text editor's lower area to the shadow colour choices. The click resets the toolbar
 * highlights, hides the keyboard, sets the visibility of four grids and two colour rows, and gives
 * colorIdGrid a fresh adapter. The listeners for text colour and background colour follow the same
 * steps with a different button, grid and adapter.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.view.View.OnClickListener;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.ColorSwatches;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.ShadowColorGridAdapter;

/**
 * Highlights shapeButton and shows colorIdGrid with the shadow colour swatches.
 */
class ShowShadowColorPanelListener implements OnClickListener {

	final Activity_Main mainActivity;
	ShowShadowColorPanelListener(Activity_Main activity) {
		mainActivity = activity;
	}
	
	public void onClick(View v) {
		// Every toolbar button is reset to the unselected drawable except shapeButton, which gets
		// the pressed colour.
		mainActivity.keyboardButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.styleButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.colorButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.shapeButton.setBackgroundResource(R.color.txttlberbackprsds);
		mainActivity.backColorButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.lineTextButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.okayButton.setBackgroundResource(R.drawable.butnoselctores);
		// The keyboard is closed before the grid is shown, so the swatches are not left under it.
		Activity_Main.hideKeyboard(mainActivity,mainActivity.previewText);
		// Of the four grids, only colorIdGrid stays visible. backColors is shown and
		// outlineBackColors is hidden, which is the reverse of the background panel.
		mainActivity.frameGrid.setVisibility(View.GONE);
		mainActivity.colorGrid.setVisibility(View.GONE);
		mainActivity.backColorGrid.setVisibility(View.GONE);
		mainActivity.colorIdGrid.setVisibility(View.VISIBLE);
		mainActivity.outlineBackColors.setVisibility(View.GONE);
		mainActivity.backColors.setVisibility(View.VISIBLE);
		// A new ShadowColorGridAdapter is created on each click, replacing the previous one.
		mainActivity.shadowColorAdapter = new ShadowColorGridAdapter(mainActivity, R.layout.kindlelayout43, ColorSwatches.colors, mainActivity);
		mainActivity.colorIdGrid.setAdapter(mainActivity.shadowColorAdapter);
	}
}
