/*
 * Swaps the font list for the main text field: fontRecyclerView is hidden, mainTextEdit is shown
 * and focused, and the soft keyboard is requested for it.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Switches to the main text editing view and shows the soft keyboard.
 */
class ShowFontEditListener implements View.OnClickListener {
    final Landscpframe_Main activity;

    ShowFontEditListener(Landscpframe_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fontRecyclerView.setVisibility(View.GONE);
        activity.mainTextEdit.setVisibility(View.VISIBLE);
        // Focus is taken before showSoftInput, because the input method only attaches to the view
        // that holds focus.
        activity.mainTextEdit.requestFocus();
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(activity.mainTextEdit, InputMethodManager.SHOW_IMPLICIT);
    }
}
