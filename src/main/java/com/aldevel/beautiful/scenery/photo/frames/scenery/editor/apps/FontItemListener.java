package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.OnFontClickListener;

/**
 * A font picked in Activity_Main's text panel becomes the font of the text being edited.
 */
class FontItemListener implements OnFontClickListener {
    final Activity_Main activity;

    FontItemListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onFontClick(View view, String fontPath) {
        activity.applyTextStyle("", fontPath, "");
    }
}
