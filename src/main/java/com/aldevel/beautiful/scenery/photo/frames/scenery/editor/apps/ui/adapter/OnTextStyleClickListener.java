package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter;

import android.view.View;

/**
 * Told of a colour (#RRGGBB) tapped in TextStyleAdapter.
 */
public interface OnTextStyleClickListener {

    void onTextStyleClick(View view, String item);
}
