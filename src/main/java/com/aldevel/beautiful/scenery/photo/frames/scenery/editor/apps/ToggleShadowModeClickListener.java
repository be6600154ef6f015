/*
 * Forwards each tap to the activity's toggleShadowMode; the listener holds only the activity
 * reference and ignores the tapped view.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

class ToggleShadowModeClickListener implements View.OnClickListener {
    final Landscpframe_Main activity;
    
    ToggleShadowModeClickListener(Landscpframe_Main landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    public void onClick(View v) {
    	activity.toggleShadowMode();
    }
}
