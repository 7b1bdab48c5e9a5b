package com.velvevel.xuebang;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvevel.xuebang.page.login.LoginActivity;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.untils.SharedPreferencesUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started once in-process on a free port and
 * reset to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;
    private static int port;

    @Before
    public void startBackend() throws Exception {
        // As in a new process, Butter Knife's one-tap-per-frame flag (a static) starts set.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        if (server == null) {
            server = BackendServer.start(port);
            System.setProperty("xuebang.baseUrl", server.baseUrl());
        }
        server.reset();
    }

    /** Takes the backend down, as when the connection is lost; it is back on the same port in the next test. */
    protected static void serverDown() {
        port = server.getPort();
        server.stop();
        server = null;
    }

    /** The app keeps its state in statics; a new test starts as a new process would. */
    @After
    public void clearAppStatics() throws Exception {
        // Butter Knife's click debounce turns itself back on through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        GloableParams.UID = "";
        GloableParams.studentInfoBean = null;
        GloableParams.POINT = 0;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The file provider keeps the folders of the first process it served (here, the last test's).
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /**
     * Runs the main looper until the condition holds; the network answers on other threads. The looper's clock
     * moves on as the real one does.
     */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until a toast shows the text, and clears the toasts. */
    protected static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        ShadowToast.reset();
    }

    /** Lets pending network answers arrive without waiting for anything in particular. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap as between two taps of a finger: pending frames run before and after it (Butter Knife takes one
     * tap per frame).
     */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the view frame by frame for half a second, as the screen would while it animates (drawer slides). */
    protected static void animate(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.draw(canvas);
        }
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    protected static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        settle();
        return activity;
    }

    /** Starts the launcher with the first-start guide already seen. */
    protected static LoginActivity startLogin() throws Exception {
        SharedPreferencesUtil.saveBoolData(RuntimeEnvironment.getApplication(), LoginActivity.IS_FIRST_START, false);
        return (LoginActivity) launch();
    }

    /** Logs in through the login form and opens the MainActivity that the login starts. */
    protected static MainActivity login(String username, String password) throws Exception {
        final LoginActivity activity = startLogin();
        ((TextView) activity.findViewById(R.id.et_login_activity_username)).setText(username);
        ((TextView) activity.findViewById(R.id.et_login_activity_password)).setText(password);
        activity.findViewById(R.id.btn_login_activity_login).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        return (MainActivity) open(activity);
    }

    /** Opens the activity that the given activity has started last. */
    protected static Activity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The texts of the shown TextViews (and buttons) under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
