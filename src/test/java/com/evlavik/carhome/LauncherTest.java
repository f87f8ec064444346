/*
 * Asks the package manager which activity answers a launcher Intent for this package, checks that
 * it is LoginActivity and that the application object is a CustomApplication, then starts that
 * screen. It checks the username, password and login controls, and prints the visible view tree,
 * with each view's id and text, to standard output.
 */
package com.evlavik.carhome;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.evlavik.carhome.ui.LoginActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app starts from the launcher the manifest names, and shows the login screen. Also the
 * README's start command: it prints what the screen shows.
 */
public class LauncherTest extends AppTest {

    @Test
    public void launcherShowsLogin() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one match is required, so a second launcher entry in the manifest fails this
        // check.
        assertEquals(1, found.size());
        Class<?> launcher = Class.forName(found.get(0).activityInfo.name);
        assertEquals(LoginActivity.class, launcher);
        assertTrue(RuntimeEnvironment.getApplication() instanceof CustomApplication);

        LoginActivity activity = start(LoginActivity.class, main);
        assertTrue(activity.findViewById(R.id.username) instanceof EditText);
        assertTrue(activity.findViewById(R.id.password) instanceof EditText);
        assertTrue(activity.findViewById(R.id.login_btn) instanceof Button);
        System.out.println("== screen: " + activity.getClass().getName() + "\n" + dump(activity.getWindow().getDecorView()));
    }
}
