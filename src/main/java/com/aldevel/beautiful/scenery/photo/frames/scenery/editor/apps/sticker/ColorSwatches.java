package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

/**
 * The colour swatches of the text dialog's colour grids. The first two are markers, not
 * colours: the editors open the colour picker or clear the colour when one is picked.
 */
public class ColorSwatches {

    public static final String[] colors = {
            "#123123", "#f2f1f0",
            "#ffffff", "#000000", "#9e9e9e", "#f44336", "#e91e63", "#9c27b0",
            "#3f51b5", "#2196f3", "#00bcd4", "#009688", "#4caf50", "#8bc34a",
            "#ffeb3b", "#ff9800", "#ff5722", "#795548"
    };
}
