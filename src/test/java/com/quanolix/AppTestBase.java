package com.quanolix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import backend.ShopServer;
import com.blankj.utilcode.util.SPUtils;
import com.google.common.util.concurrent.MoreExecutors;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Runs the app's real screens against the backend replacement (stubs/java/backend) on a free local port. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    private static HttpServer server;

    static {
        // Retrofit (and so HttpClient2) answers on the main thread only when it sees Dalvik; Robolectric runs on a JVM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** A fresh backend from the seed data for each test, on the free port the build reserved (setting backend.port). */
    @Before
    public void startBackend() throws Exception {
        // SPUtils keeps the preferences of an earlier test's app in a static cache: start as a fresh install.
        SPUtils.getInstance().clear();
        com.quanolix.Config.Config.immediatelyPay = false; // nor a buy-now or last address in the app's statics
        com.quanolix.Config.Config.immediatelyPayGoodId = "";
        com.quanolix.common.ApplicationUtil.userLastAddress = null;
        if (server != null) {
            server.stop(0);
        }
        server = ShopServer.start(Integer.getInteger("backend.port"));
        sendInline(HttpClient2.class);
        sendInline(common.service.HttpClient.class);
    }

    /**
     * The app's HTTP client sends each call on the thread that makes it, so its reply waits on the main looper (Retrofit
     * posts it there) from the app time of the request: how long the backend takes cannot move it against the clock,
     * and no call of an earlier test is still under way when the next test starts its backend (its token is unknown
     * there: the 301 reply would log the next test's user out).
     */
    private static void sendInline(Class<?> client) throws Exception {
        client.getMethod("getInstance").invoke(null);
        Field retrofit = client.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        Field calls = Dispatcher.class.getDeclaredField("executorService");
        calls.setAccessible(true);
        calls.set(((OkHttpClient) ((Retrofit) retrofit.get(null)).callFactory()).dispatcher(), MoreExecutors.newDirectExecutorService());
    }

    /** Lets the main looper run until the condition holds (images and timers arrive from other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Moves the app's clock on, running what it posted for that time (countdowns, delayed starts). */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void idle(long millis) throws Exception {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Taps the view as a user can: it must be shown, have a size and lie (at least partly) inside its window. */
    public static void tap(View view) {
        reach(view).performClick();
    }

    /** Long-presses the view as a user can (see tap). */
    public static void press(View view) {
        reach(view).performLongClick();
    }

    /** The view, once scrolled into its window as a user would scroll; fails when a user could not see or reach it. */
    private static View reach(View view) {
        shadowOf(Looper.getMainLooper()).idle(); // what the app posted runs first: the screen the user sees
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle(); // the frame drawn after the user scrolled
        Rect seen = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(seen) || seen.isEmpty()) {
            throw new AssertionError("cannot be seen or tapped: " + view + " " + seen + (view.isShown() ? "" : " (hidden)"));
        }
        return view;
    }

    /** Starts the activity that {@code from} launched last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The text of the latest toast: blankj's toasts carry it in their own view, Android's in the toast. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        return toast == null || toast.getView() == null || (text != null && !text.isEmpty()) ? text : texts(toast.getView()).trim();
    }

    /** Every visible text on the screen, in layout order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
