/*
 * Recolours the text sticker being edited when a colour is picked. It walks the children of the
 * activity's editorLayout and applies the parsed colour to the first child that qualifies.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.graphics.Color;
import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.OnColorClickListener;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.TextStickerView;

class ColorSelectListener implements OnColorClickListener {
    final Activity_Main activity;

    ColorSelectListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onColorClick(View v, String m) {
        // getChildAt(i) is read again for each check, so the loop goes by the layout's live child
        // list.
        for (int i = 0; i < this.activity.editorLayout.getChildCount(); i++) {
            // If parsing m throws, the exception is caught and the loop moves on. A code it cannot
            // parse therefore leaves every sticker unchanged.
            try {
                // A child qualifies only if it is a TextStickerView that is both focusable and
                // editing. m must be a string that Color.parseColor accepts; for example,
                // "#FF0000" gives opaque red.
                if ((this.activity.editorLayout.getChildAt(i) instanceof TextStickerView) && ((TextStickerView) this.activity.editorLayout.getChildAt(i)).isFocusable() && ((TextStickerView) this.activity.editorLayout.getChildAt(i)).isEditing()) {
                    ((TextStickerView) this.activity.editorLayout.getChildAt(i)).applyTextColor(Color.parseColor(m));
                    // Returning after the first match means at most one sticker is recoloured per
                    // click.
                    return;
                }
            } catch (Exception e) {
            }
        }
    }
}
