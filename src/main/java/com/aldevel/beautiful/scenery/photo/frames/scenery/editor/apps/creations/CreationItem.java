/*
 * Holds the display date string and absolute file path of one saved creation; neither changes
 * after construction.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

public class CreationItem {

    private String date;
    private String path;

    public CreationItem(String date, String path) {
        this.date = date;
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }

}
