/*
 * Stores the Activity_Main passed at construction, and its onClick ignores both that reference and
 * the clicked view, so a tap has no effect here.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

/**
 * OnClickListener for Activity_Main that does nothing.
 */
class ActivityMainIdleClickListener implements View.OnClickListener {
    final Activity_Main activity;

    ActivityMainIdleClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {}
}
