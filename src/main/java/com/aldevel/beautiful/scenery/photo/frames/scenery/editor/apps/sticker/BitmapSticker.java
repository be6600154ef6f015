package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

/**
 * A sticker showing a bitmap. The sticker listeners test for it; nothing here makes one.
 */
public abstract class BitmapSticker extends Sticker {
}
