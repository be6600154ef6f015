/*
 * Makes the activity's stickerAdapter select StickerCategory.SECOND on each tap; it has the same
 * shape as the first, third and fourth category listeners.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.StickerCategory;

/**
 * OnClickListener for the second sticker category.
 */
class SecondStickerCategoryListener implements View.OnClickListener {
    final Landscpframe_Main activity;

    SecondStickerCategoryListener(Landscpframe_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stickerAdapter.selectCategory(StickerCategory.SECOND);
    }
}
