package com.evlavik.carhome;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.http.HttpTool;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;
import java.util.function.BooleanSupplier;

import carhome.server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: one in-process backend stand-in for the whole run, the app pointed at it
 * by system properties before any app class reads them, and helpers to drive screens.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected static final BackendServer server = BackendServer.shared();

    @Before
    public void resetBackend() {
        server.reset();
        uploadsRun.clear();
        // Screens of earlier tests are never destroyed: give each test a bus of its own.
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        HttpTool.clearRequestBaseObject();
        // The app's folders are fixed when CustomConfig loads, so they outlive a test: empty them.
        delete(new java.io.File(CustomConfig.IMAGE_PATH).getParentFile());
        waitFor(() -> CustomApplication.getDataIndex().get("ALIYUN_UPLOAD_BUCKETNMAE") != null);
    }

    private static void delete(java.io.File file) {
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Lets the replies still on their way reach this test's screens, not the next test's. */
    @After
    public void finishRequests() {
        drainRequests();
    }

    /** Waits until no HTTP request is on its way, and delivers the replies. */
    protected static void drainRequests() {
        waitFor(() -> {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if ("HttpUtils".equals(t.getName()) && t.isAlive()) {
                    return false;
                }
            }
            return true;
        });
        ShadowLooper.idleMainLooper();
    }

    /** Logs in as a seeded user without the login screen, as LoginActivity saves it. */
    protected static String loginAs(String userName) {
        com.alibaba.fastjson.JSONObject user = server.store().find("users", "userName", userName);
        String token = server.newSession(user.getString("userId"));
        com.evlavik.carhome.tools.LogoutTool.saveLoginState(userName, user.getString("reviewStatus"), token,
                user.getString("appUserType"), user.getString("userId"), 1);
        HttpTool.clearRequestBaseObject();
        return token;
    }

    /** Starts an Activity the way the app does: from the Intent its caller builds. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.setup();
        return controller.get();
    }

    /** Idles the main looper until the condition holds (HTTP runs on background threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper();
            runUploads();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Where the location stand-in finds the phone: pairs of key (lat, lng, province, city, cityCode, address) and value. */
    protected static void locatedAt(String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            System.setProperty("carhome.location." + keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    @After
    public void clearPlace() {
        for (String key : new String[]{"lat", "lng", "province", "city", "cityCode", "address"}) {
            System.clearProperty("carhome.location." + key);
        }
    }

    /** Hands what the started screen answered, once it finished, back to the screen that started it, as Android does. */
    protected static void answer(Activity caller, Intent request, Activity screen) {
        org.junit.Assert.assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The list of the pager page whose "param1" filter is param (null: all), once it shows n rows. */
    protected static ListView list(FragmentActivity activity, String param, int n) {
        final ListView[] found = new ListView[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (Objects.equals(param, f.getArguments().getString("param1")) && f.getView() != null) {
                    found[0] = (ListView) f.getView().findViewById(R.id.list_view);
                }
            }
            return found[0] != null && found[0].getAdapter().getCount() == n;
        });
        return found[0];
    }

    /** Waits until the next Activity start the given one makes, and returns its Intent. */
    protected static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static final java.util.Set<Intent> uploadsRun = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<Intent, Boolean>());

    /**
     * Runs the S3 uploads the app handed to TransferUtility's service, which Robolectric only
     * records: the host's part. waitFor does it on every turn, as Android would.
     */
    protected static void runUploads() {
        for (Intent service : new java.util.ArrayList<>(shadowOf(CustomApplication.getCustomApplication()).getAllStartedServices())) {
            if (service.getComponent() != null
                    && com.amazonaws.mobileconnectors.s3.transferutility.TransferService.class.getName().equals(service.getComponent().getClassName())
                    && uploadsRun.add(service)) {
                Robolectric.buildService(com.amazonaws.mobileconnectors.s3.transferutility.TransferService.class, service)
                        .create().startCommand(0, 1);
            }
        }
    }

    /** Whether this test has shown a toast with the text (a later one may have covered it). */
    protected static boolean toastShown(String text) {
        return ShadowToast.showedToast(text);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the screen shows: each visible view with its id and text, one per line. */
    protected static String dump(View view) {
        StringBuilder out = new StringBuilder();
        dump(view, "", out);
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
