/*
 * Click handler bound to an Activity_Main; it keeps the activity reference it is given, and its
 * onClick changes no view or field.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

/**
 * Another OnClickListener for Activity_Main that does nothing.
 */
class ActivityMainEmptyClickListener implements View.OnClickListener {
    final Activity_Main activity;

    ActivityMainEmptyClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {}
}
