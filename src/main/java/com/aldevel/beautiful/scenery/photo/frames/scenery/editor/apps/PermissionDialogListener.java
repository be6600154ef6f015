/*
 * Click handler for a MainActivity dialog; any tap on the view it is attached to dismisses the
 * Dialog supplied at construction.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.app.Dialog;
import android.view.View;

/**
 * OnClickListener that dismisses the given dialog.
 */
class PermissionDialogListener implements View.OnClickListener {
    final MainActivity activity;
    private final Dialog dialog;

    PermissionDialogListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
