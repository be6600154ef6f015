/*
 * Reacts to sticker events from the Landscpframe_Main sticker view. Only selection does anything,
 * and only for a BitmapSticker: it becomes stickerView's current sticker, then the view is
 * redrawn. Add, flip, drag, zoom and rotate events are accepted and ignored.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.BitmapSticker;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.Sticker;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.StickerOperationListener;

/**
 * Sticker listener that makes a selected bitmap sticker the current one.
 */
class LandscapeStickerListener implements StickerOperationListener {
    final Landscpframe_Main activity;

    LandscapeStickerListener(Landscpframe_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        // Any other Sticker subtype leaves the current sticker unchanged.
        if (sticker instanceof BitmapSticker) {
            activity.stickerView.setCurrentSticker(sticker);
            // invalidate schedules a redraw so the new current sticker is drawn.
            activity.stickerView.invalidate();
        }
    }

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
