package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

import android.content.Intent;
import android.view.View;

import java.io.File;

/**
 * Sends the picture and the share link to WhatsApp.
 */
class WhatsappShareListener implements View.OnClickListener {

    final Kindlenewclass12 activity;

    WhatsappShareListener(Kindlenewclass12 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Kindlenewclass12.getMediaUri(activity, new File(activity.imagePath)));
        intent.putExtra(Intent.EXTRA_TEXT, activity.shareLink);
        intent.setPackage("com.whatsapp");
        activity.startActivity(intent);
    }
}
