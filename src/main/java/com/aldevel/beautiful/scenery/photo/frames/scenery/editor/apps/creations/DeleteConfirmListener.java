package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.SceneryEditorApp;

import java.io.File;

/**
 * Confirm handler: deletes the file at SceneryEditorApp.imagePath, the creation Kindlenewclass6 is
 * showing. The toast appears only if the delete succeeds, but the activity finishes either way.
 */
class DeleteConfirmListener implements View.OnClickListener {

    final Kindlenewclass6 activity;
    private final Dialog dialog;

    DeleteConfirmListener(Kindlenewclass6 activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        File imageFile = new File(SceneryEditorApp.imagePath);
        if (imageFile.delete()) {
            Toast.makeText(activity, "Photo Deleted.", Toast.LENGTH_SHORT)
                    .show();
        }
        activity.finish();
    }
}
