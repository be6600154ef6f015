package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.R;

/**
 * The sticker dialog's grid: one cell per sticker drawable; a tapped cell is handed to the
 * listener.
 */
public class StickerGridAdapter extends GridCellAdapter<Integer> {
    private final StickerListener listener;

    public StickerGridAdapter(Context context, int rowLayout, Integer[] drawables, StickerListener listener) {
        super(context, rowLayout, drawables);
        this.listener = listener;
    }

    /**
     * Shows the stickers of another tab.
     */
    public void selectCategory(StickerCategory category) {
        items = category.drawables;
        notifyDataSetChanged();
    }

    @Override
    void bind(View cell, Integer drawable) {
        ((ImageView) cell.findViewById(R.id.stk_cell_image)).setImageResource(drawable);
        ((TextView) cell.findViewById(R.id.stk_cell_text)).setText("");
    }

    @Override
    void onCellClick(Integer drawable) {
        listener.onStickerSelected(drawable);
    }
}
