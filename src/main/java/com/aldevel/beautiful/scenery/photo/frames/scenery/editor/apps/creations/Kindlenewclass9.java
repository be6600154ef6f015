/*
 * Grid of saved PNG creations. The list is rebuilt from the save folder in every onResume, so
 * files added or deleted while away appear on return. The first non-empty load creates the adapter
 * and click listener; later loads hand the new list to setItems. The creations field is that same
 * list, which CreationItemClickListener indexes by grid position. An empty folder hides the grid
 * and shows a message.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.SceneryEditorApp;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class Kindlenewclass9 extends Activity {

    /**
     * The format gives the month abbreviation, two-digit day, 12-hour time and AM/PM marker, in
     * the default locale.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "MMM dd hh:mm aaa");

    ArrayList creations = new ArrayList();
    private GridView gridView;
    private CreationsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kindlelayout16);

        if (SceneryEditorApp.isNetworkAvailable(getApplicationContext())) {
            mAdView = (AdView) findViewById(R.id.mainLayout1);

            AdRequest rAdRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .tagForChildDirectedTreatment(true).build();
            mAdView.loadAd(rAdRequest);

        } else {

            mAdView = (AdView) findViewById(R.id.mainLayout1);
            LayoutParams params = mAdView.getLayoutParams();
            // Collapse the banner when no ads are shown
            params.height = 0;

        }

    }

    private void loadCreations() {
        // A new list is created each time rather than cleared in place, so the adapter keeps its
        // old list until setItems hands it this one.
        creations = new ArrayList();

        // The folder is the external storage root plus the save_path_name string; the trailing
        // slash does not change the resulting File.
        File dir = new File(Environment.getExternalStorageDirectory().toString(),
                getResources().getString(R.string.save_path_name) + "/");
        // A missing folder, or one that can't be listed, leaves the list empty, and the empty
        // message is shown.
        if (dir.exists()) {
            File files[] = dir.listFiles(new PngFilenameFilter(this));
            // listFiles returns null on an I/O error or when the path is not a directory.
            if (files == null) {
                return;
            }
            Arrays.sort(files, new FileDateComparator(this));
            for (int i = 0; i < files.length; i++) {
                // Each entry pairs the file's formatted last-modified time with its absolute path,
                // which both the adapter and the click handler use.
                creations.add(new CreationItem(dateFormat.format(new Date(
                        files[i].lastModified())),
                        files[i].getAbsolutePath()));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume the AdView.
        if (mAdView != null) {
            mAdView.resume();
        }

        loadCreations();

        gridView = (GridView) findViewById(R.id.gridvwforsvaes);
        TextView msgTextView = (TextView) findViewById(R.id.gridtxts);
        if (creations.size() > 0) {
            msgTextView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            // The adapter is created only once; later resumes reuse it, so the grid keeps the same
            // adapter and listener.
            if (adapter == null) {
                adapter = new CreationsAdapter(this, R.layout.kindlelayout41,
                        creations);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new CreationItemClickListener(
                        this));
            } else {
                adapter.setItems(creations);
            }
        } else {
            // With no creations, the adapter keeps its previous list; hiding the grid keeps those
            // old rows out of view.
            gridView.setVisibility(View.GONE);
            msgTextView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    private AdView mAdView;

    @Override
    public void onDestroy() {
        // Any exception during cleanup is caught, so super.onDestroy still runs.
        try {
            if (adapter != null) {
                adapter.releaseImages();

            }
            // Destroy the AdView.
            if (mAdView != null) {
                mAdView.destroy();
            }

        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public void onPause() {

        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

}
