/*
 * Opens the detail screen when a grid item is tapped. It loads the Gallery78429_Content class by
 * name and builds an Intent from the gallery. The tapped position travels as the index_position
 * extra.
 */
package com.mivorio.dev533261.app559058;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final Gallery78429 gallery;

	GalleryItemClickListener(final Gallery78429 g) {
		gallery = g;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent,
			final View view, final int position, final long id) {
		try {
			final String className = "com.mivorio.dev533261.app559058.Gallery78429_Content";
			final Class<?> cls = Class.forName(className);
			final Intent intent = new Intent(gallery, cls);
			// If the target activity already runs in the task, the activities above it are closed
			// and that instance is reused.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			ActivityLauncher.start(gallery, intent);
		} catch (final ClassNotFoundException ex) {
		}
	}
}
