/*
 * A ColorAdapter with 40 dp swatches whose taps go to an OnTextStyleClickListener.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter;

import android.content.Context;
import android.view.View;

/**
 * The text colour swatches; a tap reports the colour ("#rrggbb").
 */
public class TextStyleAdapter extends ColorAdapter {

    public TextStyleAdapter(String[] colours, Context context) {
        super(colours, context, ItemHolder.dp(context, 40));
    }

    /**
     * This uses the same single listener slot, so it replaces any listener set earlier through
     * setOnItemClickListener.
     */
    public void setOnTextStyleClickListener(final OnTextStyleClickListener listener) {
        setOnItemClickListener(new OnColorClickListener() {
            @Override
            public void onColorClick(View view, String colour) {
                listener.onTextStyleClick(view, colour);
            }
        });
    }
}
