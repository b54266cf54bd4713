/*
 * Receives broadcasts for the Gallery78429_Content screen. A success toast and a call to
 * onWallpaperChanged happen only when that screen expected a wallpaper change; any other broadcast
 * is ignored.
 */
package com.mivorio.dev533261.app559058;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperContentReceiver extends BroadcastReceiver
{
	final Gallery78429_Content content;

	WallpaperContentReceiver(final Gallery78429_Content g)
	{
		super();
		content = g;
	}

	@Override
	public final void onReceive(final Context ctx, final Intent intent)
	{
		if (content.wallpaperChangeExpected)
		{
			Toast.makeText(ctx, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.onWallpaperChanged();
		}
	}
}
