/*
 * Click handler for a Landscpframe_Main; it stores the activity it is given, and a tap on its view
 * changes neither that activity nor the view.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

/**
 * Another OnClickListener for Landscpframe_Main that does nothing.
 */
class LandscapeEmptyClickListener implements View.OnClickListener {
    final Landscpframe_Main activity;

    LandscapeEmptyClickListener(Landscpframe_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {}
}
