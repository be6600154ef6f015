/*
 * Click handler that forwards each tap to the activity's toggleShadow, which switches the text
 * shadow.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

class ToggleShadowClickListener implements View.OnClickListener {
    final Activity_Main activity;

    ToggleShadowClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any shadow state is kept by Activity_Main; this listener holds none.
        this.activity.toggleShadow();
    }
}
