/*
 * Redraws the preview text's shadow using shadowColor's RGB, with the seek bar progress as its
 * alpha. Tracking start and stop are ignored.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.graphics.Color;
import android.widget.SeekBar;

class ShadowAlphaListener implements SeekBar.OnSeekBarChangeListener {
    final Landscpframe_Main activity;
    
    ShadowAlphaListener(Landscpframe_Main landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progressValues, boolean fromUser) {
    	// A radius of 0 would remove the shadow layer, so 0.01 keeps a hard-edged shadow offset 3
    	// px left and 3 px down. For example, progress 0 makes it fully transparent.
    	activity.previewText.setShadowLayer(0.01F, -3, 3,Color.argb(progressValues,Color.red(activity.shadowColor),Color.green(activity.shadowColor),Color.blue(activity.shadowColor)));
    }
}
