/*
 * Recolours the preview text's background while the bar moves, keeping the red, green and blue of
 * activity.textBackgroundColor and taking only the alpha from the progress.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.graphics.Color;
import android.widget.SeekBar;

/**
 * The bar's progress (0-255) becomes the alpha of the preview's background colour.
 */
class ActivityMainBackgroundAlphaListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_Main activity;

    ActivityMainBackgroundAlphaListener(Activity_Main activity) {
        this.activity = activity;
    }

    /**
     * The start and stop hooks are empty, so the colour follows the bar live during a drag rather
     * than on release.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any alpha already in textBackgroundColor is dropped. For example, progress 128 over pure
        // red gives 0x80FF0000, half-transparent red.
        activity.previewText.setBackgroundColor(Color.argb(progress, Color.red(activity.textBackgroundColor), Color.green(activity.textBackgroundColor), Color.blue(activity.textBackgroundColor)));
    }
}
