/*
 * Receives the sticker events from Activity_Main's sticker view and reacts only to selection. Of
 * the six callbacks, just onStickerSelected has a body.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.BitmapSticker;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.Sticker;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.StickerOperationListener;

/**
 * As LandscapeStickerListener, for Activity_Main: a selected bitmap sticker becomes the current
 * one; the other reports need nothing.
 */
class StickerEventListener implements StickerOperationListener {
    final Activity_Main activity;

    StickerEventListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        // For any other Sticker type, this listener does nothing.
        if (sticker instanceof BitmapSticker) {
            activity.stickerView.setCurrentSticker(sticker);
            // invalidate makes the view redraw so that the newly current sticker shows straight
            // away.
            activity.stickerView.invalidate();
        }
    }

    /**
     * Adding, flipping, dragging, zooming and rotating are left to the sticker view itself.
     */
    @Override
    public void onStickerAdded(Sticker sticker) {}

    @Override
    public void onStickerFlipped(Sticker sticker) {}

    @Override
    public void onStickerDragged(Sticker sticker) {}

    @Override
    public void onStickerZoomed(Sticker sticker) {}

    @Override
    public void onStickerRotated(Sticker sticker) {}
}
