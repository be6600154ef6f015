/*
 * Handles a tap on the text-alignment button of a Landscpframe_Main editor. It closes the options
 * panel given at construction and marks the alignment button as the selected tab. It then advances
 * the activity's alignMode so that the preview text's gravity and the button icon move to the next
 * setting. All the state lives in the activity, and this listener only holds references to it and
 * to the panel.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Click listener cycling the text alignment (left/right/center).
 */
class AlignToggleListener implements View.OnClickListener {
    final Landscpframe_Main activity;
    private final LinearLayout optionsPanel;

    AlignToggleListener(Landscpframe_Main activity, LinearLayout linearLayout) {
        this.activity = activity;
        optionsPanel = linearLayout;
    }

    @Override
    public void onClick(View v) {
        optionsPanel.setVisibility(View.GONE);
        // Every tool button is reset to nobtnselctors except lineTextButton, which gets
        // colornumber9; each other tab listener follows the same pattern with its own button
        // highlighted.
        activity.keyboardButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.fontStyleButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.textColorButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.textColorBackButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.shadowColorButton.setBackgroundResource(R.drawable.nobtnselctors);
        activity.lineTextButton.setBackgroundResource(R.color.colornumber9);
        activity.okColorButton.setBackgroundResource(R.drawable.nobtnselctors);

        // alignMode cycles 1 to 2 to 3 to 1, giving left, right, then center. The icon follows the
        // gravity just applied. Any other value leaves gravity and icon unchanged.
        if(activity.alignMode==1)
        {
            activity.alignMode=2;
            activity.previewText.setGravity(Gravity.LEFT);
            activity.lineTextButton.setImageResource(R.drawable.leftfont);
        }
        else if(activity.alignMode==2)
        {
            activity.alignMode=3;
            activity.previewText.setGravity(Gravity.RIGHT);
            activity.lineTextButton.setImageResource(R.drawable.rightfont);
        }
        else if(activity.alignMode==3)
        {
            activity.alignMode=1;
            activity.previewText.setGravity(Gravity.CENTER);
            activity.lineTextButton.setImageResource(R.drawable.centerfonts);
        }
    }
}
