/*
 * Click listener holding an Activity_Main, whose onClick returns at once and changes nothing.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

class NoOpClickListenerO implements View.OnClickListener {
    final Activity_Main activity;

    NoOpClickListenerO(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
