/*
 * Robolectric tests of the public helpers: ActivityLauncher.launchByName, SlideOverlay through a
 * small subclass, ViewInflater.replaceWithLayout and the AudioItem parcel round trip. Probe
 * records the activity handed to runIntent. TextOverlay inflates a framework one-line text layout,
 * so no app layout is needed.
 */
package com.mivorio.dev533261.app559058;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Jobs 7 to 10: the public calls. */
@RunWith(RobolectricTestRunner.class)
public final class PublicCallsTest {
	/** A plain class in the app's package, for launchByName. */
	public static final class Probe {
		/**
		 * Static so the test can read what the launcher passed; it is never reset between tests.
		 */
		static Activity ranWith = null;

		public void runIntent(final Activity activity) {
			ranWith = activity;
		}
	}

	/** An overlay with a framework layout. */
	static final class TextOverlay extends SlideOverlay {
		@Override
		protected int getLayoutId() {
			return android.R.layout.simple_list_item_1;
		}

		@Override
		protected boolean canShow() {
			return true;
		}

		@Override
		protected boolean onViewInflated(final Activity activity, final View view) {
			((TextView) view).setText("overlay");
			return true;
		}
	}

	@Test
	public void launchByNameStartsAnActivityOrRunsAPlainClass() throws Exception {
		final Activity activity = Host.startLauncher();
		// A name that is an activity class is started with FLAG_ACTIVITY_CLEAR_TOP set.
		ActivityLauncher.launchByName(activity, "Gallery78429_Content", "content");
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Gallery78429_Content.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// A plain class with runIntent is not started as a screen; an instance is run with the
		// activity instead.
		ActivityLauncher.launchByName(activity, "PublicCallsTest$Probe", "probe");
		assertSame(activity, Probe.ranWith);

		// An unknown name starts nothing and throws nothing.
		ActivityLauncher.launchByName(activity, "NoSuchScreen", "none");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp")
	public void overlayShowsAndSlidesOffASmallScreenAfterTwentySeconds() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final FrameLayout root = new FrameLayout(activity);
		activity.setContentView(root);
		assertTrue(new TextOverlay().show(activity, root, SlideDirection.UP));
		final View overlay = root.getChildAt(0);
		assertEquals("overlay", ((TextView) overlay).getText().toString());

		// At 19.9 s no slide has started; one more second passes 20 s, and when the slide-off ends
		// the view is GONE.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(19900));
		assertNull(overlay.getAnimation());
		assertEquals(View.VISIBLE, overlay.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, overlay.getVisibility());

		// Subclasses that refuse: each show returns false and adds no child, so the root keeps
		// only the first overlay.
		final SlideOverlay[] none = {new NoAnimation(), new NoOpHandlerA(), new NoOpHandlerB(),
				new NoOpHandlerC(), new NoOpHandlerD(), new NoOpHandlerE(), new NoopSlideHandler()};
		for (final SlideOverlay noOp : none) {
			assertFalse(noOp.show(activity, root, SlideDirection.UP));
		}
		assertEquals(1, root.getChildCount());
	}

	@Test
	@Config(qualifiers = "w320dp-h800dp")
	public void overlayStaysOnALargeScreen() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final FrameLayout root = new FrameLayout(activity);
		activity.setContentView(root);
		assertTrue(new TextOverlay().show(activity, root, SlideDirection.DOWN));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(View.VISIBLE, root.getChildAt(0).getVisibility());
	}

	@Test
	public void replaceWithLayoutPutsTheLayoutInThePlaceholdersPlace() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final LinearLayout parent = new LinearLayout(activity);
		final View placeholder = new View(activity);
		parent.addView(new View(activity));
		parent.addView(placeholder);
		parent.addView(new View(activity));

		// The inflated view takes the placeholder's index 1 among three children, and the
		// placeholder is detached.
		final View inflated = ViewInflater.replaceWithLayout(placeholder, android.R.layout.simple_list_item_1);
		assertSame(inflated, parent.getChildAt(1));
		assertTrue(inflated instanceof TextView);
		assertEquals(3, parent.getChildCount());
		assertNull(placeholder.getParent());
	}

	@Test
	public void audioItemTravelsThroughAParcel() {
		final Parcel parcel = Parcel.obtain();
		// Written with its class name and read back through CREATOR, although the item itself
		// carries no data.
		parcel.writeParcelable(new AudioItem(), 0);
		parcel.setDataPosition(0);
		assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
		assertTrue(AudioItem.CREATOR instanceof AudioItemCreator);
		parcel.recycle();
	}
}
