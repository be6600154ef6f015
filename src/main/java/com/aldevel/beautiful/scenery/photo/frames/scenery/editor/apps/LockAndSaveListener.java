package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

class LockAndSaveListener implements View.OnClickListener {
    final Landscpframe_Main activity;
    
    LockAndSaveListener(Landscpframe_Main landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    public void onClick(View v) {
    	 // Locking and hiding happen before the capture. A failed save is toasted and unlocks the
    	 // stickers (SaveBitmapTask).
    	 activity.stickerView.setLocked(true);
			activity.frameScroll.setVisibility(View.GONE);
			activity.frameRecyclerView.setVisibility(View.GONE);
			activity.saveBitmapAsync(activity.captureEditorView());
    }
}
