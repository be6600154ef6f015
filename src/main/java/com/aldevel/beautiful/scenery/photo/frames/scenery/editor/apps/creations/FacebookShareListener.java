package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

/**
 * Sends the picture and the share link to the Facebook app.
 */
class FacebookShareListener extends ShareAllListener {

    FacebookShareListener(Kindlenewclass12 activity) {
        super(activity, "com.facebook.katana");
    }
}
