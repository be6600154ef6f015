package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

class AdapterItemListener implements com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.OnTextStyleClickListener {
    final ShowAdapterClickListener owner;
    
    AdapterItemListener(ShowAdapterClickListener showadapterclicklistener) {
        owner = showadapterclicklistener;
    }

    @Override
    public void onTextStyleClick(View view, String path) {
    	// The path goes in the first slot of updateTextProperties; the other two slots get empty
    	// strings.
    	owner.activity.updateTextProperties(path, "", "");
    }
}
