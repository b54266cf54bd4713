/*
 * Smoke run of the launcher activity under Robolectric's native graphics that saves a screenshot
 * for a person to look at; it asserts nothing, so it fails only when a step throws.
 */
package com.mivorio.dev533261.app559058;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: Robolectric, as the host, launches the activity that the manifest names
 * for the launcher, runs its main loop for a second and writes a PNG of its screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class StartApp {
	@Test
	public void start() throws Exception {
		final Activity activity = Host.startLauncher();
		Host.runMainLoop(1000);
		final View screen = activity.getWindow().getDecorView();
		// The decor view must already have a laid-out size here, because a width or height of zero
		// makes createBitmap throw.
		final Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// folder does not exist.
		final File png = new File("target/start.png").getAbsoluteFile();
		final FileOutputStream out = new FileOutputStream(png);
		try {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		System.out.println("Screen of " + activity.getClass().getSimpleName() + ": " + png);
	}
}
