/*
 * Switches Activity_Main's text panel to font choice. It resets the other six toolbar buttons to
 * the unselected drawable, hides the keyboard, and leaves frameGrid as the only visible grid with
 * both colour strips hidden. It then fills frameGrid with a fresh font adapter.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.view.View.OnClickListener;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.FontGridAdapter;

/**
 * Highlights styleButton and shows frameGrid.
 */
class ShowFontStylePanelListener implements OnClickListener {
	final Activity_Main mainActivity;
	ShowFontStylePanelListener(Activity_Main activity) {
		mainActivity = activity;
	}
	public void onClick(View v) {
		mainActivity.keyboardButton.setBackgroundResource(R.drawable.butnoselctores);
		// Only styleButton gets the pressed colour txttlberbackprsds. The other six get
		// butnoselctores.
		mainActivity.styleButton.setBackgroundResource(R.color.txttlberbackprsds);
		mainActivity.colorButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.backColorButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.shapeButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.lineTextButton.setBackgroundResource(R.drawable.butnoselctores);
		mainActivity.okayButton.setBackgroundResource(R.drawable.butnoselctores);
		// The keyboard is closed against previewText before the grids switch.
		Activity_Main.hideKeyboard(mainActivity,mainActivity.previewText);
		mainActivity.frameGrid.setVisibility(View.VISIBLE);
		mainActivity.colorGrid.setVisibility(View.GONE);
		mainActivity.backColorGrid.setVisibility(View.GONE);
		mainActivity.colorIdGrid.setVisibility(View.GONE);
		// Both strips are hidden, as in the text colour panel. The two colour-strip panels each
		// show one of them.
		mainActivity.outlineBackColors.setVisibility(View.GONE);
		mainActivity.backColors.setVisibility(View.GONE);
		// Unlike the other panels, this one uses row layout kindlelayout40 and the activity's
		// fontTypeFaces rather than ColorSwatches.colors. The adapter is rebuilt on each click.
		mainActivity.fontGridAdapter = new FontGridAdapter(mainActivity, R.layout.kindlelayout40, mainActivity.fontTypeFaces, mainActivity);
		// Setting the new adapter drops the one from the previous click.
		mainActivity.frameGrid.setAdapter(mainActivity.fontGridAdapter);
	}
}
