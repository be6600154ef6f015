package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter;

import android.content.Context;
import android.view.View;

/**
 * The filter previews: square thumbnails as high as the strip (itemSize), decoded from assets; a
 * tap reports the asset's path.
 */
public class FilterAdapter extends ThumbnailAdapter {

    public FilterAdapter(String[] assetPaths, Context context, int itemSize) {
        super(assetPaths, context, itemSize);
    }

    public void setOnItemClickListener(final OnPicEffectClickListener listener) {
        setOnItemClickListener(new OnStickerClickListener() {
            @Override
            public void onStickerClick(View view, String assetPath) {
                listener.onPicEffectClick(view, assetPath);
            }
        });
    }
}
