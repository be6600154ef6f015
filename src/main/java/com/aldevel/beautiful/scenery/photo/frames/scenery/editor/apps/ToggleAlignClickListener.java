/*
 * Click handler that forwards each tap to the activity's toggleAlign, which switches the text
 * alignment.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

class ToggleAlignClickListener implements View.OnClickListener {
    final Activity_Main activity;

    ToggleAlignClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any alignment state is kept by Activity_Main; this listener holds none.
        this.activity.toggleAlign();
    }
}
