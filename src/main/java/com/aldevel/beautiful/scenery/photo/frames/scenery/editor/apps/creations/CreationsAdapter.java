/*
 * Supplies the grid of saved creations, each row showing a square thumbnail and the creation's
 * date. Thumbnails load through the shared Universal Image Loader instance. Rows come from this
 * class's own items field, which setItems swaps and which getCount and getView both read. Because
 * of that, a replaced list takes effect without touching ArrayAdapter's internal copy.
 * releaseImages empties the loader's caches when the owning screen is torn down.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.MainActivity;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.R;

import java.util.ArrayList;

public class CreationsAdapter extends ArrayAdapter {

	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	private ArrayList items = new ArrayList();
	private Context context;
	private int layoutResId;

	/**
	 * constructor for creating the list of saved creations
	 * 
	 * @param context
	 *            the calling activity context
	 * @param textViewResourceId
	 *            list item resource id
	 * @param items
	 *            list of creation items
	 */
	@SuppressWarnings("unchecked")
	public CreationsAdapter(Context context, int textViewResourceId,
			@SuppressWarnings("rawtypes") ArrayList items) {
		super(context, textViewResourceId, items);
		this.layoutResId = textViewResourceId;
		this.context = context;
		this.items = items;

		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.imloders)
				.showImageOnFail(android.R.drawable.ic_menu_gallery)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh row is inflated on every call and convertView is not reused, so no state carries
		// over between positions.
		View row = LayoutInflater.from(context).inflate(R.layout.kindlelayout41, parent,
				false);
		ImageView previewImageView = (ImageView) row.findViewById(R.id.piids);
		TextView dateTextView = (TextView) row.findViewById(R.id.txtnsindexs);
		// The square side is the screen width divided by 2.5 and truncated, so a 1080-pixel-wide
		// screen gives 432 by 432.
		previewImageView.getLayoutParams().width = (int) (MainActivity.screenWidth / 2.5);
		previewImageView.getLayoutParams().height = (int) (MainActivity.screenWidth / 2.5);

		CreationItem creationItem = (CreationItem) items.get(position);
		dateTextView.setText(creationItem.getDate());
		imageLoader.displayImage("file://" + creationItem.getPath(),
				previewImageView, displayOptions);
		return row;
	}

	/**
	 * Clears the memory and disk caches of the singleton loader and stops it, which affects every
	 * other user of that instance as well.
	 */
	public void releaseImages() {
		imageLoader.clearMemoryCache();
		imageLoader.clearDiskCache();
		imageLoader.stop();

	}

	public void setItems(@SuppressWarnings("rawtypes") ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}
}
