/*
 * Click listener that takes taps without doing anything, so a view it is attached to stays
 * clickable but inert.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final Activity_Main activity;
    
    EmptyClickListener(Activity_Main activityMain) {
        activity = activityMain;
    }

    @Override
    public void onClick(View v) {
    }
}
