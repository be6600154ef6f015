/*
 * Applies the color chosen in an AmbilWarna dialog as previewText's text color; unlike the
 * background and shadow pickers, it stores no copy in an activity field.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Color picker listener for the preview text color.
 */
class PreviewTextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Landscpframe_Main activity;

    PreviewTextColorListener(Landscpframe_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.previewText.setTextColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {}
}
