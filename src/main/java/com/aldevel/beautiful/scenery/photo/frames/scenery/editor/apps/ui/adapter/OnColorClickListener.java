package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter;

import android.view.View;

/**
 * Told of a colour (#RRGGBB) tapped in ColorAdapter.
 */
public interface OnColorClickListener {

    void onColorClick(View view, String item);
}
