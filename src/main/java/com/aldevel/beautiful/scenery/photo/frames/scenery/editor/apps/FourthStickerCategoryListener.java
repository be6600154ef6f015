/*
 * Makes the activity's stickerAdapter select StickerCategory.FOURTH on each tap; it has the same
 * shape as the first, second and third category listeners.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.StickerCategory;

/**
 * OnClickListener for the fourth sticker category.
 */
class FourthStickerCategoryListener implements View.OnClickListener {
    final Landscpframe_Main activity;

    FourthStickerCategoryListener(Landscpframe_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stickerAdapter.selectCategory(StickerCategory.FOURTH);
    }
}
