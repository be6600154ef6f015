/*
 * Paints the preview text's background in stickerBackgroundColor, using the seek bar progress as
 * its alpha. Start and stop of tracking do nothing.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.graphics.Color;
import android.widget.SeekBar;

class BackgroundAlphaListener implements SeekBar.OnSeekBarChangeListener {
    final Landscpframe_Main activity;
    
    BackgroundAlphaListener(Landscpframe_Main landscpframe_Main) {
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
    	// Only the RGB of stickerBackgroundColor is kept and the progress replaces its alpha. For
    	// example, progress 128 on 0xFF336699 gives 0x80336699.
    	activity.previewText.setBackgroundColor(Color.argb(progressValues,Color.red(activity.stickerBackgroundColor),Color.green(activity.stickerBackgroundColor),Color.blue(activity.stickerBackgroundColor)));
    }
}
