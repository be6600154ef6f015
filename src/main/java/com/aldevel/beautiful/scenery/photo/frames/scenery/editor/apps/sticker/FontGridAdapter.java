package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.R;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.EditorColorListener;

/**
 * The text dialog's font grid: items are font asset paths, each cell shows a sample in its font;
 * a tapped cell hands its path to the listener.
 */
public class FontGridAdapter extends GridCellAdapter<String> {
    private final EditorColorListener listener;

    public FontGridAdapter(Context context, int rowLayout, String[] items, EditorColorListener listener) {
        super(context, rowLayout, items);
        this.listener = listener;
    }

    @Override
    void bind(View cell, String fontPath) {
        TextView text = (TextView) cell.findViewById(R.id.stk_cell_text);
        text.setText("Abc");
        text.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
    }

    @Override
    void onCellClick(String fontPath) {
        listener.onFontSelected(fontPath);
    }
}
