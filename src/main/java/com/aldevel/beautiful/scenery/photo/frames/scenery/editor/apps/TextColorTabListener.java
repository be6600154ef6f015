/*
 * Opens the text-color tab of the Landscpframe_Main editor. The options panel given at
 * construction is hidden, textColorButton is highlighted, and the other tool buttons get
 * nobtnselctors. The keyboard for previewText is closed, and colorGrid becomes the only visible
 * grid, with both color layouts hidden. colorGrid is then bound to a TextColorGridAdapter over
 * ColorSwatches.colors.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.widget.LinearLayout;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.ColorSwatches;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.TextColorGridAdapter;

/**
 * Tab click listener for the text color picker.
 */
class TextColorTabListener implements View.OnClickListener {
    final Landscpframe_Main activity;
    private final LinearLayout optionsPanel;

    TextColorTabListener(Landscpframe_Main activity, LinearLayout linearLayout) {
        this.activity = activity;
        optionsPanel = linearLayout;
    }

    @Override
    public void onClick(View v) {
        // The options panel is hidden here; only the shadow and background-color tabs show it.
        optionsPanel.setVisibility(View.GONE);
        activity.keyboardButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.fontStyleButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.textColorButton.setBackgroundResource(R.color.colornumber9);
        activity.textColorBackButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.shadowColorButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.lineTextButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.okColorButton.setBackgroundResource(R.drawable.nobtnselctors);
        Landscpframe_Main.hideKeyboardFor(activity, activity.previewText);
        activity.fontGrid.setVisibility(View.GONE);
        // After these six calls colorGrid is the only grid on screen; fontGrid, backColorGrid and
        // colorIdGrid are all hidden.
        activity.colorGrid.setVisibility(View.VISIBLE);
        activity.backColorGrid.setVisibility(View.GONE);
        activity.colorIdGrid.setVisibility(View.GONE);
        activity.linkColorsLayout.setVisibility(View.GONE);
        activity.outlineColorsLayout.setVisibility(View.GONE);

        // The previous textColorAdapter is replaced on every click.
        activity.textColorAdapter = new TextColorGridAdapter(activity,R.layout.kindlelayout77,ColorSwatches.colors,activity);

        activity.colorGrid.setAdapter(activity.textColorAdapter);
    }
}
