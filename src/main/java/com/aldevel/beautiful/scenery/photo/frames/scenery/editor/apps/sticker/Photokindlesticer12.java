package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text dialog's editable preview: the text is typed into it, styled there, and captured as
 * a sticker.
 */
public class Photokindlesticer12 extends EditText {

    public Photokindlesticer12(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
