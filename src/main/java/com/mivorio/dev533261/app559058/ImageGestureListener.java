/*
 * Maps single-finger gestures on an ImageViewTouch to view actions. Double tap zooms to a scale
 * the view chooses, fling and scroll pan, long press fires the view's long click, and single tap
 * goes to performClick. Fling and scroll are dropped while more than one pointer is down or the
 * view's two-finger detector reports a scale in progress, so panning never competes with a pinch.
 */
package com.mivorio.dev533261.app559058;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final ImageViewTouch imageView;

	ImageGestureListener(final ImageViewTouch p)
	{
		imageView = p;
	}

	@Override
	public final boolean onDoubleTap(final MotionEvent e)
	{
		final float scale = imageView.getScale();
		final float target = imageView.getDoubleTapScale(scale, imageView.getMaxZoom());
		// The target is clamped to [0.9, maxZoom], e.g. 5 with a max of 3 gives 3. It is stored as
		// currentScaleFactor so that ZoomListener's pinch steps multiply from it.
		imageView.currentScaleFactor = Math.min(imageView.getMaxZoom(), Math.max(target, 0.9f));
		imageView.animateZoomTo(imageView.currentScaleFactor, e.getX(), e.getY(), 200.0f);
		imageView.invalidate();
		return (super.onDoubleTap(e));
	}

	@Override
	public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY)
	{
		boolean result = false;
		if ((e1 == null) || (e1.getPointerCount() > 1) || (e2.getPointerCount() > 1) || (imageView.scaleDetector.isInProgress()))
		{
			// initial down not seen, multi-touch or scaling in progress: the fling is ignored
		}
		else
		{
			// Velocity is damped to a third, e.g. 1500 px/s becomes 500.
			imageView.fling(velocityX / 3.0f, velocityY / 3.0f);
			imageView.invalidate();
			result = super.onFling(e1, e2, velocityX, velocityY);
		}
		return (result);
	}

	@Override
	public final void onLongPress(final MotionEvent e)
	{
		super.onLongPress(e);
		// ZoomListener sets scaled on each pinch step, so long press does nothing while it is
		// true.
		if (!imageView.scaled)
		{
			imageView.performLongClick();
			imageView.onLongClickPerformed();
		}
	}

	@Override
	public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY)
	{
		boolean result = false;
		if ((e1 != null) && (e2 != null))
		{
			if ((e1.getPointerCount() > 1) || (e2.getPointerCount() > 1) || (imageView.scaleDetector.isInProgress()))
			{
				// multi-touch or scaling in progress: the scroll is ignored
			}
			else
			{
				// At a scale of exactly 1 the scroll is left unhandled and returns false. The
				// distances are negated because GestureDetector reports them as previous minus
				// current position.
				if (imageView.getScale() != 1f)
				{
					imageView.scrollBy(-distanceX, -distanceY);
					imageView.invalidate();
					result = super.onScroll(e1, e2, distanceX, distanceY);
				}
			}
		}
		return (result);
	}

	@Override
	public final boolean onSingleTapConfirmed(final MotionEvent e)
	{
		// The superclass is asked only when performClick returns false.
		return (imageView.performClick() || super.onSingleTapConfirmed(e));
	}
}
