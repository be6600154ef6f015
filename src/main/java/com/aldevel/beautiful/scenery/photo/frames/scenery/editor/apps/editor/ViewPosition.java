package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor;

import android.view.View;

/**
 * Where a view stands on the screen, for turning touch coordinates into the view's own space.
 */
public class ViewPosition {

    public static int getViewLeft(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    public static int getViewTop(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }
}
