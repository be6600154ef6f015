/*
 * Forwards each tap to the activity's cycleAlignMode; the listener keeps only the activity
 * reference.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

class CycleAlignClickListener implements View.OnClickListener {
    final Landscpframe_Main activity;
    
    CycleAlignClickListener(Landscpframe_Main landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    public void onClick(View v) {
    	activity.cycleAlignMode();
    }
}
