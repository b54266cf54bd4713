/*
 * Decodes an image stream into a bitmap that is downsampled by a power of two so that neither side
 * exceeds a cap. A first pass reads only the bounds and computeSampleSize picks the factor. The
 * stream is then rewound and a second pass decodes the pixels.
 */
package com.mivorio.dev533261.app559058;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {
	/**
	 * When a value is zero or negative, computeSampleSize uses 1024 for that side.
	 */
	static int maxTextureWidth;
	static int maxTextureHeight;

	private static int computeSampleSize(final BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// fall back to 1024 when the texture limits are unknown
		final int maxWidth;
		if (maxTextureWidth > 0) {
			maxWidth = maxTextureWidth;
		} else {
			maxWidth = 1024;
		}
		final int maxHeight;
		if (maxTextureHeight > 0) {
			maxHeight = maxTextureHeight;
		} else {
			maxHeight = 1024;
		}

		if (reqHeight > maxHeight) {
			reqHeight = maxHeight;
		}
		if (reqWidth > maxWidth) {
			reqWidth = maxWidth;
		}

		// Doubles the factor until both integer-divided sides fit. For 3000x2000 with 1024 caps,
		// factor 2 gives 1500x1000 (width still too big) and factor 4 gives 750x500, so it returns
		// 4.
		while ((height / inSampleSize > reqHeight)
				|| (width / inSampleSize > reqWidth)) {
			inSampleSize = inSampleSize << 1;
		}

		return (inSampleSize);
	}

	public static Bitmap decodeSampledBitmap(final InputStream stream) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(stream, null, options);

		// Each side is requested at 1024, lowered further by the texture caps when those are
		// smaller.
		options.inSampleSize = computeSampleSize(options, 1024, 1024);

		options.inJustDecodeBounds = false;
		try {
			// The bounds pass consumed the stream, so it must go back to the start. If reset
			// fails, a warning is logged and the second decode still runs from the stream's
			// current position.
			stream.reset();
		} catch (final IOException ex) {
			Log.w("ImageUtils",
					"Attempt to reset image stream failed: " + ex);
		}
		return (BitmapFactory.decodeStream(stream, null, options));
	}
}
