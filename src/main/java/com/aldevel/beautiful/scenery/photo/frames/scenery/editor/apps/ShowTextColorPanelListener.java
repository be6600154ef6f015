/*
 * Switches the text editor's lower area to the text colour choices. The toolbar highlight moves to
 * colorButton, the keyboard closes, and visibility is set so that colorGrid is the only grid
 * shown. colorGrid then gets a fresh adapter over ColorSwatches.colors with row layout
 * kindlelayout43, the same colours and layout that the shadow and background panels use.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.view.View.OnClickListener;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.ColorSwatches;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.TextColorGridAdapter;

/**
 * Highlights colorButton and shows colorGrid filled with the text colour swatches.
 */
class ShowTextColorPanelListener implements OnClickListener {

	final Activity_Main mainActivity;
	ShowTextColorPanelListener(Activity_Main activity) {
		mainActivity = activity;
	}
	public void onClick(View v) {
		// All seven toolbar buttons are set on each click, so the highlight never stays on a
		// button from an earlier tool.
		mainActivity.keyboardButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.styleButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.colorButton.setBackgroundResource(R.color.txttlberbackprsds);
		mainActivity.backColorButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.shapeButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.lineTextButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.okayButton.setBackgroundResource(R.drawable.butnoselctores);
		// The keyboard is hidden before the grids change, so colorGrid is not covered by it.
		Activity_Main.hideKeyboard(mainActivity,mainActivity.previewText);
		mainActivity.frameGrid.setVisibility(View.GONE);
		mainActivity.colorGrid.setVisibility(View.VISIBLE);
		mainActivity.backColorGrid.setVisibility(View.GONE);
		mainActivity.colorIdGrid.setVisibility(View.GONE);
		// Both colour rows are hidden here, while the shadow and background panels each show one
		// of them.
		mainActivity.outlineBackColors.setVisibility(View.GONE);
		mainActivity.backColors.setVisibility(View.GONE);
		// A new TextColorGridAdapter over ColorSwatches.colors is created per click and replaces
		// textColorAdapter.
		mainActivity.textColorAdapter = new TextColorGridAdapter(mainActivity, R.layout.kindlelayout43, ColorSwatches.colors, mainActivity);
		// The grid gets the new adapter on each click, so any state kept in the earlier adapter is
		// dropped.
		mainActivity.colorGrid.setAdapter(mainActivity.textColorAdapter);
	}
}
