package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

/**
 * Sends the picture and the share link to the WhatsApp app.
 */
class WhatsappShareListener extends ShareAllListener {

    WhatsappShareListener(Kindlenewclass12 activity) {
        super(activity, "com.whatsapp");
    }
}
