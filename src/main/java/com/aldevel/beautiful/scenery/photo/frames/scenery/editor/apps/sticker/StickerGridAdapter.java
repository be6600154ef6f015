package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.R;

/**
 * The sticker dialog's grid: one cell per sticker drawable; a tapped cell is handed to the
 * listener.
 */
public class StickerGridAdapter extends BaseAdapter {
    private final Context context;
    private final int rowLayout;
    private final StickerListener listener;
    private int[] drawables;

    public StickerGridAdapter(Context context, int rowLayout, int[] drawables, StickerListener listener) {
        this.context = context;
        this.rowLayout = rowLayout;
        this.drawables = drawables;
        this.listener = listener;
    }

    /**
     * Shows the stickers of another tab.
     */
    public void selectCategory(StickerCategory category) {
        drawables = category.drawables;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return drawables.length;
    }

    @Override
    public Object getItem(int position) {
        return drawables[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(rowLayout, parent, false);
        ((ImageView) cell.findViewById(R.id.stk_cell_image)).setImageResource(drawables[position]);
        ((TextView) cell.findViewById(R.id.stk_cell_text)).setText("");
        cell.setOnClickListener(new CellClickListener(listener, drawables[position]));
        return cell;
    }

    private static final class CellClickListener implements View.OnClickListener {
        private final StickerListener listener;
        private final int drawable;

        CellClickListener(StickerListener listener, int drawable) {
            this.listener = listener;
            this.drawable = drawable;
        }

        @Override
        public void onClick(View v) {
            listener.onStickerSelected(drawable);
        }
    }
}
