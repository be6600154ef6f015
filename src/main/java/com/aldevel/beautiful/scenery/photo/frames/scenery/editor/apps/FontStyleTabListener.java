/*
 * Opens the font-style tab of the Landscpframe_Main text editor. It hides the options panel
 * supplied at construction, highlights fontStyleButton while resetting the other tool buttons, and
 * closes the soft keyboard for previewText. It then shows fontGrid with every color grid and both
 * color layouts hidden. Last, it fills fontGrid with a FontGridAdapter over activity.fontFiles.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.widget.LinearLayout;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.FontGridAdapter;

/**
 * Tab click listener for the font-style picker.
 */
class FontStyleTabListener implements View.OnClickListener {
    final Landscpframe_Main activity;
    private final LinearLayout optionsPanel;

    FontStyleTabListener(Landscpframe_Main activity, LinearLayout linearLayout) {
        this.activity = activity;
        optionsPanel = linearLayout;
    }

    @Override
    public void onClick(View v) {
        // The options panel stays hidden for this tab, as it does for the keyboard, text-color and
        // alignment tabs; only the shadow and background-color tabs show it.
        optionsPanel.setVisibility(View.GONE);
        activity.keyboardButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.fontStyleButton.setBackgroundResource(R.color.colornumber9);
        activity.textColorButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.textColorBackButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.shadowColorButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.lineTextButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.okColorButton.setBackgroundResource(R.drawable.nobtnselctors);
        Landscpframe_Main.hideKeyboardFor(activity, activity.previewText);
        activity.fontGrid.setVisibility(View.VISIBLE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.backColorGrid.setVisibility(View.GONE);
        activity.colorIdGrid.setVisibility(View.GONE);
        activity.linkColorsLayout.setVisibility(View.GONE);
        activity.outlineColorsLayout.setVisibility(View.GONE);

        // Unlike the color tabs, this uses kindlelayout75 and activity.fontFiles, and it builds a
        // new adapter on each click.
        activity.fontGridAdapter = new FontGridAdapter(activity,R.layout.kindlelayout75,activity.fontFiles,activity);

        activity.fontGrid.setAdapter(activity.fontGridAdapter);
    }
}
