/*
 * Finds the launcher activity class through the package's launch intent, builds it with
 * Robolectric, runs the main-looper work that falls due, then print walks the decor view tree
 * depth-first with two more spaces of indent per level; it asserts nothing, so it passes whenever
 * no step throws.
 */
package com.solnerix.deliverycheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start command of the README, not a test: starts the app from its launcher intent under
 * Robolectric, lets the splash run out and prints each visible view with its id and text.
 */
@RunWith(AppTestRunner.class)
public class StartApp {
    @Test
    public void start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create and resume, and makes the window visible.
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        // Runs main-looper tasks due within ten simulated seconds, such as the posted ad answers
        // and a full-screen ad's 5000 ms dismissal.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        System.out.println("Screen of " + app.getClass().getSimpleName() + " / " + screen.getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // Example: a TextView with id title showing Hi prints TextView title "Hi".
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
