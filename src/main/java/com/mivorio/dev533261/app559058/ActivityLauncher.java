/*
 * Starts screens in two ways: from a ready Intent, or from a class name relative to the app
 * package. Both paths call LaunchCoordinator.prepare before LaunchCoordinator.launch, with the
 * intent wrapped in an IntentLaunch. A named class that is not an Activity is instead instantiated
 * and its runIntent methods are called.
 */
package com.mivorio.dev533261.app559058;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher
{
    public static void start(final Activity src, final Intent intent)
    {
        LaunchCoordinator.prepare();
        LaunchCoordinator.launch(src, new IntentLaunch(src, intent));
    }

    /**
     * For package a.b and actName Main, the class looked up is a.b.Main. actGuid is used only in
     * the log message when that class is missing.
     */
    public static void launchByName(Activity src, final String actName, String actGuid) {
        final String fullName = src.getPackageName() + '.' + actName;
        try {
            final Class cls = Class.forName(fullName);
            if (Activity.class.isAssignableFrom(cls)) {
                Intent intent = new Intent(src, cls);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LaunchCoordinator.prepare();
                LaunchCoordinator.launch(src, new IntentLaunch(src, intent));
                return;
            }

            // Not an activity: call every declared runIntent(Activity) on a new instance
            Object o = cls.newInstance();
            Method[] methods = cls.getDeclaredMethods();
            for (int i = 0, n = methods.length; i < n; i++) {
                Method m = methods[i];
                if (m.getName().equals("runIntent")) {
                    try {
                        // An exception thrown inside one runIntent is caught here, so the loop
                        // goes on to the next matching method.
                        m.invoke(o, src);
                    } catch (InvocationTargetException e) {
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            String msg = "Unknown class '" + fullName + "' for '" + actGuid + "' activity.";
            Log.e("ActivityLauncher", msg, e);
        } catch (InstantiationException e) {
            Log.e("ActivityLauncher", "Cannot create '" + fullName + "'.", e);
        } catch (IllegalAccessException e) {
            Log.e("ActivityLauncher", "Cannot create '" + fullName + "'.", e);
        }
    }
}
