/*
 * Cancel handler for the delete dialog in Kindlenewclass6: it only dismisses the dialog and leaves
 * the file and the activity as they were.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final Kindlenewclass6 activity;
    private final Dialog dialog;

    DismissDialogListener(Kindlenewclass6 activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();
    }

}
