package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.bitmap.util.BitmapScaler;

/**
 * Hides both frame panels, transforms the original bitmap and refreshes the preview.
 */
class FlipClickListener implements View.OnClickListener {
    final Landscpframe_Main activity;

    FlipClickListener(Landscpframe_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.frameRecyclerView.setVisibility(View.GONE);
        activity.frameScroll.setVisibility(View.GONE);
        // originalBitmap is overwritten with its mirror image, so each click flips it back again.
        // The preview then refreshes from frameBitmap.
        activity.originalBitmap = BitmapScaler.transform(activity.originalBitmap, true, false);
        activity.applyFilterBitmap(activity.frameBitmap);
    }
}
