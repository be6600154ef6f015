/*
 * Handles the keyboard button of the Landscpframe_Main text editor. It hides the options panel
 * given at construction, highlights keyboardButton, resets the other tool buttons, and then asks
 * the input method manager to toggle the soft keyboard. Unlike the other tab listeners, it leaves
 * the font and color grids as they are.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * Click listener that toggles the soft keyboard.
 */
class KeyboardToggleListener implements View.OnClickListener {
    final Landscpframe_Main activity;
    private final LinearLayout optionsPanel;

    KeyboardToggleListener(Landscpframe_Main activity, LinearLayout linearLayout) {
        this.activity = activity;
        optionsPanel = linearLayout;
    }

    @Override
    public void onClick(View v) {
        optionsPanel.setVisibility(View.GONE);
        activity.keyboardButton.setBackgroundResource(R.color.colornumber9);
        activity.fontStyleButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.textColorButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.textColorBackButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.shadowColorButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.lineTextButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.okColorButton.setBackgroundResource(R.drawable.nobtnselctors);

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and otherwise hides it; SHOW_FORCED
        // is the show flag and HIDE_IMPLICIT_ONLY is the hide flag.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
