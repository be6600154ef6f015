package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.R;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.EditorColorListener;

/**
 * The text dialog's background colour grid: one swatch per "#rrggbb" item; a tapped swatch is
 * handed to the listener. The marker "#f2f1f0" is labelled "Pick" (opens the colour picker) and
 * "#123123" "None" (clears the colour). The text and shadow colour grids extend it.
 */
public class ColorSwatchAdapter extends GridCellAdapter<String> {
    final EditorColorListener listener;

    public ColorSwatchAdapter(Context context, int rowLayout, String[] items, EditorColorListener listener) {
        super(context, rowLayout, items);
        this.listener = listener;
    }

    /**
     * Hands a tapped colour to the listener.
     */
    void pick(int color) {
        listener.onBackgroundColorChanged(color);
    }

    /**
     * The word shown on a swatch: only the markers get one.
     */
    String label(String item) {
        if (item.equals("#f2f1f0")) {
            return "Pick";
        }
        return item.equals("#123123") ? "None" : "";
    }

    @Override
    void bind(View cell, String item) {
        int color = Color.parseColor(item);
        ((ImageView) cell.findViewById(R.id.stk_cell_image)).setImageDrawable(new ColorDrawable(color));
        TextView text = (TextView) cell.findViewById(R.id.stk_cell_text);
        text.setText(label(item));
        // Dark text on light swatches, white on dark ones.
        boolean light = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000;
        text.setTextColor(light ? Color.BLACK : Color.WHITE);
    }

    @Override
    void onCellClick(String item) {
        pick(Color.parseColor(item));
    }
}
