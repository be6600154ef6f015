package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor;

/**
 * Receives the picks of the text dialog's grids: text, background and shadow colours, and fonts.
 */
public interface EditorColorListener {

    void onTextColorChanged(int color);

    void onBackgroundColorChanged(int color);

    void onShadowColorChanged(int color);

    /**
     * The argument's string form is the font's asset path.
     */
    void onFontSelected(Object font);
}
