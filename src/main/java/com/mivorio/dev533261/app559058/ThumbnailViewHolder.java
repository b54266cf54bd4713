/*
 * Kept as a grid row's tag so getView can reach the thumbnail without another view lookup.
 */
package com.mivorio.dev533261.app559058;

import android.widget.ImageView;

final class ThumbnailViewHolder
{
	ImageView thumbnail = null;
}
