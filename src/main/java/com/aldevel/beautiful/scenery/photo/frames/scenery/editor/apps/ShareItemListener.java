package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.TextItemListener;

/**
 * A font picked in Activity_Main's text panel becomes the font of the text being edited.
 */
class ShareItemListener implements TextItemListener {
    final Activity_Main activity;

    ShareItemListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onTextItemSelected(View view, String fontPath) {
        activity.applyTextStyle("", fontPath, "");
    }
}
