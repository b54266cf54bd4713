/*
 * Robolectric tests of the ad flow on a paused main looper. The launcher starts the coordinator, a
 * failed load is retried after the delay, a loaded ad shows over the screen at a thumbnail tap,
 * and a closed ad leads to a new load. The timer keeps answered loads and drops silent ones.
 * InterstitialAd.fillForTest sets whether loads succeed. noAdsYet runs before and after each test
 * because the coordinator and the shown screen are shared statics.
 */
package com.mivorio.dev533261.app559058;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 6: interstitials loaded in the background and shown at a screen launch. */
@RunWith(RobolectricTestRunner.class)
public final class AdsTest {
	@Before
	@After
	public void noAdsYet() {
		LaunchCoordinator.ads = null;
		InterstitialHelperBase.currentContext = null;
		InterstitialAd.fillForTest(false);
	}

	private static void runFor(final long millis) {
		// Advances the paused looper's clock and runs every delayed runnable due within that span,
		// such as the retry.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Taps the first thumbnail; the name of the screen that the tap started. */
	private static String tapThumbnail(final Activity gallery) {
		final GridView grid = (GridView) gallery.findViewById(R.id.grid);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(gallery).getNextStartedActivity().getComponent().getShortClassName();
	}

	@Test
	public void screensOpenWithoutFillAndALoadedAdShowsAtTheNextLaunch() throws Exception {
		final Activity gallery = Host.startLauncher();
		shadowOf(Looper.getMainLooper()).idle();
		// With fill off, the first load has failed and the helper holds no ad.
		assertNull("no fill", LaunchCoordinator.ads.interstitial);
		assertEquals(".Gallery78429_Content", tapThumbnail(gallery));
		// No ad was loaded, so none was shown, yet the screen still opened.
		assertNull(InterstitialHelperBase.currentContext);

		InterstitialAd.fillForTest(true);
		runFor(InterstitialHelper.RETRY_DELAY_MS);
		assertTrue("the retry loaded", LaunchCoordinator.ads.interstitial.isLoaded());

		assertEquals(".Gallery78429_Content", tapThumbnail(gallery));
		assertSame(gallery, InterstitialHelperBase.currentContext);
		// An ad once shown no longer counts as loaded.
		assertFalse(LaunchCoordinator.ads.interstitial.isLoaded());

		new InterstitialAdListener(LaunchCoordinator.ads).onAdClosed();
		assertNull(InterstitialHelperBase.currentContext);
		// The idle runs the load that the close started.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("the next one loaded", LaunchCoordinator.ads.interstitial.isLoaded());
	}

	@Test
	public void timerKeepsAnAnsweredLoadAndDropsASilentOneForARetry() {
		final InterstitialHelper helper = new InterstitialHelper(RuntimeEnvironment.getApplication());
		InterstitialAd.fillForTest(true);
		helper.loadNext();
		// Twice the timeout, to show that the answered load stopped the timer.
		runFor(InterstitialHelper.LOAD_TIMEOUT_MS * 2);
		assertTrue(helper.interstitial.isLoaded());

		InterstitialAd.fillForTest(false);
		helper.loadNext();
		// This load's answer never reaches the helper.
		helper.interstitial.setAdListener(new AdListener() {
		});
		// One millisecond short of the timeout the ad is still held; the next millisecond drops
		// it.
		runFor(InterstitialHelper.LOAD_TIMEOUT_MS - 1);
		assertFalse(helper.interstitial == null);
		runFor(1);
		assertNull(helper.interstitial);

		InterstitialAd.fillForTest(true);
		// The retry after the drop succeeds once fill is on.
		runFor(InterstitialHelper.RETRY_DELAY_MS);
		assertTrue(helper.interstitial.isLoaded());
	}
}
