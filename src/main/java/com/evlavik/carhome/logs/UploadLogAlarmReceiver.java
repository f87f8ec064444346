/*
 * Starts the log upload service each time the upload alarm broadcast arrives.
 */
package com.evlavik.carhome.logs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UploadLogAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        UploadLogFileService.startService(context);
    }
}
