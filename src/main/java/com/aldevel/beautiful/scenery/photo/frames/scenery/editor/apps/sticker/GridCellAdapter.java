/*
 * Base for grid adapters where each cell shows one element of the items array. getView reuses the
 * recycled cell or inflates rowLayout, lets the subclass fill it through bind, and sets a listener
 * that sends that element to onCellClick. Subclasses may replace items; they must then call
 * notifyDataSetChanged so the count and cells follow.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The body of the dialogs' grid adapters: one cell per item, inflated from the row layout and
 * filled by bind; a tapped cell's item goes to onCellClick.
 */
abstract class GridCellAdapter<T> extends BaseAdapter {
    final Context context;
    private final int rowLayout;
    /**
     * Not final, because StickerGridAdapter.selectCategory swaps in another tab's array.
     */
    T[] items;

    GridCellAdapter(Context context, int rowLayout, T[] items) {
        this.context = context;
        this.rowLayout = rowLayout;
        this.items = items;
    }

    abstract void bind(View cell, T item);

    abstract void onCellClick(T item);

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
        // Ids are positions, so the same id names another element after items is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell still holds the old element's content and listener, so bind and the
        // listener are redone for every position. The cell is inflated unattached because the grid
        // adds it itself.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(rowLayout, parent, false);
        bind(cell, items[position]);
        // The listener keeps the element itself, not the position.
        cell.setOnClickListener(new CellClickListener<T>(this, items[position]));
        return cell;
    }

    private static final class CellClickListener<T> implements View.OnClickListener {
        private final GridCellAdapter<T> adapter;
        private final T item;

        CellClickListener(GridCellAdapter<T> adapter, T item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            adapter.onCellClick(item);
        }
    }
}
