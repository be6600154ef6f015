/*
 * Each row is an ImageView built in code, size square with 4 dp side margins. Binding puts the
 * asset path in the tag and sets the bitmap BitmapLoader.decodeAsset returns for that path. The
 * adapter is the one click listener for all rows and reports the tag.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.bitmap.util.BitmapLoader;

/**
 * A strip of square thumbnails decoded from assets; a tap reports the asset's path.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ItemHolder> implements View.OnClickListener {

    private final String[] assetPaths;
    private final Context context;
    private final int size;
    private final int margin;
    private OnStickerClickListener listener;

    public ThumbnailAdapter(String[] assetPaths, Context context) {
        // 64 dp by default. The package constructor lets FilterAdapter pass its strip height
        // instead.
        this(assetPaths, context, ItemHolder.dp(context, 64));
    }

    ThumbnailAdapter(String[] assetPaths, Context context, int size) {
        this.assetPaths = assetPaths;
        this.context = context;
        this.size = size;
        margin = ItemHolder.dp(context, 4);
    }

    public void setOnItemClickListener(OnStickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // FIT_CENTER keeps the image's aspect ratio inside the square cell.
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setOnClickListener(this);
        return new ItemHolder(view, size, size, margin);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Decoding runs on every bind, also for reused views. The size is passed as the target for
        // both sides, e.g. 192 by 192 px for 64 dp at density 3.
        holder.itemView.setTag(assetPaths[position]);
        ((ImageView) holder.itemView).setImageBitmap(
                BitmapLoader.decodeAsset(context, new int[]{size, size}, assetPaths[position]));
    }

    @Override
    public int getItemCount() {
        return assetPaths.length;
    }

    @Override
    public void onClick(View view) {
        // Taps made before a listener is set are dropped.
        if (listener != null) {
            listener.onStickerClick(view, (String) view.getTag());
        }
    }
}
