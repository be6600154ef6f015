/*
 * Asks the platform media scanner to index a saved file. The constructor records the file's
 * absolute path and connects, onMediaScannerConnected starts the scan, and onScanCompleted closes
 * the connection. Creating an instance is enough to start the whole sequence.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Scans a saved file via MediaScannerConnection.
 */
final class MediaScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
    private String filePath;
    private String mimeType;
    final Landscpframe_Main activity;
    private MediaScannerConnection scannerConnection;

    public MediaScannerClient(final Landscpframe_Main activity, Context context,
                              File targetFile, String mimeType) {
        this.activity = activity;
        this.filePath = targetFile.getAbsolutePath();
        this.scannerConnection = new MediaScannerConnection(context, this);
        this.scannerConnection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        this.scannerConnection.scanFile(this.filePath, this.mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnecting once the scan ends releases the connection opened in the constructor.
        this.scannerConnection.disconnect();
    }
}
