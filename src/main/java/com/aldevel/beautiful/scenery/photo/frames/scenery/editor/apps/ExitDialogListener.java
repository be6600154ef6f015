/*
 * Dialog button handler that leaves the current screen: it starts MainActivity, then finishes the
 * stored activity.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final Activity activity;
    
    ExitDialogListener(Activity landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    @SuppressLint("InlinedApi")
	public void onClick(DialogInterface dialog, int which) {
    	// Any exception is swallowed. If startActivity throws, finish is never reached and the
    	// current screen stays.
    	try {
    		Intent i = new Intent(activity,MainActivity.class);
    		activity.startActivity(i);
    		activity.finish();
    	}catch (Exception e) {
		}
    }
}
