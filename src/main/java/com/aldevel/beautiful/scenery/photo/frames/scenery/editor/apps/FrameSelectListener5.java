/*
 * Loads the scanryframe5 drawable into the activity's frameImageView when tapped; of the five
 * frame listeners, the one tapped last determines the visible frame.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

/**
 * OnClickListener for frame 5.
 */
class FrameSelectListener5 implements View.OnClickListener {
    final Landscpframe_Main activity;

    FrameSelectListener5(Landscpframe_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.frameImageView.setImageResource(R.drawable.scanryframe5);
    }
}
