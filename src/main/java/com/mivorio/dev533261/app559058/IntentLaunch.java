/*
 * Runnable that keeps an activity and an intent and, when run, starts the intent from that
 * activity.
 */
package com.mivorio.dev533261.app559058;

import android.app.Activity;
import android.content.Intent;

/**
 * One screen launch: starts intent from activity when run.
 */
final class IntentLaunch implements Runnable {
	final Activity activity;
	final Intent intent;

	IntentLaunch(final Activity src, final Intent i) {
		activity = src;
		intent = i;
	}

	@Override
	public final void run() {
		activity.startActivity(intent);
	}
}
