/*
 * Drives the login screen against the in-process backend and checks which screen each role reaches
 * and what the app stores. login starts LoginActivity from a main Intent, fills both fields and
 * clicks the button. assertRoutes then takes the next started screen and reads the saved login
 * name, status, user id and session key from the user preferences, matching the id and the session
 * against the server. The other tests cover the captcha after failed passwords, empty fields,
 * logout on an expired session, and saving and fetching a draft through CloudStoreHttp.
 */
package com.evlavik.carhome.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.MainActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.ui.fv.FVHomeActivity;
import com.evlavik.carhome.ui.reg.RegOptionActivity;
import com.evlavik.carhome.ui.reg.RegSuccessActivity;
import com.evlavik.carhome.ui.sale.SaleHomeActivity;
import com.evlavik.carhome.ui.sp.SPHomeActivity;

import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in from the launcher, routed by role. */
public class LoginTest extends AppTest {

    private LoginActivity login(String user, String password) {
        LoginActivity activity = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        type(activity, R.id.username, user);
        type(activity, R.id.password, password);
        click(activity, R.id.login_btn);
        return activity;
    }

    private void assertRoutes(String user, String password, Class<?> screen, int state) {
        LoginActivity activity = login(user, password);
        Intent started = nextStarted(activity);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        SharedPreferences sp = CustomApplication.getAppUserSharedPreferences();
        assertEquals(user, sp.getString("LOGIN_CODE", ""));
        // status is 1 for users who reach a home screen and 0 for the waiting and new dealers who
        // are sent to the registration screens.
        assertEquals(state, sp.getInt("status", -1));
        assertEquals(server.store().find("users", "userName", user).getString("userId"), sp.getString("USER_ID", ""));
        assertTrue(server.session(sp.getString("SESSION_KEY", "")) != null);
    }

    @Test
    public void eachRoleOpensItsScreen() {
        // Each call starts a new LoginActivity, so seven logins run one after another within one
        // test.
        assertRoutes("dfim", "dfim123456", MainActivity.class, 1);
        assertRoutes("dfim_wait", "wait123456", RegSuccessActivity.class, 0);
        assertRoutes("dfim_new", "new123456", RegOptionActivity.class, 0);
        assertRoutes("dfimcs", "cs123456", MainActivity.class, 1);
        assertRoutes("sale", "sale123456", SaleHomeActivity.class, 1);
        assertRoutes("sp", "sp123456", SPHomeActivity.class, 1);
        assertRoutes("fv", "fv123456", FVHomeActivity.class, 1);
    }

    @Test
    public void wrongPasswordStaysAndAsksForCaptchaAfterTwo() {
        LoginActivity activity = login("dfim", "wrong");
        waitFor(() -> toastShown("用户名或密码错误"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // The second attempt still sends the wrong password; after it, the captcha bar must appear
        // and the server must hold a code for dfim.
        click(activity, R.id.login_btn);
        waitFor(() -> activity.findViewById(R.id.code_bar).getVisibility() == View.VISIBLE);
        waitFor(() -> server.captcha("dfim") != null);
        // The right password alone is no longer enough: the captcha is asked for, then checked.
        type(activity, R.id.password, "dfim123456");
        click(activity, R.id.login_btn);
        // Read with no wait after the click, so this toast comes from the screen's own check
        // rather than from a server reply.
        assertEquals(activity.getString(R.string.input_code), lastToast());
        type(activity, R.id.code, server.captcha("dfim"));
        click(activity, R.id.login_btn);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAreRefusedByTheScreen() {
        LoginActivity activity = login("", "x");
        assertEquals(activity.getString(R.string.input_username), lastToast());
        type(activity, R.id.username, "dfim");
        type(activity, R.id.password, "");
        click(activity, R.id.login_btn);
        assertEquals(activity.getString(R.string.input_password), lastToast());
        // Zero failures on the server shows that neither empty-field attempt sent a login request.
        assertEquals(0, server.loginFailures("dfim"));
    }

    @Test
    public void expiredSessionLogsOutToLogin() {
        loginAs("dfim");
        server.expireSessions();
        // The request body and both callbacks are empty: only the app's shared handling of a
        // session the server no longer knows is being checked.
        HttpTool.getInstance().post(new RequestBaseObject(), URLConfig.URL_1102, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject response) {
            }

            @Override
            public void onError(ResponseBaseObject response) {
            }
        });
        // The login screen is started through the application context, so the application's shadow
        // records it.
        waitFor(() -> shadowOf(CustomApplication.getCustomApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(CustomApplication.getCustomApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, CustomApplication.getAppUserSharedPreferences().getInt("status", 0));
        assertEquals("", CustomApplication.getAppUserSharedPreferences().getString("SESSION_KEY", ""));
    }

    @Test
    public void savedDraftIsFoundAgain() {
        loginAs("dfim");
        final List<String> found = new ArrayList<>();
        CloudStoreHttp.OnCloudStoreListener listener = new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onSuccess(String msg, List<String> data) {
                if (data != null) {
                    found.addAll(data);
                }
                // "done" is added after the data, so once the wait sees it every returned entry is
                // already in the list, and found.get(0) is the first one.
                found.add("done");
            }

            @Override
            public void onError(String msg) {
                found.add("error " + msg);
            }
        };
        CloudStoreHttp.newInstance().save("6", "{\"name\":\"张三\"}", "order-1", listener);
        waitFor(() -> found.contains("done"));
        // Cleared so that the save's "done" does not end the next wait immediately.
        found.clear();
        CloudStoreHttp.newInstance().findById("6", "order-1", listener);
        waitFor(() -> found.contains("done"));
        assertEquals("{\"name\":\"张三\"}", found.get(0));
    }
}
