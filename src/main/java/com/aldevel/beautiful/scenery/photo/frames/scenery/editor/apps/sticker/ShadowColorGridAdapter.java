package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

import android.content.Context;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.EditorColorListener;

/**
 * The text dialog's shadow colour grid, with the background grid's markers and labels.
 */
public class ShadowColorGridAdapter extends ColorSwatchAdapter {

    public ShadowColorGridAdapter(Context context, int rowLayout, String[] items, EditorColorListener listener) {
        super(context, rowLayout, items, listener);
    }

    @Override
    void pick(int color) {
        listener.onShadowColorChanged(color);
    }
}
