/*
 * Checks the start flow under Robolectric. launch() builds LaunchActivity, checks the version
 * label, advances the main looper two seconds and returns the intent that the screen started as it
 * finished. The first test follows a first run through the guide into MainActivity, then expects a
 * second launch to skip the guide. The second test checks that a stopped launch screen starts
 * nothing until it is resumed.
 */
package com.galravio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galravio.activitys.GuideActivity;
import com.galravio.activitys.LaunchActivity;
import com.galravio.activitys.MainActivity;
import com.galravio.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class StartTest extends AppTest {

    private Intent launch() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals("V 1.0.0", ((TextView) launch.findViewById(R.id.tv_version)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(launch.isFinishing());
        return shadowOf(launch).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensGuideThenMainWithItsFourPages() {
        // Waits until the server has counted an install before the first launch.
        idleUntil(() -> server.installCount() > 0);
        Intent guide = launch();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideActivity.findViewById(R.id.bt_main).performClick();
        Intent main = shadowOf(guideActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(((RadioButton) mainActivity.findViewById(R.id.rb_home)).isChecked());
        // Main opens on the home tab with four fragments attached.
        assertEquals(4, mainActivity.getSupportFragmentManager().getFragments().size());

        // Launching again in the same process goes straight to MainActivity, so the guide shows
        // only on the first run.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void leavingTheLaunchScreenOpensNothingUntilItIsBack() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        launch.pause().stop();
        // Three seconds pass while the screen is stopped, longer than the two seconds launch()
        // needs, and still nothing starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(launch.get()).getNextStartedActivity());
        launch.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(launch.get().isFinishing());
        assertNotNull(shadowOf(launch.get()).getNextStartedActivity());
    }
}
