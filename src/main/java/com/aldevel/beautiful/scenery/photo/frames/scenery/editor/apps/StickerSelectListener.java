/*
 * Routes a tapped sticker name to the activity, but only while the text panel is hidden.
 * Substrings in the name pick the display method.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

class StickerSelectListener implements com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.OnStickerClickListener {
    final Landscpframe_Main activity;
    
    StickerSelectListener(Landscpframe_Main landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    public void onStickerClick(View view, String profile) {
    	if (activity.textPanel.getVisibility() == View.GONE) {
    		// Names containing thumb_photoframe_ are skipped even if they also hold a sticker
    		// prefix. Names that match no prefix do nothing.
    		if (!profile.contains("thumb_photoframe_")) {
    			// Tested first, so a name holding frame_sticker_ together with another prefix goes
    			// to showDrawableFrameSticker. Each of the other prefixes goes to
    			// showDrawableSticker.
    			if (profile.contains("frame_sticker_")) {
    				activity.showDrawableFrameSticker(profile);
    			} else if (profile.contains("sticker_type_text_")) {
    				activity.showDrawableSticker(profile);
    			} else if (profile.contains("snap_")) {
    				activity.showDrawableSticker(profile);
    			} else if (profile.contains("sticker_type_love_")) {
    				activity.showDrawableSticker(profile);
    			} else if (profile.contains("sticker_type_sparkle_")) {
    				activity.showDrawableSticker(profile);
    			} else if (profile.contains("sticker_type_sticker_")) {
    				activity.showDrawableSticker(profile);
    			}
    		}
    	}
    }
}
