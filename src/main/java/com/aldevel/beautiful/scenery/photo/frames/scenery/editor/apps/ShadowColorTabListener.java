/*
 * Opens the shadow-color tab of the text editor. The options panel is shown, shadowColorButton is
 * highlighted while the other tool buttons are reset, and the keyboard is closed. colorIdGrid
 * becomes the only visible grid, together with outlineColorsLayout. colorIdGrid is then filled
 * from ColorSwatches.colors through a ShadowColorGridAdapter that uses the kindlelayout77 layout.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;
import android.widget.LinearLayout;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.ColorSwatches;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.ShadowColorGridAdapter;

/**
 * Tab click listener for the shadow color picker.
 */
class ShadowColorTabListener implements View.OnClickListener {
    final Landscpframe_Main activity;
    private final LinearLayout optionsPanel;

    ShadowColorTabListener(Landscpframe_Main activity, LinearLayout linearLayout) {
        this.activity = activity;
        optionsPanel = linearLayout;
    }

    @Override
    public void onClick(View v) {
        // This tab and the background-color tab are the only two that show the options panel; the
        // others hide it.
        optionsPanel.setVisibility(View.VISIBLE);
        activity.keyboardButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.fontStyleButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.textColorButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.shadowColorButton.setBackgroundResource(R.color.colornumber9);
        activity.textColorBackButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.lineTextButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.okColorButton.setBackgroundResource(R.drawable.nobtnselctors);
        Landscpframe_Main.hideKeyboardFor(activity, activity.previewText);
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.backColorGrid.setVisibility(View.GONE);
        activity.colorIdGrid.setVisibility(View.VISIBLE);
        activity.linkColorsLayout.setVisibility(View.GONE);
        // outlineColorsLayout goes with this tab and linkColorsLayout with the background-color
        // tab, and each tab hides the other's layout.
        activity.outlineColorsLayout.setVisibility(View.VISIBLE);

        // A fresh adapter is created on each click and replaces the activity's previous
        // shadowColorAdapter.
        activity.shadowColorAdapter = new ShadowColorGridAdapter(activity,R.layout.kindlelayout77,ColorSwatches.colors,activity);

        activity.colorIdGrid.setAdapter(activity.shadowColorAdapter);
    }
}
