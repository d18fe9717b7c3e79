package cn.com.broadlink.tool.libs.common.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers on the phone's time zone.
 */
public class BLDateUtils {

    public static int getCurrrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrrentMin() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * The zone as "GMT+08:00" (or "GMT-05:30").
     */
    public static String getCurrentTimeZone() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.ENGLISH, "GMT%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    /**
     * Today at hour:min:00.000 in milliseconds; minutes past 59 roll into the next hour.
     */
    public static long changeDataToMill(int hour, int min) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String getStringByFormat(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date(milliseconds));
    }

    /**
     * Null when the text does not match the format.
     */
    public static Date strToDate(String strDate, String format) {
        try {
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "HH:mm", e.g. 8, 5 gives "08:05".
     */
    public static String toTime(int hour, int min) {
        return String.format(Locale.ENGLISH, "%02d:%02d", hour, min);
    }

    /**
     * Whether now lies in [begin, end), both "HH:mm". A scope whose end is not after its begin
     * runs over midnight (e.g. "22:00" to "06:00").
     */
    public static boolean isCurrentInTimeScope(String beginTime, String endTime) {
        int now = getCurrrentHour() * 60 + getCurrrentMin();
        int begin = minutesOfDay(beginTime);
        int end = minutesOfDay(endTime);
        if (begin < end) {
            return now >= begin && now < end;
        }
        return now >= begin || now < end;
    }

    private static int minutesOfDay(String time) {
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
    }
}
