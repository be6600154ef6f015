package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

class PicEffectSelectListener implements com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.OnPicEffectClickListener {
    final Landscpframe_Main activity;
    
    PicEffectSelectListener(Landscpframe_Main landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    public void onPicEffectClick(View view, String profileId) {
    	// Ignored while the text panel is showing. Only ids containing piceffect_pics_ are stored
    	// as defaultEffectName before the effect runs.
    	if (activity.textPanel.getVisibility() == View.GONE) {
    		if (profileId.contains("piceffect_pics_")) {
    			activity.defaultEffectName = profileId;
    			activity.applyFilterPath(profileId);
    		}
    	}
    }
}
