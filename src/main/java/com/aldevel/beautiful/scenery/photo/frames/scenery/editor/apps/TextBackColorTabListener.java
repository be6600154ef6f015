/*
 * Opens the text-background color tab. It shows the options panel, highlights textColorBackButton,
 * resets the other tool buttons, and closes the keyboard for previewText. It then makes
 * backColorGrid the only visible grid, together with linkColorsLayout.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.widget.LinearLayout;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.ColorSwatchAdapter;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.ColorSwatches;

/**
 * Tab click listener for the text background color picker.
 */
class TextBackColorTabListener implements View.OnClickListener {
    final Landscpframe_Main activity;
    private final LinearLayout optionsPanel;

    TextBackColorTabListener(Landscpframe_Main activity, LinearLayout linearLayout) {
        this.activity = activity;
        optionsPanel = linearLayout;
    }

    @Override
    public void onClick(View v) {
        optionsPanel.setVisibility(View.VISIBLE);
        activity.keyboardButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.fontStyleButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.textColorButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.shadowColorButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.textColorBackButton.setBackgroundResource(R.color.colornumber9);
        activity.lineTextButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.okColorButton.setBackgroundResource(R.drawable.nobtnselctors);
        Landscpframe_Main.hideKeyboardFor(activity, activity.previewText);
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.backColorGrid.setVisibility(View.VISIBLE);
        activity.colorIdGrid.setVisibility(View.GONE);
        // linkColorsLayout is shown only by this tab; the shadow tab shows outlineColorsLayout
        // instead.
        activity.linkColorsLayout.setVisibility(View.VISIBLE);
        activity.outlineColorsLayout.setVisibility(View.GONE);

        // A new ColorSwatchAdapter over ColorSwatches.colors with kindlelayout77 replaces
        // backgroundAdapter on each click; the text-color and shadow tabs use the same swatch list
        // and layout with their own adapter classes.
        activity.backgroundAdapter = new ColorSwatchAdapter(activity,R.layout.kindlelayout77,ColorSwatches.colors,activity);

        activity.backColorGrid.setAdapter(activity.backgroundAdapter);
    }
}
