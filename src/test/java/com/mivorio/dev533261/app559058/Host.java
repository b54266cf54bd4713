/*
 * Test helpers that play the system's part under Robolectric. The manifest's launch intent names
 * the activity class, which is built and fully set up. runMainLoop alternates main-looper idles
 * with real sleeps, so background image work can post its results back.
 */
package com.mivorio.dev533261.app559058;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, as Android does it: start the manifest's launcher activity, start an intent
 * the app has asked for, and run the main loop while the image loader works in the background.
 */
final class Host {
	static Activity startLauncher() throws ClassNotFoundException {
		final Application app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static Activity start(final Intent intent) throws ClassNotFoundException {
		// The class named by the intent's component, checked to be an Activity; a missing class
		// throws ClassNotFoundException.
		final Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static void runMainLoop(final long millis) throws InterruptedException {
		// 20 ms slices: 1000 ms gives 50 idles and sleeps, then a last idle for anything posted
		// during the final sleep.
		for (long waited = 0; waited < millis; waited += 20) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
