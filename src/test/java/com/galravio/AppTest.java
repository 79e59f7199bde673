package com.galravio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galravio.activitys.BaseActivity;
import com.galravio.app.AppConstants;
import com.galravio.app.SessionManager;
import com.galravio.stub.ApiServer;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the API stand-in once, before the first application is created, and waits for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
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
        java.lang.reflect.Field screens = BaseActivity.class.getDeclaredField("activities");
        screens.setAccessible(true);
        ((List<?>) screens.get(null)).clear();
        SessionManager.removeCache(AppConstants.KEY_IMEI);
    }

    private static void set(Class<?> type, String field, Object value) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Idles the main looper until the condition holds, as the app's HTTP answers arrive on it. */
    protected static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
