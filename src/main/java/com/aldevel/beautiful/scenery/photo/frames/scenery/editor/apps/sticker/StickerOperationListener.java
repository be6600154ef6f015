/*
 * Callbacks StickerView makes when a sticker is added or picked, and when a drag, pinch or flip
 * has finished.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

/**
 * What StickerView reports about its stickers.
 */
public interface StickerOperationListener {

    void onStickerAdded(Sticker sticker);

    void onStickerSelected(Sticker sticker);

    void onStickerDragged(Sticker sticker);

    void onStickerZoomed(Sticker sticker);

    void onStickerRotated(Sticker sticker);

    void onStickerFlipped(Sticker sticker);
}
