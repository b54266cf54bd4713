/*
 * Robolectric tests with native graphics, so bitmaps are really decoded and their pixels can be
 * read. The first starts the launcher, lets the background loader finish, and checks that each
 * thumbnail is filled with its tag cleared and that a new row comes from the memory cache. The
 * others check power-of-two sampling in ImageUtils.decodeSampledBitmap, and that ViewImageCallback
 * fills a view only while the view's tag names the loaded path, ignoring case.
 */
package com.mivorio.dev533261.app559058;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Job 1: the launcher's grid of thumbnails, and the loading rules under it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class GalleryTest {
	@Test
	public void launcherShowsEveryThumbnailThenServesItFromTheCache() throws Exception {
		final Activity activity = Host.startLauncher();
		Host.runMainLoop(1000);
		final GridView grid = (GridView) activity.findViewById(R.id.grid);
		assertEquals(4, grid.getChildCount());
		for (int i = 0; i < grid.getChildCount(); i++) {
			final ImageView thumbnail = (ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail);
			assertNotNull(thumbnail.getDrawable());
			// A cleared tag shows that no load is still waiting for this view.
			assertNull(thumbnail.getTag());
		}
		// the second thumbnail is the green one
		final Bitmap green = ((BitmapDrawable) ((ImageView) grid.getChildAt(1)
				.findViewById(R.id.thumbnail)).getDrawable()).getBitmap();
		assertEquals(0xFF388E3C, green.getPixel(48, 48));

		// A new row for a loaded path is filled at once from the memory cache.
		final ImageView again = (ImageView) grid.getAdapter().getView(1, null, grid)
				.findViewById(R.id.thumbnail);
		assertSame(green, ((BitmapDrawable) again.getDrawable()).getBitmap());
		assertNull(again.getTag());
	}

	@Test
	public void decodeSamplesLargeImagesDownByPowersOfTwo() throws Exception {
		// 4000 is sampled by 4 to 1000, 1025 by 2 to 512, and 800 is kept. The cases fit halving
		// while the width exceeds a limit between 1000 and 1024.
		assertEquals(1000, decodedWidth(4000, 3000));
		assertEquals(512, decodedWidth(1025, 10));
		assertEquals(800, decodedWidth(800, 600));
	}

	private static int decodedWidth(final int width, final int height) throws Exception {
		// Encodes a blank bitmap of the given size to PNG in memory, so the decoder reads real
		// image bytes.
		final ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
				.compress(Bitmap.CompressFormat.PNG, 100, png);
		return ImageUtils.decodeSampledBitmap(new ByteArrayInputStream(png.toByteArray())).getWidth();
	}

	@Test
	public void lateLoadFillsOnlyAViewStillShowingItsPath() {
		final BitmapDrawable drawable = new BitmapDrawable(
				Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
		final ImageView view = new ImageView(RuntimeEnvironment.getApplication());

		view.setTag("other/path.png");
		// A tag for another path: the late bitmap is dropped.
		new ViewImageCallback(view, "some/path.png").onBitmapLoaded(drawable);
		assertNull(view.getDrawable());

		// A view with no tag is treated like one showing another path.
		view.setTag(null);
		new ViewImageCallback(view, "some/path.png").onBitmapLoaded(drawable);
		assertNull(view.getDrawable());

		// Differs only in case, so it matches: the view is filled and its tag cleared.
		view.setTag("Some/Path.PNG");
		new ViewImageCallback(view, "some/path.png").onBitmapLoaded(drawable);
		assertSame(drawable, view.getDrawable());
		assertNull(view.getTag());
	}
}
