/*
 * Opens a tapped creation. The grid position picks a CreationItem from the activity's creations
 * list. Its path goes to Kindlenewclass6 both through the static SceneryEditorApp.imagePath and
 * through the imgPath extra, and then the grid screen finishes.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.SceneryEditorApp;

class CreationItemClickListener implements AdapterView.OnItemClickListener {

	final Kindlenewclass9 activity;

	CreationItemClickListener(Kindlenewclass9 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		SceneryEditorApp.fromCreations = 1;
		Intent intent = new Intent(activity, Kindlenewclass6.class);
		// The position indexes activity.creations, which is the same list the adapter was last
		// given, so taps and rows stay aligned.
		SceneryEditorApp.imagePath = ((CreationItem) activity.creations.get(position)).getPath();
		intent.putExtra("imgPath", ((CreationItem) activity.creations.get(position)).getPath());
		activity.startActivity(intent);
		activity.finish();
	}

}
