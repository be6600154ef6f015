/*
 * Applies a picked colour code to the text sticker being edited. It scans editorLayout's children
 * for a focusable TextStickerView that is in editing state and recolours it.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.graphics.Color;
import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.TextStickerView;

class ColorPickListener implements com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.OnColorClickListener {
    final Landscpframe_Main activity;
    
    ColorPickListener(Landscpframe_Main landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    public void onColorClick(View view, String colorCode) {
    	for(int i = 0 ; i < activity.editorLayout.getChildCount();i++){
			// Any exception, such as Color.parseColor rejecting a malformed code, is swallowed, so
			// a bad code changes nothing.
			try {
				if (activity.editorLayout.getChildAt(i) instanceof TextStickerView) {
					if (((TextStickerView)activity.editorLayout.getChildAt(i)).isFocusable() == true) {
						if (((TextStickerView)activity.editorLayout.getChildAt(i)).isEditing()==true) {
							((TextStickerView)activity.editorLayout.getChildAt(i)).applyTextColor(Color.parseColor(colorCode));
							// The loop stops at the first match, so at most one sticker is
							// recoloured per pick.
							break;
						}
					}
				}
			} catch (Exception e) {
			}
    	}

    }
}
