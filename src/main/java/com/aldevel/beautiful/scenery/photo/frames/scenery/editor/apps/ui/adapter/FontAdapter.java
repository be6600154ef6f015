/*
 * Each row is a TextView built in code that shows "Abc" at 72 by 48 dp with 4 dp side margins.
 * Binding puts the font's asset path in the tag and sets the typeface loaded from that path. The
 * adapter is the one click listener for all rows and reports the tag, so a tap gives the path
 * bound to that row now.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The fonts, each shown as "Abc" set in it; a tap reports the font's asset path.
 */
public class FontAdapter extends RecyclerView.Adapter<ItemHolder> implements View.OnClickListener {

    private final String[] fontAssetPaths;
    private final Context context;
    private OnFontClickListener listener;

    public FontAdapter(String[] fontAssetPaths, Context context) {
        this.fontAssetPaths = fontAssetPaths;
        this.context = context;
    }

    public void setOnItemClickListener(OnFontClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setText("Abc");
        // The unit is sp, so the text follows the user's font scale.
        view.setTextSize(20);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(this);
        // At density 2 this gives 144 by 96 px with 8 px on each side.
        return new ItemHolder(view, ItemHolder.dp(context, 72), ItemHolder.dp(context, 48),
                ItemHolder.dp(context, 4));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The font is read from assets on every bind, also when a view that scrolled out is
        // reused.
        holder.itemView.setTag(fontAssetPaths[position]);
        ((TextView) holder.itemView).setTypeface(
                Typeface.createFromAsset(context.getAssets(), fontAssetPaths[position]));
    }

    @Override
    public int getItemCount() {
        return fontAssetPaths.length;
    }

    @Override
    public void onClick(View view) {
        // Taps made before a listener is set are dropped.
        if (listener != null) {
            listener.onFontClick(view, (String) view.getTag());
        }
    }
}
