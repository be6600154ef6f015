package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

class AdapterItemListener implements com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.OnTextStyleClickListener {
    final ShowColorListClickListener owner;
    
    AdapterItemListener(ShowColorListClickListener listener) {
        owner = listener;
    }

    @Override
    public void onTextStyleClick(View view, String color) {
    	// The colour goes in the first slot of updateTextProperties; the other two slots get empty
    	// strings.
    	owner.activity.updateTextProperties(color, "", "");
    }
}
