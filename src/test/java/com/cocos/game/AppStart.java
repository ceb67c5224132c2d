/*
 * Walks from the launcher intent through each started activity: it builds the activity with
 * Robolectric, prints its visible views, and moves to the next intent until one screen starts
 * nothing and no pressed button starts anything. Output goes only to standard out; no assertion is
 * made.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.cocos.lib.JsbBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tracker.TrackerServer;

/**
 * The app's start under Robolectric, not a test: resolves the manifest's launcher intent as
 * Android does, starts that activity, prints what each screen shows and follows the activity it
 * hands on to. -Dpress=ID presses the button with that id on a screen that hands on to nothing.
 * On the game screen the script's side sends initADSDK, and the stand-in tracker server prints
 * what it received.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The property is read once, so the same id is tried on every screen that starts nothing.
        String press = System.getProperty("press");
        TrackerServer tracker = TrackerServer.start();
        tracker.openPackages.add(context.getPackageName());
        // Messages that native code sends to the script are printed as script <- name data.
        JsbBridge.scriptSide = (name, data) -> System.out.println("script <- " + name + " " + data);
        while (intent != null) {
            // The class named by the intent's component is loaded; a class that is not an Activity
            // makes asSubclass throw ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, resume and visible, so the printed views are those after
            // onResume.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("== " + type.getName());
            print(activity.getWindow().getDecorView());
            if (activity instanceof AppActivity) {
                JsbBridge.sendToNative("getChannelID", "");
                JsbBridge.sendToNative("initADSDK", "");
                // Idling the main looper runs whatever the two messages posted to it.
                shadowOf(Looper.getMainLooper()).idle();
                // Waits at most 50 × 100 ms, five seconds, for a first hw report, then prints
                // every request received, possibly none.
                for (int i = 0; i < 50 && tracker.reports("hw").isEmpty(); i++) {
                    Thread.sleep(100);
                }
                System.out.println("tracker received: " + tracker.requests);
            }
            // getNextStartedActivity consumes the intent, so each start is seen once.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null && press != null) {
                // The id name is looked up in this package's resources; a missing or hidden button
                // leaves intent null and ends the loop.
                View button = activity.findViewById(activity.getResources().getIdentifier(press, "id", context.getPackageName()));
                if (button != null && button.isShown()) {
                    System.out.println("-- pressed " + press);
                    button.performClick();
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
            System.out.println("-> " + (intent == null ? "stays" : "hands on to " + intent.getComponent().getClassName()));
        }
    }

    private static void print(View view) {
        // A hidden view is skipped together with all of its children.
        if (!view.isShown()) {
            return;
        }
        // Button is tested before TextView because Button extends TextView; button labels print in
        // brackets.
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            // Text longer than 300 characters is cut to its first 300 plus an ellipsis.
            System.out.println(text.length() > 300 ? text.substring(0, 300) + " …" : text);
        } else if (view instanceof WebView) {
            // A WebView is shown by the last URL loaded into it.
            System.out.println("(page " + shadowOf((WebView) view).getLastLoadedUrl() + ")");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
