package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.TextStyleAdapter;

class ShowColorListClickListener implements View.OnClickListener {
    final Landscpframe_Main activity;
    
    ShowColorListClickListener(Landscpframe_Main landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    public void onClick(View view) {
    	activity.fontRecyclerView.setVisibility(View.VISIBLE);
    	activity.mainTextEdit.setVisibility(View.GONE);
    	activity.hideKeyboard();
    	activity.fontRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    	// Every tap builds a new adapter and layout manager from the current colorHexes, so changes
    	// to that list show the next time it opens.
    	TextStyleAdapter colorListAdapter = new TextStyleAdapter(activity.colorHexes,activity);
    	activity.fontRecyclerView.setAdapter(colorListAdapter);
    	// Picks made in this adapter go to AdapterItemListener, which passes the colour as the first
    	// text property.
    	colorListAdapter.setOnTextStyleClickListener(new AdapterItemListener(this));
    }
}
