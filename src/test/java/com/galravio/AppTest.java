/*
 * Base for the app's Robolectric tests. It shares one ApiServer across all test classes in the JVM
 * and resets app-wide static state before each test. It also offers helpers to fetch server pages,
 * register a user, replay a loaded web page through the JS bridge and wait for replies on the main
 * looper.
 */
package com.galravio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.galravio.activitys.BaseActivity;
import com.galravio.activitys.WebviewActivity;
import com.galravio.app.AppConstants;
import com.galravio.app.JS;
import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.stub.ApiServer;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts the API stand-in once, before the first application is created, and waits for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // The null check keeps a single server for every subclass, since @BeforeClass runs once
        // per test class.
        if (server == null)
            server = ApiServer.start();
    }

    /**
     * Each test starts as a fresh start of the app: logged out, with no screen of an earlier test
     * registered or subscribed to events (Robolectric never destroys them), and bound clicks enabled
     * (ButterKnife re-enables them from a main-looper task that an earlier test may have left).
     */
    @Before
    public void freshSession() throws Exception {
        set(EventBus.class, "defaultInstance", null);
        set(DebouncingOnClickListener.class, "enabled", true);
        // BaseActivity's static activities list is reached by reflection and emptied in place.
        java.lang.reflect.Field screens = BaseActivity.class.getDeclaredField("activities");
        screens.setAccessible(true);
        ((List<?>) screens.get(null)).clear();
        SessionManager.removeCache(AppConstants.KEY_IMEI);
    }

    /**
     * Writes a static field, hence the null receiver; a missing field throws, which fails the test
     * setup.
     */
    private static void set(Class<?> type, String field, Object value) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** GETs a path of the stand-in (or a full URL) as a browser would, and returns the body. */
    protected static String fetch(String url) throws IOException {
        // A path starting with / is joined to server.origin(), and anything else is opened as
        // given; the body is read fully as UTF-8.
        try (InputStream in = new URL(url.startsWith("/") ? server.origin() + url : url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Registers the number on the stand-in with the seeded password and the SMS code it issued. */
    protected static void register(String mobile) throws IOException {
        // step1 comes first so that smsCode has a code for this number when doRegist is built.
        fetch("/app/register/step1?mobile=" + mobile);
        fetch("/app/doRegist?password=" + ApiServer.SEED_PASSWORD + "&mobile=" + mobile + "&mobileCaptcha=" + server.smsCode(mobile));
    }

    /**
     * Plays the gateway page that the web screen loaded, as the browser would: Robolectric's WebView
     * runs no script, so the page is fetched and its client.startPage JSON handed to the JS bridge.
     */
    protected static void playPage(WebviewActivity web) throws IOException {
        WebView view = web.findViewById(R.id.webview);
        // The lazy group takes the single-quoted argument of the first client.startPage call, and
        // assertTrue fails the test if the page has none.
        Matcher start = Pattern.compile("client\\.startPage\\('(.*?)'\\)").matcher(fetch(shadowOf(view).getLastLoadedUrl()));
        assertTrue(start.find());
        ((JS) shadowOf(view).getJavascriptInterface("client")).startPage(start.group(1));
    }

    /** Idles the main looper until the condition holds, as the app's HTTP answers arrive on it. */
    protected static void idleUntil(BooleanSupplier condition) {
        // Runs at most 500 rounds of queued main-looper tasks, each followed by a 10 ms sleep, so
        // background HTTP threads get roughly five seconds to post their answers.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt aborts the wait as an unchecked failure.
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
