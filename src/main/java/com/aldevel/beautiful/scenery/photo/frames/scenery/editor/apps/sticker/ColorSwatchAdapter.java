package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.R;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.EditorColorListener;

/**
 * The text dialog's background colour grid: one swatch per "#rrggbb" item; a tapped swatch is
 * handed to the listener. The marker "#f2f1f0" is labelled "Pick" (opens the colour picker) and
 * "#123123" "None" (clears the colour). The text and shadow colour grids extend it.
 */
public class ColorSwatchAdapter extends BaseAdapter {
    private final Context context;
    private final int rowLayout;
    private final String[] items;
    final EditorColorListener listener;

    public ColorSwatchAdapter(Context context, int rowLayout, String[] items, EditorColorListener listener) {
        this.context = context;
        this.rowLayout = rowLayout;
        this.items = items;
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
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(rowLayout, parent, false);
        int color = Color.parseColor(items[position]);
        ((ImageView) cell.findViewById(R.id.stk_cell_image)).setImageDrawable(new ColorDrawable(color));
        TextView text = (TextView) cell.findViewById(R.id.stk_cell_text);
        text.setText(label(items[position]));
        // Dark text on light swatches, white on dark ones.
        boolean light = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000;
        text.setTextColor(light ? Color.BLACK : Color.WHITE);
        cell.setOnClickListener(new SwatchClickListener(this, color));
        return cell;
    }

    private static final class SwatchClickListener implements View.OnClickListener {
        private final ColorSwatchAdapter adapter;
        private final int color;

        SwatchClickListener(ColorSwatchAdapter adapter, int color) {
            this.adapter = adapter;
            this.color = color;
        }

        @Override
        public void onClick(View v) {
            adapter.pick(color);
        }
    }
}
