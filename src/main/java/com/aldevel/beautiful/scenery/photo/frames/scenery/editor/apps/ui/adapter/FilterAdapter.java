package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.bitmap.util.BitmapLoader;

/**
 * The filter previews: square thumbnails as high as the strip (itemSize), decoded from assets; a
 * tap reports the asset's path.
 */
public class FilterAdapter extends RecyclerView.Adapter<ItemHolder> implements View.OnClickListener {

    private final String[] assetPaths;
    private final Context context;
    private final int itemSize;
    private final int margin;
    private OnPicEffectClickListener listener;

    public FilterAdapter(String[] assetPaths, Context context, int itemSize) {
        this.assetPaths = assetPaths;
        this.context = context;
        this.itemSize = itemSize;
        margin = ItemHolder.dp(context, 4);
    }

    public void setOnItemClickListener(OnPicEffectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setOnClickListener(this);
        return new ItemHolder(view, itemSize, itemSize, margin);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.itemView.setTag(assetPaths[position]);
        ((ImageView) holder.itemView).setImageBitmap(
                BitmapLoader.decodeAsset(context, new int[]{itemSize, itemSize}, assetPaths[position]));
    }

    @Override
    public int getItemCount() {
        return assetPaths.length;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onPicEffectClick(view, (String) view.getTag());
        }
    }
}
