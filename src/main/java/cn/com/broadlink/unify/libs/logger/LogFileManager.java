/*
 * Appends log lines to one file per day under the LocalFileManager root, each prefixed with its
 * time of day. Both saveLog overloads funnel into write, which is synchronized so that lines from
 * concurrent threads are not interleaved. getInstance creates the single instance lazily with
 * double-checked locking, which is why the field is volatile.
 */
package cn.com.broadlink.unify.libs.logger;

import android.util.Log;

import cn.com.broadlink.unify.libs.data_privacy.LocalFileManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志文件: 每天一个文件 (logger/log/yyyy-MM-dd.log), 每条日志追加一行.
 */
public class LogFileManager {

    private static volatile LogFileManager mInstance;

    private LogFileManager() {
    }

    public static LogFileManager getInstance() {
        if (mInstance == null) {
            synchronized (LogFileManager.class) {
                if (mInstance == null) {
                    mInstance = new LogFileManager();
                }
            }
        }
        return mInstance;
    }

    public void saveLog(String tag, String msg) {
        write(tag + ": " + msg);
    }

    public void saveLog(String tag, String msg, Throwable e) {
        write(tag + ": " + msg + "\n" + Log.getStackTraceString(e));
    }

    /**
     * The file name and the time prefix come from the same Date. A line written just after
     * midnight therefore lands in the new day's file with a 00:00 stamp.
     */
    private synchronized void write(String line) {
        Date now = new Date();
        File file = new File(LocalFileManager.rootPath("/logger/log/"
                + new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now) + ".log"));
        // If mkdirs fails, the FileWriter throws instead. The failure only reaches logcat, and the
        // line is lost.
        file.getParentFile().mkdirs();
        // The writer opens in append mode and closes after every line, so each line reaches the
        // file at once.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH).format(now) + " " + line + "\n");
        } catch (IOException e) {
            Log.e("LogFileManager", "log file not written", e);
        }
    }
}
