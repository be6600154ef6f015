/*
 * Asks the system media scanner to index one file. The constructor records the file's absolute
 * path and connects, onMediaScannerConnected starts the scan, and onScanCompleted disconnects.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.MediaScannerConnectionClient;
import android.net.Uri;

import java.io.File;

final class MediaScanner implements MediaScannerConnectionClient {
    private String filePath;
    private String mimeType;
    private MediaScannerConnection scanner;
	final Activity_Main mainActivity;

    public MediaScanner(Activity_Main activity, Context context, File f, String type) {
    	mainActivity = activity;
        filePath = f.getAbsolutePath();
        // scanFile needs a live connection, so the scan waits for the onMediaScannerConnected
        // callback instead of starting here.
        scanner = new MediaScannerConnection(context, this);
        scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        scanner.scanFile(filePath, mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        scanner.disconnect();
    }
}
