/*
 * Each row is a plain View built in code, itemSize square with 2 dp side margins. Binding puts the
 * colour string in the tag and paints it as the background. The adapter is the one click listener
 * for all rows and reads the tag back, so a tap reports the colour bound to that row now.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Square colour swatches as high as the strip (itemSize); a tap reports the colour ("#rrggbb").
 */
public class ColorAdapter extends RecyclerView.Adapter<ItemHolder> implements View.OnClickListener {

    private final String[] colours;
    private final Context context;
    private final int itemSize;
    private OnColorClickListener listener;

    public ColorAdapter(String[] colours, Context context, int itemSize) {
        this.colours = colours;
        this.context = context;
        this.itemSize = itemSize;
    }

    public void setOnItemClickListener(OnColorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(context);
        view.setOnClickListener(this);
        return new ItemHolder(view, itemSize, itemSize, ItemHolder.dp(context, 2));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.itemView.setTag(colours[position]);
        // Color.parseColor throws IllegalArgumentException on a string it can't read, such as one
        // without the leading '#'.
        holder.itemView.setBackgroundColor(Color.parseColor(colours[position]));
    }

    @Override
    public int getItemCount() {
        return colours.length;
    }

    @Override
    public void onClick(View view) {
        // Taps made before a listener is set are dropped.
        if (listener != null) {
            listener.onColorClick(view, (String) view.getTag());
        }
    }
}
