package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder of every strip adapter here: one view of a fixed size, spaced by a margin on its
 * left and right. The adapters keep the item's String in the view's tag.
 */
final class ItemHolder extends RecyclerView.ViewHolder {

    ItemHolder(View view, int width, int height, int margin) {
        super(view);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, height);
        params.setMargins(margin, 0, margin, 0);
        view.setLayoutParams(params);
    }

    /**
     * dp to pixels.
     */
    static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
