/*
 * Feeds the gallery's thumbnail grid from the photo-index string array. Each cell is an
 * index_grid_entry row whose ImageView is a square of the gallery's thumbnailSize. getView
 * recycles rows through a ThumbnailViewHolder tag and asks ImageLoader for the image at the path
 * it builds. The ImageView's tag holds the pending path, and ViewImageCallback applies a late
 * image only while that tag still matches, so a recycled cell does not take an image meant for its
 * previous position.
 */
package com.mivorio.dev533261.app559058;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ThumbnailAdapter extends BaseAdapter {
	private Context context;
	private final LayoutInflater inflater;
	private ImageLoader imageLoader = null;

	int photoIndexArrayId = R.array.Gallery78429_photo_index_files;
	Resources resources;
	String[] fileNames;

	final Gallery78429 gallery;

	public ThumbnailAdapter(final Gallery78429 g, final Context c) {
		gallery = g;
		resources = gallery.getResources();
		// File names are read once here; getCount and getView both use this snapshot.
		fileNames = resources.getStringArray(photoIndexArrayId);
		context = c;
		inflater = LayoutInflater.from(c);
		imageLoader = ImageLoader.create(c);
	}

	public int getCount() {
		return fileNames.length;
	}

	public Object getItem(int position) {
		return null;
	}

	/**
	 * getItem exposes no object; the item id is simply the position.
	 */
	public long getItemId(final int position) {
		return position;
	}

	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View row = null;
		// A negative position yields a null row.
		if (position >= 0) {
			if (convertView == null) {
				if (inflater != null) {
					row = inflater
							.inflate(R.layout.index_grid_entry, parent, false);
					if (row != null) {
						final ThumbnailViewHolder holder = new ThumbnailViewHolder();
						holder.thumbnail = (ImageView) row.findViewById(R.id.thumbnail);
						// Size is set only when a row is first inflated; recycled rows keep it.
						final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize);
						holder.thumbnail.setLayoutParams(params);
						row.setTag(holder);
					}
				}
			}
			else {
				row = convertView;
			}

			// Rows without a holder tag, or a holder without a thumbnail, are returned unchanged.
			if (row != null) {
				final ThumbnailViewHolder holder = (ThumbnailViewHolder) row
						.getTag();
				if ((holder != null) && (holder.thumbnail != null)) {
						final String path = new StringBuilder()
						.append("Gallery78429").append("/")
						.append("gallery_559058_533261_78429")
						.append("/").append(fileNames[position])
						.toString();
						final ViewImageCallback callback = new ViewImageCallback(
								holder.thumbnail, path);
					// The tag is set before the load, so a callback that arrives later can check
					// that the cell still wants this path.
					holder.thumbnail.setTag(path);
					final BitmapDrawable drawable = imageLoader
							.load(path, callback);
					// A non-null result means the image was ready at once. Clearing the tag means
					// a later callback, if one comes, finds no String tag and does nothing.
					if (drawable != null) {
						holder.thumbnail.setImageDrawable(drawable);
						holder.thumbnail.setTag(null);
					}
				}
			}
		}
		return (row);
	}
}
