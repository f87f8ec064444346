/*
 * Checks the behaviour-log cycle from end to end. A button log written after login lands in
 * today's file, named by date and user. Older day files are sent to the server under
 * logs/<date>/<user>.txt and then removed, while today's file stays. The test then checks that the
 * upload service sets an alarm about 30 minutes ahead, and that the alarm's receiver starts the
 * service again. write puts a file directly into the app's log folder and creates the folder if
 * needed.
 */
package com.evlavik.carhome.logs;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.CustomConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The day's behaviour log is written per login; the upload service sends older days to S3 and sets its alarm. */
public class BehaviourLogsTest extends AppTest {

    private static File write(String name, String text) throws Exception {
        File f = new File(CustomConfig.LOGS_PATH, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    @Test
    public void olderDaysAreUploadedTodaysIsKeptAndTheAlarmIsSet() throws Exception {
        loginAs("dfim");
        LogsUtil.saveButtonLog("DFIM_HOME", "首页", "ADD_ORDER_BUTTON", "新增报单申请");
        // The name is today's date in simpleDate's format, then "_" and the login name.
        File today = new File(CustomConfig.LOGS_PATH, CarHomeLogsFactory.simpleDate.format(new Date()) + "_dfim.txt");
        waitFor(() -> today.exists() && today.length() > 0);
        assertTrue(new String(Files.readAllBytes(today.toPath()), "UTF-8").contains("\"button_code\":\"ADD_ORDER_BUTTON\""));
        File march = write("2024-03-01_dfim.txt", "{\"code\":\"1002\"}\n");
        // Two earlier days for two different users, so each name must be split into a date folder
        // and a user file on upload.
        File feb = write("2024-02-28_fv.txt", "{\"code\":\"1001\"}\n");

        Application app = CustomApplication.getCustomApplication();
        UploadLogFileService.startService(app);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UploadLogFileService.class.getName(), service.getComponent().getClassName());
        long started = System.currentTimeMillis();
        // Robolectric only records a started service, so the test builds the service and runs its
        // start command itself.
        Robolectric.buildService(UploadLogFileService.class, service).create().startCommand(0, 1);
        waitFor(() -> {
            // runUploads runs the queued S3 transfers; the wait ends once both older files are
            // gone.
            runUploads();
            return !march.exists() && !feb.exists();
        });
        assertEquals("{\"code\":\"1002\"}\n", new String(server.object("carhome", "logs/2024-03-01/dfim.txt"), "UTF-8"));
        assertEquals("{\"code\":\"1001\"}\n", new String(server.object("carhome", "logs/2024-02-28/fv.txt"), "UTF-8"));
        assertTrue(today.exists());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // 30 * 60 * 1000 is 1,800,000 ms, or 30 minutes; the 5,000 ms tolerance allows for the
        // time between started and the moment the alarm is set.
        assertEquals(30 * 60 * 1000, alarm.getTriggerAtMs() - started, 5000);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(UploadLogAlarmReceiver.class.getName(), fired.getComponent().getClassName());
        new UploadLogAlarmReceiver().onReceive(app, fired);
        List<Intent> services = shadowOf(app).getAllStartedServices();
        assertEquals(UploadLogFileService.class.getName(), services.get(services.size() - 1).getComponent().getClassName());
        // The first ten characters of today's file name are its date, and no object exists under
        // that date, so today's log was not sent.
        assertFalse(server.object("carhome", "logs/" + today.getName().substring(0, 10) + "/dfim.txt") != null);
    }
}
