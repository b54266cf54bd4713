/*
 * Receives broadcasts for the Gallery78429 screen. A success toast and a call to
 * onWallpaperChanged happen only when the gallery expected a wallpaper change; any other broadcast
 * is ignored.
 */
package com.mivorio.dev533261.app559058;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperReceiver extends BroadcastReceiver
{
	final Gallery78429 gallery;

	WallpaperReceiver(final Gallery78429 g)
	{
		super();
		gallery = g;
	}

	@Override
	public final void onReceive(final Context ctx, final Intent intent)
	{
		if (gallery.wallpaperChangeExpected)
		{
			Toast.makeText(ctx, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			gallery.onWallpaperChanged();
		}
	}
}
