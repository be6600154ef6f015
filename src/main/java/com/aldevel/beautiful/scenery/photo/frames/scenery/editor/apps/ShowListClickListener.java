/*
 * Switches the text tools from typing to the font list by showing optionsRecyclerView, hiding
 * textInput and the keyboard, and then loading the fonts.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

class ShowListClickListener implements View.OnClickListener {
    final Activity_Main activity;

    ShowListClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.optionsRecyclerView.setVisibility(View.VISIBLE);
        this.activity.textInput.setVisibility(View.GONE);
        this.activity.hideKeyboard();
        // Each click installs a new horizontal layout manager before loadFontList fills the list.
        this.activity.optionsRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        this.activity.loadFontList();
    }
}
