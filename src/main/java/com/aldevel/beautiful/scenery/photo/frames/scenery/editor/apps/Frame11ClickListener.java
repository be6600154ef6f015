/*
 * Sets the activity's frameImageView to the scanryframe11 drawable on each tap; each frame button
 * has its own sibling listener.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.View;

class Frame11ClickListener implements View.OnClickListener {
    final Landscpframe_Main activity;
    
    Frame11ClickListener(Landscpframe_Main landscpframe_Main) {
        activity = landscpframe_Main;
    }

    @Override
    public void onClick(View v) {
    	activity.frameImageView.setImageResource(R.drawable.scanryframe11);
    }
}
