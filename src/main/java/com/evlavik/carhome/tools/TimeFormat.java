/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp string into a relative Chinese label. It gives "just
 * now" under three minutes, minutes ago under an hour, today or yesterday with HH:mm, and the full
 * date with minutes otherwise.
 */
package com.evlavik.carhome.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormat {
    /**
     * Parses with the default locale and time zone and returns epoch seconds. Text that cannot be
     * parsed returns 0, which getStandardDate then shows as the epoch date.
     */
    private static long dateFormat(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(time);

            // Dividing by 1000 drops the milliseconds. The later multiplications by 1000 turn the
            // value back into whole-second milliseconds.
            return date.getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
    public static String getStandardDate(String time) {
        long timeStamp = dateFormat(time);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm", Locale.CHINA);
        String messageDate = null;

        Calendar tempCal = Calendar.getInstance();
        tempCal.setTimeInMillis(timeStamp * 1000);
        int msgYear = tempCal.get(Calendar.YEAR);
        int msgMonth = tempCal.get(Calendar.MONTH);
        int msgDay = tempCal.get(Calendar.DAY_OF_MONTH);
        int msgHour = tempCal.get(Calendar.HOUR_OF_DAY);
        int msgMinute = tempCal.get(Calendar.MINUTE);
        tempCal.setTimeInMillis(System.currentTimeMillis());
        int currYear = tempCal.get(Calendar.YEAR);
        int currMonth = tempCal.get(Calendar.MONTH);
        int currDay = tempCal.get(Calendar.DAY_OF_MONTH);

        // Same calendar day as now, compared by year, month and day of month in the default time
        // zone.
        if ((msgYear == currYear) && (msgMonth == currMonth)
                && (msgDay == currDay)) {
            long time1 = System.currentTimeMillis() - timeStamp * 1000;

            // Anything under 180000 ms (3 minutes) counts as just now. This includes future times,
            // because their difference is negative.
            if (time1 < 180000) {
                messageDate = "刚刚";
            } else if (time1 < 3600000) {
                // Whole minutes, rounded down: 1,800,000 ms divided by 60,000 gives "30分钟前".
                messageDate = time1 / 60000 + "分钟前";
            } else {
                // Single-digit hours and minutes get a leading zero, so 9 and 5 give "09:05".
                messageDate = "今天" + " " + (msgHour < 10 ? "0" + msgHour : msgHour) + ":" + (msgMinute < 10 ? "0" + msgMinute : msgMinute);
            }
        } else {
            // tempCal still holds the current time, so stepping back one day also handles month
            // and year boundaries, for example the 1st going back to the last day of the previous
            // month.
            tempCal.add(Calendar.DAY_OF_MONTH, -1);
            int beforeYear = tempCal.get(Calendar.YEAR);
            int beforeMonth = tempCal.get(Calendar.MONTH);
            int beforeDay = tempCal.get(Calendar.DAY_OF_MONTH);
            if ((msgYear == beforeYear) && (msgMonth == beforeMonth)
                    && (msgDay == beforeDay)) {
                messageDate = "昨天" + " " + (msgHour < 10 ? "0" + msgHour : msgHour) + ":" + (msgMinute < 10 ? "0" + msgMinute : msgMinute);
            } else {
                // Any date other than today or yesterday, including future days, is shown in full
                // as yyyy-MM-dd HH:mm.
                messageDate = simpleDateFormat.format(new Date(timeStamp * 1000));
            }
        }
        return messageDate;
    }
}
