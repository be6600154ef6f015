/*
 * Static helper that reads the display's width in pixels from the context's resources.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor;

import android.content.Context;

public class ScreenUtils {

    /**
     * The display's width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
