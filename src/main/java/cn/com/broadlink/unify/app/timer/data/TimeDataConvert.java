/*
 * Static helpers that turn stored timer values into display text and convert day strings to
 * adapter positions and back. A day string is a run of digits 1 to 7; positions use 0 for the
 * digit 7.
 */
package cn.com.broadlink.unify.app.timer.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeDataConvert {

    /**
     * Takes the time between the first "T" and the first "+": for a value whose part after "T" is
     * 08:30:00+08:00, the result is 08:30. Empty input, or input lacking "T" or a later "+",
     * yields 00:00.
     */
    public static String getExecuteTime(String dateTimeStr) {
        String dateStr = "00:00";
        if (!TextUtils.isEmpty(dateTimeStr)) {
            if (dateTimeStr.contains("T")) {
                String remove = dateTimeStr.split("T")[1];
                if (remove.contains("+")) {
                    dateStr = remove.split("\\+")[0].substring(0, 5);
                }
            }
        }
        return dateStr;
    }

    /**
     * Only length and which digits are present are checked, not order. An empty string gets the
     * run-once label and any seven-character string the daily label. A five-character string
     * holding 1 to 5 gets the workday label, and a two-character string holding 6 and 7 the
     * weekend label.
     */
    public static String getExecutePeriod(String weekStr) {
        String rs = "执行一次";
        if (TextUtils.isEmpty(weekStr)) {
            rs = "执行一次";
        } else {
            if (weekStr.length() == 7) {
                rs = "每天";
            } else if (weekStr.length() == 5
                       && weekStr.contains("1")
                       && weekStr.contains("2")
                       && weekStr.contains("3")
                       && weekStr.contains("4")
                       && weekStr.contains("5")) {
                rs = "工作日";
            } else if (weekStr.length() == 2 && weekStr.contains("6") && weekStr.contains("7")) {
                rs = "周末";
            } else {
                // Otherwise one label is added for each digit present, in digit order 1 to 7, each
                // followed by a space, so "31" and "13" give the same text with a trailing space.
                StringBuilder sb = new StringBuilder();
                if (weekStr.contains("1")) {
                    sb.append("周一").append(" ");
                }
                if (weekStr.contains("2")) {
                    sb.append("周二").append(" ");
                }
                if (weekStr.contains("3")) {
                    sb.append("周三").append(" ");
                }
                if (weekStr.contains("4")) {
                    sb.append("周四").append(" ");
                }
                if (weekStr.contains("5")) {
                    sb.append("周五").append(" ");
                }
                if (weekStr.contains("6")) {
                    sb.append("周六").append(" ");
                }
                if (weekStr.contains("7")) {
                    sb.append("周日").append(" ");
                }
                rs = sb.toString();
            }
        }
        return rs;
    }

    /**
     * 分隔成集合
     */
    public static List<Integer> toSelectWeekList(String weekStr) {
        List<Integer> selectWeekList = new ArrayList<>();

        if (!TextUtils.isEmpty(weekStr)) {
            for (int i = 0; i < weekStr.length(); i++) {
                // Each character must be a digit, else parseInt throws NumberFormatException.
                int dayOfWeek = Integer.parseInt(String.valueOf(weekStr.charAt(i)));
                // 7 becomes 0 so the digit lines up with adapter position 0; "17" gives [1, 0].
                if (dayOfWeek == 7) {
                    selectWeekList.add(0);
                } else {
                    selectWeekList.add(dayOfWeek);
                }
            }
        }

        return selectWeekList;
    }

    /**
     * 拼接字符串，去掉分隔符
     */
    public static String toSelectWeekStr(List<Integer> weeks) {
        StringBuilder sb = new StringBuilder();
        for (Integer item : weeks) {
            // Reverses toSelectWeekList: [1, 0] gives "17", and an empty list gives "".
            if (item == 0) {
                sb.append("7");
            } else {
                sb.append(item);
            }
        }
        return sb.toString();
    }
}
