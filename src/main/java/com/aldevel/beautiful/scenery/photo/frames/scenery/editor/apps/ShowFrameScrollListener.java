package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

/**
 * Shows the frame scroll panel and hides the frame recycler panel.
 */
class ShowFrameScrollListener implements View.OnClickListener {
    final Landscpframe_Main activity;

    ShowFrameScrollListener(Landscpframe_Main activity) {
        this.activity = activity;
    }

    /**
     * The two frame panels alternate: showing frameScroll always hides frameRecyclerView.
     */
    @Override
    public void onClick(View v) {
        activity.frameScroll.setVisibility(View.VISIBLE);
        activity.frameRecyclerView.setVisibility(View.GONE);
    }
}
