/*
 * Comparator that sorts File objects by modification time, newest first.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first by lastModified.
 */
class FileDateComparator implements Comparator<File> {

    final Kindlenewclass9 activity;

    FileDateComparator(Kindlenewclass9 activity) {
        this.activity = activity;
    }

    @Override
    public int compare(File first, File second) {
        // The arguments are swapped so that larger timestamps sort first; Long.compare avoids the
        // overflow that subtracting two longs could give.
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
