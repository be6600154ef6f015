/*
 * Opens the font chooser. It shows fontRecyclerView, hides mainTextEdit and the keyboard, and
 * gives the list a horizontal layout. It then asks the activity to load the font thumbnails into
 * it.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

class ShowRecyclerClickListener implements View.OnClickListener {
    final Landscpframe_Main activity;
    
    ShowRecyclerClickListener(Landscpframe_Main landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    public void onClick(View view) {
    	activity.fontRecyclerView.setVisibility(View.VISIBLE);
    	activity.mainTextEdit.setVisibility(View.GONE);
    	activity.hideKeyboard(); 
    	// A new layout manager is set on every tap, before loadFontThumbs fills the list.
    	activity.fontRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    	activity.loadFontThumbs();
    }
}
