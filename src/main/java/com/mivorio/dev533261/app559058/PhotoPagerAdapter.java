/*
 * Pager adapter for the full-size photo screen. Each page is a PhotoViewerFragment built from
 * three parallel string arrays (file names, titles, captions) at the same index. Next to the
 * state-saving base class, it keeps a map from position to a weak reference to the fragment
 * instantiated there. getCachedFragment can then reach the live page without keeping it alive.
 * instantiateItem fills the map, and destroyItem clears the reference but leaves the entry.
 */
package com.mivorio.dev533261.app559058;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
	final Gallery78429_Content content;

	/**
	 * Maps an Integer position to a WeakReference to a Fragment. Entries are cleared, never
	 * removed, so a lookup can find a reference whose target is null.
	 */
	private Map fragmentRefs = new HashMap();

	/**
	 * Returns null if no fragment was instantiated at this position, if destroyItem cleared it, or
	 * if it was garbage collected.
	 */
	public final Fragment getCachedFragment(int position) {
		Fragment f = null;
		WeakReference ref = (WeakReference) this.fragmentRefs
				.get(Integer.valueOf(position));
		if (ref != null) {
			f = (Fragment) ref.get();
		}
		return f;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		super.destroyItem(container, position, object);
		WeakReference ref = (WeakReference) this.fragmentRefs
				.get(Integer.valueOf(position));
		if (ref != null) {
			ref.clear();
		}
	}

	public PhotoPagerAdapter(final Gallery78429_Content content,
			final FragmentManager fm) {
		super(fm);
		this.content = content;
	}

	@Override
	public int getCount() {
		// Only the file-name array sets the count. getItem reads titles and captions at the same
		// index, so those arrays must be at least this long.
		return content.getResources()
				.getStringArray(R.array.Gallery78429_photo_files).length;
	}

	@Override
	public final Fragment getItem(final int index) {
		Fragment f = null;
		Resources resources = content.getResources();
		if (resources != null) {
			final String[] photoFileNames = resources
					.getStringArray(R.array.Gallery78429_photo_files);
			final String[] photoTitles = resources
					.getStringArray(R.array.Gallery78429_photo_titles);
			final String[] photoDescriptions = resources
					.getStringArray(R.array.Gallery78429_photo_captions);
			if ((photoFileNames != null) && (photoTitles != null)
					&& (photoDescriptions != null)) {
					f = PhotoViewerFragment.newInstance("Gallery78429"
						+ "/" + "gallery_559058_533261_78429"
						+ "/" + photoFileNames[index],
						photoTitles[index], photoDescriptions[index],
						content.visible, content.displayOptions);
			}
		}
		return (f);
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// The base class may hand back a fragment restored from saved state without calling
		// getItem, so the map is updated here rather than in getItem.
		Object obj = super.instantiateItem(container, position);
		if (obj != null) {
			PhotoViewerFragment fragment = (PhotoViewerFragment) obj;
			WeakReference ref = (WeakReference) this.fragmentRefs
					.get(Integer.valueOf(position));
			// Any older reference at this position is cleared before it is replaced.
			if (ref != null) {
				ref.clear();
			}
			this.fragmentRefs.put(Integer.valueOf(position),
					new WeakReference(fragment));
		}
		return (obj);
	}
}
