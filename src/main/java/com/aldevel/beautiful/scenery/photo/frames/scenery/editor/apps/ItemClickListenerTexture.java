/*
 * Routes sticker-list taps by the substrings in the tapped name. Taps are ignored while textLayout
 * is shown, and any name containing "thumb_photoframe_" is ignored as well.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.OnStickerClickListener;

class ItemClickListenerTexture implements OnStickerClickListener {
    final Activity_Main activity;

    ItemClickListenerTexture(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerClick(View v, String name) {
        if (this.activity.textLayout.getVisibility() == View.GONE && !name.contains("thumb_photoframe_")) {
            // The checks run in order and the first match wins. A name containing both
            // "frame_sticker_" and "snap_" therefore takes the frame path.
            if (name.contains("frame_sticker_")) {
                this.activity.addFrameSticker(name);
            } else if (name.contains("sticker_type_text_")) {
                // Five prefixes all lead to addSticker; "sticker_type_love_3" is one example. A
                // name that matches no prefix adds nothing.
                this.activity.addSticker(name);
            } else if (name.contains("snap_")) {
                this.activity.addSticker(name);
            } else if (name.contains("sticker_type_love_")) {
                this.activity.addSticker(name);
            } else if (name.contains("sticker_type_sparkle_")) {
                this.activity.addSticker(name);
            } else if (name.contains("sticker_type_sticker_")) {
                this.activity.addSticker(name);
            }
        }
    }
}
