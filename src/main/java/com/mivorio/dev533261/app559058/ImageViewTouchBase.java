/*
 * Draws the image through baseMatrix followed by suppMatrix. setImage rebuilds the base and resets
 * the user matrix; zoomTo, panBy and scrollBy change only suppMatrix and push the product to the
 * view. Zooms and scrolls are then shifted back by getCenterRect, and pans are not. A bitmap given
 * before layout is kept as a pending runnable and posted on the handler once onLayout sees a
 * width.
 */
package com.mivorio.dev533261.app559058;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

/**
 * An ImageView drawn through a matrix: the base matrix fits the image to the view, and the user's
 * zoom and pan are applied on top of it.
 */
public class ImageViewTouchBase extends ImageView {
	static final float MAX_ZOOM = 4.0f;

	final Handler handler = new Handler();
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	private Bitmap bitmap = null;
	/**
	 * Holds at most one waiting image: a second call before layout replaces the first.
	 */
	private Runnable pendingImage = null;

	public ImageViewTouchBase(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	/**
	 * Fits the image, turned by rotation degrees, to the view at scale 1. A view with no size yet
	 * keeps it until its layout; animate fades the image in.
	 */
	public void setImage(final Bitmap bmp, final int rotation, final boolean animate) {
		if (getWidth() <= 0) {
			pendingImage = new ImageSetRunnable(this, new ImageParams(bmp, rotation), animate);
			return;
		}
		bitmap = bmp;
		final float w = bmp.getWidth();
		final float h = bmp.getHeight();
		// Odd multiples of 90, such as 90 or 270 but not 180, swap the width and the height.
		final boolean turned = (rotation / 90) % 2 != 0;
		// Fits inside the view: a 2000 by 1000 bitmap in a 1000 by 1000 view gives min(0.5, 1) =
		// 0.5.
		final float scale = Math.min(getWidth() / (turned ? h : w), getHeight() / (turned ? w : h));
		baseMatrix.reset();
		// The order matters: centre the bitmap on the origin, rotate about it, scale, then move
		// that centre to the view's centre.
		baseMatrix.postTranslate(-w / 2.0f, -h / 2.0f);
		baseMatrix.postRotate(rotation);
		baseMatrix.postScale(scale, scale);
		baseMatrix.postTranslate(getWidth() / 2.0f, getHeight() / 2.0f);
		// Resetting makes scale 1 mean the fitted new bitmap.
		suppMatrix.reset();
		setImageBitmap(bmp);
		setImageMatrix(getImageViewMatrix());
		if (animate) {
			final AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
			fadeIn.setDuration(200);
			startAnimation(fadeIn);
		}
	}

	@Override
	protected void onLayout(final boolean changed, final int left, final int top,
			final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if ((pendingImage != null) && (getWidth() > 0)) {
			// Posted, not run here, so the image is set after this layout pass ends.
			handler.post(pendingImage);
			pendingImage = null;
		}
	}

	private Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/**
	 * The user's zoom; 1 is the fitted image.
	 */
	public float getScale() {
		suppMatrix.getValues(matrixValues);
		// Only the x scale is read; suppMatrix gets uniform scales and no rotation, so that value
		// is the zoom.
		return matrixValues[Matrix.MSCALE_X];
	}

	public float getMaxZoom() {
		return MAX_ZOOM;
	}

	/**
	 * Zooms about centerX, centerY, then brings the image back into the view.
	 */
	public void zoomTo(final float scale, final float centerX, final float centerY) {
		// A relative step: going from 2 to 3 scales the matrix by 1.5.
		final float delta = scale / getScale();
		suppMatrix.postScale(delta, delta, centerX, centerY);
		keepInView();
	}

	/**
	 * Moves the image freely, even past the view's edges.
	 */
	public void panBy(final float dx, final float dy) {
		suppMatrix.postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Moves the image, but no further than keeps it in the view.
	 */
	public void scrollBy(final float x, final float y) {
		suppMatrix.postTranslate(x, y);
		keepInView();
	}

	private void keepInView() {
		final RectF offset = getCenterRect();
		suppMatrix.postTranslate(offset.left, offset.top);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * The offset, in left and top, that brings the image back: centred along a side where it is
	 * smaller than the view, its edges to the border where it is larger.
	 */
	public RectF getCenterRect() {
		// With no bitmap yet, both offsets are zero.
		if (bitmap == null) {
			return new RectF();
		}
		final RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		getImageViewMatrix().mapRect(rect);
		return new RectF(centerOffset(rect.left, rect.right, getWidth()),
				centerOffset(rect.top, rect.bottom, getHeight()), 0, 0);
	}

	/**
	 * Worked examples in a view 1000 wide: an image from 100 to 400 is narrower, so (1000 - 300) /
	 * 2 - 100 = 250 centres it; one from 50 to 1550 gets -50, which closes the left gap; one from
	 * -600 to 900 gets 100.
	 */
	static float centerOffset(final float start, final float end, final int size) {
		if (end - start < size) {
			return (size - (end - start)) / 2.0f - start;
		}
		if (start > 0) {
			return -start;
		}
		if (end < size) {
			return size - end;
		}
		return 0.0f;
	}
}
