package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.R;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.EditorColorListener;

/**
 * The text dialog's font grid: items are font asset paths, each cell shows a sample in its font;
 * a tapped cell hands its path to the listener.
 */
public class FrameStickerAdapter extends BaseAdapter {
    private final Context context;
    private final int rowLayout;
    private final String[] items;
    private final EditorColorListener listener;

    public FrameStickerAdapter(Context context, int rowLayout, String[] items, EditorColorListener listener) {
        this.context = context;
        this.rowLayout = rowLayout;
        this.items = items;
        this.listener = listener;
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
        TextView text = (TextView) cell.findViewById(R.id.stk_cell_text);
        text.setText("Abc");
        text.setTypeface(Typeface.createFromAsset(context.getAssets(), items[position]));
        cell.setOnClickListener(new FontClickListener(listener, items[position]));
        return cell;
    }

    private static final class FontClickListener implements View.OnClickListener {
        private final EditorColorListener listener;
        private final String fontPath;

        FontClickListener(EditorColorListener listener, String fontPath) {
            this.listener = listener;
            this.fontPath = fontPath;
        }

        @Override
        public void onClick(View v) {
            listener.onFontSelected(fontPath);
        }
    }
}
