package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.TextStyleAdapter;

/**
 * Shows the text colour swatches in the shared horizontal options list.
 */
class ShowTextColorListListener implements View.OnClickListener {
    final Activity_Main activity;

    ShowTextColorListListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.optionsRecyclerView.setVisibility(View.VISIBLE);
        this.activity.textInput.setVisibility(View.GONE);
        this.activity.hideKeyboard();
        this.activity.optionsRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        // Every click builds a new adapter over colorCodes, which replaces the list's previous
        // adapter and its click listener.
        TextStyleAdapter adapter = new TextStyleAdapter(this.activity.colorCodes, this.activity);
        this.activity.optionsRecyclerView.setAdapter(adapter);
        // Colour taps are routed through TextColorItemListener, which reaches the activity via this
        // listener.
        adapter.setOnTextStyleClickListener(new TextColorItemListener(this));
    }
}
