/*
 * Puts the scanryframe2 drawable into the activity's frameImageView on each tap, so the last frame
 * listener tapped decides the frame that is shown.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

/**
 * OnClickListener for frame 2.
 */
class FrameSelectListener2 implements View.OnClickListener {
    final Landscpframe_Main activity;

    FrameSelectListener2(Landscpframe_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.frameImageView.setImageResource(R.drawable.scanryframe2);
    }
}
