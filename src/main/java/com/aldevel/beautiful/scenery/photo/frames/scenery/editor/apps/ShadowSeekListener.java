/*
 * Redraws the preview text's shadow while the bar moves, keeping the RGB of
 * activity.textShadowColor and taking the alpha from the progress.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.graphics.Color;
import android.widget.SeekBar;

/**
 * The bar's progress (0-255) becomes the alpha of the preview's shadow colour.
 */
class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_Main activity;

    ShadowSeekListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Radius 0.01 with offset (-3, 3) gives a near-sharp shadow three pixels left and down.
        // For example, progress 64 over pure blue gives 0x400000FF.
        activity.previewText.setShadowLayer(0.01F, -3, 3, Color.argb(progress, Color.red(activity.textShadowColor), Color.green(activity.textShadowColor), Color.blue(activity.textShadowColor)));
    }
}
