/*
 * Supplies the device number that HttpTool sends with its requests, with a ten-zero code as the
 * fallback.
 */
package com.evlavik.carhome.http;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.evlavik.carhome.CustomApplication;

public class SystemUtil {

	/**
	 * Returns the TelephonyManager device ID, replaced by ten zeros when empty; any exception,
	 * such as a missing phone-state permission, also yields EMPTY_CODE.
	 */
	public static String getIMEI(){
		try {
			TelephonyManager manager = (TelephonyManager)CustomApplication.getCustomApplication().getSystemService(Context.TELEPHONY_SERVICE);
			String appDeviceNumber = manager.getDeviceId();//设备号
			String emptyCode = "0000000000";
			Log.d("appDeviceNumber",appDeviceNumber);
			if(TextUtils.isEmpty(appDeviceNumber)){
				appDeviceNumber = emptyCode;
			}
			Log.d("appDeviceNumber",appDeviceNumber);
			return appDeviceNumber;
		}catch (Exception e){
			return EMPTY_CODE;
		}
	}
	private static final String EMPTY_CODE = "0000000000";
}
