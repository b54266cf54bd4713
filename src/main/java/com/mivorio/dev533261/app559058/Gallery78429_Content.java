/*
 * Photo viewer: a pager of PhotoViewerFragment pages. onCreate works out which kinds of text
 * exist, makes the ImageLoader that the pages read from the activity, and registers a
 * wallpaper-change receiver that onDestroy unregisters. The pages share visible and
 * displayOptions: toggleTexts flips visible for every page the adapter still holds. A long press
 * sets the current page's photo as wallpaper through the launcher's static helper.
 */
package com.mivorio.dev533261.app559058;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

/**
 * The photo viewer: one page a photo, opened at the "index_position" extra. A single tap shows or
 * hides the titles and captions; a long press offers to set the shown photo as wallpaper.
 */
public final class Gallery78429_Content extends FragmentActivity {
	/** displayOptions flags: which texts the pages show. */
	static final int SHOW_TITLE = 1;
	static final int SHOW_CAPTION = 2;

	boolean visible = true;
	int displayOptions;
	boolean wallpaperChangeExpected = false;
	ImageLoader imageLoader;
	private ViewPager pager;
	private PhotoPagerAdapter adapter;
	private WallpaperContentReceiver wallpaperReceiver;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);
		// A gallery whose captions are all empty shows no empty caption bar.
		displayOptions = (hasText(R.array.Gallery78429_photo_titles) ? SHOW_TITLE : 0)
				| (hasText(R.array.Gallery78429_photo_captions) ? SHOW_CAPTION : 0);
		imageLoader = ImageLoader.create(this);
		adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		// Without the extra the viewer opens at the first photo, index 0.
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
		wallpaperReceiver = new WallpaperContentReceiver(this);
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(wallpaperReceiver);
		super.onDestroy();
	}

	/**
	 * True at the first non-empty entry, and false for an empty array. For example, captions {"",
	 * ""} leave SHOW_CAPTION out, so with some title present displayOptions is 1.
	 */
	private boolean hasText(final int arrayId) {
		for (final String text : getResources().getStringArray(arrayId)) {
			if (text.length() > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Turns visible over and applies it to every live page; pages made later read it in getItem.
	 */
	final void toggleTexts() {
		visible = !visible;
		// Only pages the adapter still caches are updated; a null entry is a page not made yet or
		// already dropped.
		for (int i = 0, n = adapter.getCount(); i < n; i++) {
			final PhotoViewerFragment page = (PhotoViewerFragment) adapter.getCachedFragment(i);
			if (page != null) {
				page.showTexts(visible);
			}
		}
	}

	@Override
	public void onCreateContextMenu(final ContextMenu menu, final View v,
			final ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(R.string.set_as_wallpaper);
	}

	@Override
	public boolean onContextItemSelected(final MenuItem item) {
		wallpaperChangeExpected = true;
		// The pager's current index also indexes photo_files, so the pages must follow that
		// array's order.
		Gallery78429.setPhotoAsWallpaper(this, getResources()
				.getStringArray(R.array.Gallery78429_photo_files)[pager.getCurrentItem()]);
		return true;
	}

	final void onWallpaperChanged() {
		wallpaperChangeExpected = false;
	}
}
