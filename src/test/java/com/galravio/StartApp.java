/*
 * Walks the app from LaunchActivity through at most five screens. For each screen it prints the
 * class and title, lets three seconds of main-looper time pass, then builds whichever activity
 * that screen started, using its intent.
 */
package com.galravio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galravio.activitys.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The README's start command: the launcher with MainApplication under Robolectric, against the API
 * stand-in, following each screen that opens. Surefire runs it only when asked for by name.
 */
public class StartApp extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        System.out.println("API stand-in at " + server.origin());
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Stops when a screen starts nothing or after five screens, so a loop between screens
        // cannot run forever.
        for (int screens = 0; activity != null && screens < 5; screens++) {
            System.out.println("screen: " + activity.getClass().getSimpleName() + " - " + activity.getTitle());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The class named in the intent is loaded by reflection, hence the unchecked cast.
            activity = next == null ? null : Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next)
                    .setup().get();
        }
    }
}
