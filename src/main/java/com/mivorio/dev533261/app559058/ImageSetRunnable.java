/*
 * Wraps a setImage call with the bitmap and rotation from ImageParams, so the call can be posted
 * and run later.
 */
package com.mivorio.dev533261.app559058;

final class ImageSetRunnable implements Runnable {
	final ImageViewTouchBase imageView;
	final ImageParams params;
	final boolean animate;

	ImageSetRunnable(final ImageViewTouchBase p, final ImageParams i,
			final boolean anim) {
		imageView = p;
		params = i;
		animate = anim;
	}

	@Override
	public final void run() {
		imageView.setImage(params.bitmap, params.getRotation(), animate);
	}
}
