package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

import android.content.Context;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.EditorColorListener;

/**
 * The text dialog's text colour grid. Its only marker is "#123123", labelled "Pick": the editor
 * opens the colour picker for it.
 */
public class TextColorGridAdapter extends ColorSwatchAdapter {

    public TextColorGridAdapter(Context context, int rowLayout, String[] items, EditorColorListener listener) {
        super(context, rowLayout, items, listener);
    }

    @Override
    void pick(int color) {
        listener.onTextColorChanged(color);
    }

    @Override
    String label(String item) {
        return item.equals("#123123") ? "Pick" : "";
    }
}
