/*
 * Hides the frame scroller and the frame list, then asks the activity to show the sticker dialog;
 * the tapped view is not used.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

class ShowStickerDialogListener implements View.OnClickListener {
    final Landscpframe_Main activity;
    
    ShowStickerDialogListener(Landscpframe_Main landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    public void onClick(View v) {
    	activity.frameScroll.setVisibility(View.GONE);
		activity.frameRecyclerView.setVisibility(View.GONE);
		activity.showStickerDialog();
    }
}
