/*
 * Exercises the account screens against the test server after logging in through the AppTest
 * helpers: the my page tab of MainActivity, password change, profile edit, feedback, about, log
 * out, cache clearing with the debug screen, and the user info screen of a salesman account. Each
 * test drives views by id and feeds activity results in by hand where a screen would open a picker
 * or editor. It then checks the shown text, the last toast or the records the server stored.
 */
package com.evlavik.carhome.ui.dfim;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.MainActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.LoginActivity;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my page, password change, log out and the user info screen of the other roles. */
public class AccountTest extends AppTest {

    /**
     * Reads a TextView's current text by id; it throws ClassCastException if the id belongs to
     * another kind of view.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Logs in as the given user and grants external storage write permission on the application
     * before MainActivity starts. It then clicks the fourLinearLayout tab, so the returned
     * activity already shows that tab.
     */
    private MainActivity myPage(String user) {
        loginAs(user);
        shadowOf(CustomApplication.getCustomApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity a = start(MainActivity.class, new Intent());
        click(a, R.id.fourLinearLayout);
        return a;
    }

    /**
     * Starts a fresh LoginActivity for each attempt and submits the credentials; callers read the
     * outcome from a toast or from the next started activity.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        type(login, R.id.username, user);
        type(login, R.id.password, password);
        click(login, R.id.login_btn);
        return login;
    }

    @Test
    public void myPageShowsTheNameAndAChangedPasswordIsTheOneThatLogsIn() {
        MainActivity a = myPage("dfim");
        // waitFor repeats the check until the user's name has been loaded into the page.
        waitFor(() -> "王通".equals(text(a, R.id.user_name)));
        click(a, R.id.password_bar);
        Intent next = nextStarted(a);
        assertEquals(UpdatePasswordActivity.class.getName(), next.getComponent().getClassName());
        UpdatePasswordActivity pwd = start(UpdatePasswordActivity.class, next);
        type(pwd, R.id.old_pass, "dfim123456");
        type(pwd, R.id.pass, "next654321");
        // The confirmation differs from the new password in its last digit, so the submit is
        // refused with the confirm_password_error toast.
        type(pwd, R.id.pass2, "next654322");
        click(pwd, R.id.submit_btn);
        assertEquals(pwd.getString(R.string.confirm_password_error), lastToast());
        type(pwd, R.id.pass2, "next654321");
        click(pwd, R.id.submit_btn);
        // The screen finishing marks a successful change; only after that is the stored password
        // compared.
        waitFor(pwd::isFinishing);
        assertEquals("next654321", server.store().find("users", "userName", "dfim").getString("password"));

        // After the change, the old password must be refused and the new one must lead to
        // MainActivity.
        login("dfim", "dfim123456");
        waitFor(() -> toastShown("用户名或密码错误"));
        LoginActivity ok = login("dfim", "next654321");
        assertEquals(MainActivity.class.getName(), nextStarted(ok).getComponent().getClassName());
    }

    @Test
    public void profileFeedbackAndAboutTalkToTheServer() throws Exception {
        MainActivity a = myPage("dfim");
        waitFor(() -> "王通".equals(text(a, R.id.user_name)));
        click(a, R.id.info_bar);
        MineInfoActivity mine = start(MineInfoActivity.class, nextStarted(a));
        assertEquals("王通", text(mine, R.id.name));
        assertEquals("440106198803220050 2021-06-18", text(mine, R.id.id_card) + " " + text(mine, R.id.reg_date));
        click(mine, R.id.phone_bar);
        // Results are injected with receiveResult as if the edit screen had answered; the phone
        // number comes back in the content extra.
        shadowOf(mine).receiveResult(nextStarted(mine), android.app.Activity.RESULT_OK,
                new Intent().putExtra("content", "13912345678"));
        click(mine, R.id.work_area_bar);
        // The work area answer carries the city ids, the area id and the joined display name,
        // which the server must store as unitDesc.
        shadowOf(mine).receiveResult(nextStarted(mine), android.app.Activity.RESULT_OK, new Intent()
                .putExtra("city_id", "440000,440100").putExtra("area_id", "440106").putExtra("name", "广东省-广州市-天河区"));
        java.io.File face = new java.io.File(mine.getCacheDir(), "face.jpg");
        java.nio.file.Files.write(face.toPath(), "jpeg".getBytes());
        // Request code 5 is delivered straight to onActivityResult with a file Uri, as a gallery
        // pick of the small cache file written above.
        mine.onActivityResult(5, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(face)));
        click(mine, R.id.top_action_btn);
        // Uploads are driven by runUploads here, before the test waits for the screen to close.
        runUploads();
        waitFor(mine::isFinishing);
        com.alibaba.fastjson.JSONObject user = server.store().find("users", "userName", "dfim");
        assertEquals("13912345678", user.getString("phone"));
        assertEquals("广东省-广州市-天河区", user.getString("unitDesc"));
        // The stored img URL contains /s3/carhome/ followed by the object key; adding 12, the
        // length of that marker, gives the key whose bytes must equal the uploaded text "jpeg".
        String key = user.getString("img").substring(user.getString("img").indexOf("/s3/carhome/") + 12);
        assertEquals("jpeg", new String(server.object("carhome", key)));
        assertTrue("the picked gallery picture stays on the phone", face.exists());

        click(a, R.id.send_bar);
        SendOptionActivity send = start(SendOptionActivity.class, nextStarted(a));
        type(send, R.id.content, "希望增加夜间模式");
        click(send, R.id.submit_btn);
        waitFor(send::isFinishing);
        // Feedback is looked up by userId 10003, the id the dfim account has in the server store.
        assertEquals("希望增加夜间模式", server.store().find("feedback", "userId", "10003").getString("content"));

        click(a, R.id.about_bar);
        AboutActivity about = start(AboutActivity.class, nextStarted(a));
        waitFor(() -> "当前版本 V1.5.2".equals(text(about, R.id.version)));
    }

    @Test
    public void aWrongOldPasswordIsRefusedByTheServer() {
        loginAs("dfim");
        UpdatePasswordActivity pwd = start(UpdatePasswordActivity.class, new Intent());
        type(pwd, R.id.old_pass, "wrong");
        type(pwd, R.id.pass, "next654321");
        type(pwd, R.id.pass2, "next654321");
        click(pwd, R.id.submit_btn);
        waitFor(() -> toastShown("原密码错误"));
        assertEquals("dfim123456", server.store().find("users", "userName", "dfim").getString("password"));
    }

    @Test
    public void logOutReturnsToLoginWithTheStateCleared() {
        MainActivity a = myPage("dfim");
        click(a, R.id.logout_btn);
        // The LoginActivity intent is read from the application shadow rather than from the
        // activity.
        Intent next = shadowOf(CustomApplication.getCustomApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // These checks pass whether the entries were reset or removed, because the defaults equal
        // the cleared values.
        assertEquals(0, CustomApplication.getAppUserSharedPreferences().getInt("status", 0));
        assertEquals("", CustomApplication.getAppUserSharedPreferences().getString("SESSION_KEY", ""));
    }

    @Test
    public void clearCacheAndTheDebugSwitches() throws Exception {
        java.io.File pic = new java.io.File(com.evlavik.carhome.CustomConfig.IMAGE_PATH, "old.jpg");
        pic.getParentFile().mkdirs();
        // 2048 zero bytes make the size label read 2KB before clearing and 0KB after it.
        java.nio.file.Files.write(pic.toPath(), new byte[2048]);
        // Debug mode is switched on in the cache before the page starts. On DebugModeActivity the
        // debug switch is then expected to be disabled, while the log switch writes
        // PRINTLOG_WRITE.
        ACache.get(CustomApplication.getCustomApplication()).put(CacheConfig.ISDEBUG, CacheConfig.ISDEBUG_YES);
        MainActivity a = myPage("dfim");
        assertEquals("清除缓存(2KB)", text(a, R.id.clear_bar));
        click(a, R.id.clear_bar);
        assertTrue(!pic.exists());
        assertEquals("清除缓存(0KB)", text(a, R.id.clear_bar));
        click(a, R.id.tv_debug_module);
        DebugModeActivity debug = start(DebugModeActivity.class, nextStarted(a));
        assertTrue(!debug.findViewById(R.id.switch_debug).isEnabled());
        click(debug, R.id.switch_log);
        assertEquals(CacheConfig.PRINTLOG_WRITE, ACache.get(debug).getAsString(CacheConfig.PRINTLOG));
    }

    @Test
    public void userInfoScreenOfASalesmanDownloadsTheApk() {
        loginAs("sale");
        DIFMUserInfoActivity info = start(DIFMUserInfoActivity.class, new Intent());
        waitFor(() -> "钱售".equals(text(info, R.id.user_name)));
        // For this role the profile row is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.info_bar).getVisibility());
        click(info, R.id.update_version_bar);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's upload button enqueues the APK download; its DownloadManager id is read
        // back from shared preferences under downloadApkId to find the request.
        dialog.findViewById(R.id.upload).performClick();
        long id = CustomApplication.getAppUserSharedPreferences().getLong("downloadApkId", -1);
        DownloadManager dm = (DownloadManager) info.getSystemService(Context.DOWNLOAD_SERVICE);
        assertTrue(shadowOf(shadowOf(dm).getRequest(id)).getUri().toString().endsWith(".apk"));
    }
}
