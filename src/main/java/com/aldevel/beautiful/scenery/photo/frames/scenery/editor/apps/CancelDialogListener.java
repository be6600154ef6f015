/*
 * Dialog button handler that cancels the dialog it belongs to. The click does not touch the stored
 * activity.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.app.Activity;
import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final Activity activity;
    
    CancelDialogListener(Activity landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	dialog.cancel();
    }
}
