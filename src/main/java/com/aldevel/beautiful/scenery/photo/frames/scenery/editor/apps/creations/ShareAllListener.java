package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

import android.content.Intent;
import android.view.View;

import java.io.File;

/**
 * Sends the picture and the share link to whichever app the user picks, or to the one app that a
 * subclass names.
 */
class ShareAllListener implements View.OnClickListener {

    final Kindlenewclass12 activity;
    private final String packageName;

    ShareAllListener(Kindlenewclass12 activity) {
        this(activity, null);
    }

    ShareAllListener(Kindlenewclass12 activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Kindlenewclass12.getMediaUri(activity, new File(activity.imagePath)));
        intent.putExtra(Intent.EXTRA_TEXT, activity.shareLink);
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}
