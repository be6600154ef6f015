/*
 * Click handler that makes the activity's sticker grid adapter select StickerCategory.THIRD; it
 * keeps only the activity it was built with.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.StickerCategory;

/**
 * Switches Activity_Main's sticker grid to the third category.
 */
class StickerThreeClickListener implements View.OnClickListener {
    final Activity_Main activity;

    StickerThreeClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so one instance can serve any number of views.
        activity.stickerGridAdapter.selectCategory(StickerCategory.THIRD);
    }
}
