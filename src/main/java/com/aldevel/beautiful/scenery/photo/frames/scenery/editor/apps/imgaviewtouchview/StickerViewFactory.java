package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.imgaviewtouchview;

import android.content.Context;
import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.ImageStickerView;

/**
 * Makes the editor's layer views by type; type 0 is the photo layer.
 */
public class StickerViewFactory {

    public static View create(int type, Context context) {
        if (type == 0) {
            return new ImageStickerView(context);
        }
        return null;
    }
}
