package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter;

import android.view.View;

/**
 * Told of a thumbnail (asset path) tapped in ThumbnailAdapter.
 */
public interface OnStickerClickListener {

    void onStickerClick(View view, String item);
}
