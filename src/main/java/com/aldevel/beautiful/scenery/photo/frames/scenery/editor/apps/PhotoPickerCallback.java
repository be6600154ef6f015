/*
 * Receives EasyImage results for MainActivity. Picked files go to handlePickedPhotos, errors are
 * only printed, and a cancelled camera capture has its leftover file deleted.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

class PhotoPickerCallback extends DefaultCallback {
    final MainActivity activity;

    PhotoPickerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
        // The error is printed and no other action is taken, so the user gets no feedback.
        e.printStackTrace();
    }

    @Override
    public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
        // The whole list is passed as received, so MainActivity must cope with one or more files.
        this.activity.handlePickedPhotos(imageFiles);
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
        // A cancelled camera capture leaves an empty file behind
        if (source == EasyImage.ImageSource.CAMERA) {
            File photoFile = EasyImage.lastlyTakenButCanceledPhoto(this.activity);
            // The null check covers the case where EasyImage has no cancelled photo to return.
            if (photoFile != null) {
                photoFile.delete();
            }
        }
    }
}
