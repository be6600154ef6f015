/*
 * Click handler for a MainActivity dialog button; whichever view is clicked, the Dialog passed at
 * construction is the one dismissed.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.app.Dialog;
import android.view.View;

/**
 * OnClickListener that dismisses the given dialog.
 */
class ExitCancelListener implements View.OnClickListener {
    final MainActivity activity;
    private final Dialog dialog;

    ExitCancelListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
