/*
 * Switches the frame area from the scroll panel to the recycler panel, then calls loadFilterThumbs
 * on the activity; after a tap, only the recycler panel of the two is visible.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

/**
 * Shows the frame recycler panel and loads the filter thumbs.
 */
class ShowFrameRecyclerListener implements View.OnClickListener {
    final Landscpframe_Main activity;

    ShowFrameRecyclerListener(Landscpframe_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.frameScroll.setVisibility(View.GONE);
        activity.frameRecyclerView.setVisibility(View.VISIBLE);
        activity.loadFilterThumbs();
    }
}
