/*
 * Sets the activity's frameImageView to the scanryframe1 drawable on each tap, replacing any frame
 * shown before; listeners 2 to 5 differ only in the drawable.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

/**
 * OnClickListener for frame 1.
 */
class FrameSelectListener1 implements View.OnClickListener {
    final Landscpframe_Main activity;

    FrameSelectListener1(Landscpframe_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.frameImageView.setImageResource(R.drawable.scanryframe1);
    }
}
