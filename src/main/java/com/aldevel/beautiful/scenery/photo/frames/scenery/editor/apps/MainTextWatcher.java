package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed text in the field that the text panel's confirm writes into the sticker.
 */
class MainTextWatcher implements TextWatcher {
    final Landscpframe_Main activity;

    MainTextWatcher(Landscpframe_Main activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        activity.textContent = s.toString();
    }
}
