package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.R;

/**
 * The sticker dialog's tabs, each with the drawables its grid shows.
 */
public enum StickerCategory {
    FIRST(R.drawable.stk_first_1, R.drawable.stk_first_2, R.drawable.stk_first_3, R.drawable.stk_first_4),
    SECOND(R.drawable.stk_second_1, R.drawable.stk_second_2, R.drawable.stk_second_3, R.drawable.stk_second_4),
    THIRD(R.drawable.stk_third_1, R.drawable.stk_third_2, R.drawable.stk_third_3, R.drawable.stk_third_4),
    FOURTH(R.drawable.stk_fourth_1, R.drawable.stk_fourth_2, R.drawable.stk_fourth_3, R.drawable.stk_fourth_4);

    /** What the grid shows when the dialog opens: the first tab's stickers. */
    public static final Integer[] resources = FIRST.drawables;

    final Integer[] drawables;

    StickerCategory(Integer... drawables) {
        this.drawables = drawables;
    }
}
