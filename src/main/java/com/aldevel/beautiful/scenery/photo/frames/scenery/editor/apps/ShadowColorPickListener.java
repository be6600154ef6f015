/*
 * Applies a color confirmed in an AmbilWarna dialog as the preview text's shadow and stores it in
 * shadowColor; cancel leaves both unchanged.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Color picker listener for the shadow color.
 */
class ShadowColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Landscpframe_Main activity;

    ShadowColorPickListener(Landscpframe_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.shadowColor = color;
        // A radius of 0.01 gives a nearly sharp shadow, offset 3 px left and 3 px down.
        activity.previewText.setShadowLayer(0.01f, -3f, 3f, color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {}
}
