/*
 * Builds the frame list adapter once the frame RecyclerView has been laid out, because the adapter
 * takes the list's measured height. The listener removes itself on its first call, so the adapter
 * is built only once.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.FilterAdapter;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Landscpframe_Main activity;
    
    LayoutReadyListener(Landscpframe_Main landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    @SuppressWarnings("deprecation")
	public void onGlobalLayout() {
    	// API 16 renamed the removal method; older releases only have
    	// removeGlobalOnLayoutListener.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			activity.frameRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			activity.frameRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
		// getHeight is only meaningful after layout, which is why this runs inside the layout
		// callback and not at setup time.
		activity.filterAdapter = new FilterAdapter(activity.assetFrameNames, activity, activity.frameRecyclerView.getHeight());
		activity.frameRecyclerView.setAdapter(activity.filterAdapter);
		activity.bindFilterAdapter();
    }
}
