/*
 * Launcher screen that fills a grid with photo thumbnails, opens the viewer on a tap and sets a
 * photo as wallpaper from a long-press menu. onCreate wires the grid's adapter, click listener and
 * context menu, registers a receiver for wallpaper-change broadcasts that onDestroy unregisters,
 * and starts the shared ad coordinator. A menu position indexes the photo_files array, whose entry
 * names an asset under a fixed folder. setPhotoAsWallpaper is static so the viewer screen uses it
 * too. wallpaperChangeExpected is raised before the request and lowered when the broadcast
 * arrives.
 */
package com.mivorio.dev533261.app559058;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher screen: a grid of the photo thumbnails. A tap opens the viewer at that photo; a long
 * press offers to set the photo as wallpaper.
 */
public final class Gallery78429 extends Activity {
	int thumbnailSize;
	boolean wallpaperChangeExpected = false;
	private WallpaperReceiver wallpaperReceiver;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		// Pixel size that the grid's column width uses, read once per creation.
		thumbnailSize = getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
		final GridView grid = (GridView) findViewById(R.id.grid);
		grid.setColumnWidth(thumbnailSize);
		grid.setAdapter(new ThumbnailAdapter(this, this));
		grid.setOnItemClickListener(new GalleryItemClickListener(this));
		registerForContextMenu(grid);
		wallpaperReceiver = new WallpaperReceiver(this);
		// Paired with the unregister in onDestroy, so the receiver lives no longer than this
		// activity.
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
		LaunchCoordinator.start(this);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(wallpaperReceiver);
		super.onDestroy();
	}

	@Override
	public void onCreateContextMenu(final ContextMenu menu, final View v,
			final ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(R.string.set_as_wallpaper);
	}

	@Override
	public boolean onContextItemSelected(final MenuItem item) {
		// The menu was registered on the grid, so its info is an AdapterContextMenuInfo whose
		// position follows the photo_files order.
		final int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
		wallpaperChangeExpected = true;
		setPhotoAsWallpaper(this, getResources().getStringArray(R.array.Gallery78429_photo_files)[position]);
		return true;
	}

	final void onWallpaperChanged() {
		wallpaperChangeExpected = false;
	}

	/**
	 * Hands the photo file's asset to WallpaperManager; the system then broadcasts
	 * ACTION_WALLPAPER_CHANGED.
	 */
	static void setPhotoAsWallpaper(final Context context, final String photoFile) {
		try {
			final InputStream stream = context.getAssets().open("Gallery78429" + "/"
					+ "gallery_559058_533261_78429" + "/" + photoFile);
			try {
				WallpaperManager.getInstance(context).setStream(stream);
			} finally {
				// Closing in finally releases the asset even when setStream throws.
				stream.close();
			}
		} catch (final IOException ex) {
			// A failed open or set is only logged; the menu still reports the item as handled.
			Log.w("Gallery78429", "Setting the wallpaper failed: " + ex);
		}
	}
}
