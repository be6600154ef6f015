/*
 * Handles taps in the picture-effect list by recording the tapped name as the current filter and
 * applying it.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.OnPicEffectClickListener;

class ItemClickListenerFilter implements OnPicEffectClickListener {
    final Activity_Main activity;

    ItemClickListenerFilter(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onPicEffectClick(View v, String name) {
        // A tap does nothing while textLayout is visible or invisible, or when the name lacks
        // "piceffect_pics_".
        if (this.activity.textLayout.getVisibility() == View.GONE && name.contains("piceffect_pics_")) {
            this.activity.currentFilter = name;
            this.activity.applyPicEffect(name);
        }
    }
}
