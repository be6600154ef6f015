package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.ImageStickerView;

/**
 * Implemented by the editors: a sticker picked in the sticker dialog's grid, and a touch on the
 * photo layer.
 */
public interface StickerListener {

    void onStickerSelected(int resourceId);

    void onImageStickerSelected(ImageStickerView stickerView);
}
