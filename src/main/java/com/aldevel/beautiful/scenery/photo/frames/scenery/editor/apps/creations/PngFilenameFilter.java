/*
 * Accepts a file when its lowercased name ends in .png, so shot.PNG and shot.png both pass and
 * shot.jpg does not.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

@SuppressLint("DefaultLocale")
class PngFilenameFilter implements FilenameFilter {

	final Kindlenewclass9 activity;

	PngFilenameFilter(Kindlenewclass9 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean accept(File dir, String filename) {
		if (filename.toLowerCase().endsWith(".png")) {
			return true;
		} else {
			return false;
		}
	}
}
