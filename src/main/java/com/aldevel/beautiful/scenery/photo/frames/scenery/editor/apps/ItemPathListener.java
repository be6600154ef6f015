/*
 * Passes a picked font path to updateTextProperties in its second slot and leaves the first and
 * third slots as empty strings.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

class ItemPathListener implements com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.OnFontClickListener {
    final Landscpframe_Main activity;
    
    ItemPathListener(Landscpframe_Main landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    public void onFontClick(View view, String fontPath) {
    	activity.updateTextProperties("", fontPath, "");
    }
}
