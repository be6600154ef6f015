/*
 * Click handler that dismisses the given dialog and then finishes the MainActivity that owns it.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.app.Dialog;
import android.view.View;

class DismissAndExitListener implements View.OnClickListener {
    private final Dialog dialog;
    final MainActivity activity;

    DismissAndExitListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the activity finishes.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
