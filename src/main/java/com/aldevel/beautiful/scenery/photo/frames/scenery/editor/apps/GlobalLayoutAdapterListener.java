/*
 * Sets up the filter list once frameRecyclerView has been laid out. The FilterAdapter is sized
 * from the list's measured height, which is only known after layout.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.FilterAdapter;

class GlobalLayoutAdapterListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Activity_Main activity;

    GlobalLayoutAdapterListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so later layout passes do not build a new adapter.
        // The method was renamed at JELLY_BEAN, so older versions use the old name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.frameRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            activity.frameRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        activity.filterAdapter = new FilterAdapter(activity.assetPaths, activity, activity.frameRecyclerView.getHeight());
        activity.frameRecyclerView.setAdapter(activity.filterAdapter);
        // Filter clicks are attached only after the adapter exists.
        activity.attachFilterListener();
    }
}
