/*
 * init() replaces the process-wide default handler with one that builds a text report and passes
 * it, with the throwable, to the listener. The handler that was set before is not kept or called,
 * so what happens to the process after onCrash returns depends on the listener alone. With a null
 * listener, uncaught exceptions produce no report.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Catches uncaught exceptions of every thread and hands a readable report to the listener.
 */
public class BLCrashUtils {

    public interface OnCrashListener {
        void onCrash(String crashInfo, Throwable e);
    }

    /**
     * Calling init() again replaces the earlier handler, so only the listener passed last receives
     * reports.
     */
    public static void init(final OnCrashListener onCrashListener) {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                if (onCrashListener != null) {
                    onCrashListener.onCrash(crashInfo(thread, e), e);
                }
            }
        });
    }

    private static String crashInfo(Thread thread, Throwable e) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // The report lists time, app version, device, thread name and then the stack trace with
        // its causes; the time uses the phone's zone with English formatting.
        printWriter.println("Time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        // getAppVersionName() can return null, which prints as "null".
        printWriter.println("App version: " + BLAppUtils.getAppVersionName());
        printWriter.println("Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
        printWriter.println("Thread: " + thread.getName());
        e.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}
