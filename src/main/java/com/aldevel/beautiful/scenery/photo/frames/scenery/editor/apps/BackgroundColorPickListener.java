/*
 * Receives the result of an AmbilWarna color dialog for the preview text's background; OK stores
 * the color and paints it, and cancel changes nothing.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Color picker listener for the preview text background color.
 */
class BackgroundColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Landscpframe_Main activity;

    BackgroundColorPickListener(Landscpframe_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The color is kept in an activity field as well as applied to the view.
        activity.stickerBackgroundColor = color;
        activity.previewText.setBackgroundColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {}
}
