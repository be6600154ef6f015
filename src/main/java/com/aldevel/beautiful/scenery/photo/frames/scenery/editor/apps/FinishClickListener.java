/*
 * Click handler that finishes the backads activity it was created with, which closes that screen.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final backads activity;

    FinishClickListener(backads activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
