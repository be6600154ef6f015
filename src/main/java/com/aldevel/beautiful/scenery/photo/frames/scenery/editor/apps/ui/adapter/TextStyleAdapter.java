package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * The text colour swatches; a tap reports the colour ("#rrggbb").
 */
public class TextStyleAdapter extends RecyclerView.Adapter<ItemHolder> implements View.OnClickListener {

    private final String[] colours;
    private final Context context;
    private OnTextStyleClickListener listener;

    public TextStyleAdapter(String[] colours, Context context) {
        this.colours = colours;
        this.context = context;
    }

    public void setOnTextStyleClickListener(OnTextStyleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(context);
        view.setOnClickListener(this);
        int size = ItemHolder.dp(context, 40);
        return new ItemHolder(view, size, size, ItemHolder.dp(context, 4));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.itemView.setTag(colours[position]);
        holder.itemView.setBackgroundColor(Color.parseColor(colours[position]));
    }

    @Override
    public int getItemCount() {
        return colours.length;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onTextStyleClick(view, (String) view.getTag());
        }
    }
}
