package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter;

import android.view.View;

/**
 * Told of a filter thumbnail (asset path) tapped in FilterAdapter.
 */
public interface OnPicEffectClickListener {

    void onPicEffectClick(View view, String item);
}
