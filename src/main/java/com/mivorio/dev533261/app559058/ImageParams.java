/*
 * Immutable pair of a bitmap and its rotation, kept by setImage until the view has a size.
 */
package com.mivorio.dev533261.app559058;

import android.graphics.Bitmap;

/**
 * An image waiting to be set, with its rotation in degrees.
 */
final class ImageParams {
	final Bitmap bitmap;
	private final int rotation;

	ImageParams(final Bitmap b, final int degrees) {
		bitmap = b;
		rotation = degrees;
	}

	final int getRotation() {
		return rotation;
	}
}
