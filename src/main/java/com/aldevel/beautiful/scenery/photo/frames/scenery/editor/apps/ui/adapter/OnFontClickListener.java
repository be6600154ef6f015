package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter;

import android.view.View;

/**
 * Told of a font (asset path) tapped in FontAdapter.
 */
public interface OnFontClickListener {

    void onFontClick(View view, String item);
}
