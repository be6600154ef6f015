/*
 * Item callback built by ShowTextColorListListener, which reaches Activity_Main through that
 * listener's activity field.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.OnTextStyleClickListener;

/**
 * Applies the tapped text colour through the outer listener's activity.
 */
class TextColorItemListener implements OnTextStyleClickListener {
    final ShowTextColorListListener listener;

    TextColorItemListener(ShowTextColorListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTextStyleClick(View v, String s) {
        // The tapped value goes in as the first argument, and the other two arguments are always
        // empty strings.
        this.listener.activity.applyTextStyle(s, "", "");
    }
}
