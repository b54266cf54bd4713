/*
 * newInstance stores the asset path, texts, visibility and display flags in the arguments.
 * onCreateView reads them back, binds the views and asks the activity's ImageLoader for the
 * bitmap. A cached drawable is set at once without a fade, and otherwise onBitmapLoaded sets it
 * later with one. A tap on the photo calls the activity's toggleTexts, which calls showTexts on
 * each cached page. The page must be hosted by Gallery78429_Content, since it casts getActivity to
 * that class.
 */
package com.mivorio.dev533261.app559058;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of the viewer: a photo from the assets in a zoomable view, its title and caption over
 * it. Everything it shows is kept in its arguments, so a page restored from saved state is the
 * same page.
 */
public final class PhotoViewerFragment extends Fragment
		implements BitmapLoadCallback, View.OnClickListener {
	private ImageViewTouch photo;
	private TextView title;
	private TextView caption;

	public static PhotoViewerFragment newInstance(final String assetPath,
			final String title, final String caption, final boolean visible,
			final int displayOptions) {
		final Bundle args = new Bundle();
		args.putString("asset_path", assetPath);
		args.putString("title", title);
		args.putString("caption", caption);
		args.putBoolean("visible", visible);
		args.putInt("display_options", displayOptions);
		final PhotoViewerFragment f = new PhotoViewerFragment();
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final Bundle args = getArguments();
		final View page = inflater.inflate(R.layout.photo_page, container, false);
		photo = (ImageViewTouch) page.findViewById(R.id.photo);
		title = (TextView) page.findViewById(R.id.title);
		caption = (TextView) page.findViewById(R.id.caption);
		title.setText(args.getString("title"));
		caption.setText(args.getString("caption"));
		showTexts(args.getBoolean("visible"));
		photo.setOnClickListener(this);
		// Registered with the activity, so a long press on the photo reaches the viewer's
		// onContextItemSelected.
		getActivity().registerForContextMenu(photo);
		final BitmapDrawable drawable = ((Gallery78429_Content) getActivity()).imageLoader
				.load(args.getString("asset_path"), this);
		if (drawable != null) {
			// Rotation 0, because assets are shown as stored.
			photo.setImage(drawable.getBitmap(), 0, false);
		}
		return page;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A load that ends after this has no view to go to.
		photo = null;
	}

	/**
	 * Shows each text only when displayOptions has its flag.
	 */
	final void showTexts(final boolean visible) {
		final Bundle args = getArguments();
		// Written back into the arguments so that a view rebuilt later starts in the same state.
		args.putBoolean("visible", visible);
		// Before onCreateView the views are null, so only the argument changes.
		if (title != null) {
			final int options = args.getInt("display_options");
			// For example, displayOptions 1 with visible true shows the title and hides the
			// caption.
			title.setVisibility((visible && ((options & Gallery78429_Content.SHOW_TITLE) != 0))
					? View.VISIBLE : View.GONE);
			caption.setVisibility((visible && ((options & Gallery78429_Content.SHOW_CAPTION) != 0))
					? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public final void onBitmapLoaded(final BitmapDrawable drawable) {
		if (photo != null) {
			photo.setImage(drawable.getBitmap(), 0, true);
		}
	}

	@Override
	public final void onClick(final View v) {
		((Gallery78429_Content) getActivity()).toggleTexts();
	}
}
