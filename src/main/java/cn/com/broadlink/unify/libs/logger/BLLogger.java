/*
 * Static logging front end that forwards to Android's Log at four levels, each behind its own
 * switch, and when file saving is on also hands the same tag and message to LogFileManager. All
 * four switches start enabled and file saving starts off. init reads a JSON config from the logger
 * folder under LocalFileManager's root and may change both, so calls made before init go to logcat
 * only, at every level.
 */
package cn.com.broadlink.unify.libs.logger;

import android.text.TextUtils;
import android.util.Log;

import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.unify.libs.data_privacy.LocalFileManager;

import com.alibaba.fastjson.JSON;

public class BLLogger {
    private static boolean DEBUG = true;
    private static boolean ERROR = true;
    private static boolean INFO = true;

    private static boolean WARN = true;

    private static boolean mSaveLog = false;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);

            if (mSaveLog) {
                LogFileManager.getInstance().saveLog(tag, msg);
            }
        }
    }

    public static void e(String tag, String msg) {
        if (ERROR) {
            Log.e(tag, msg);

            if (mSaveLog) {
                LogFileManager.getInstance().saveLog(tag, msg);
            }
        }
    }

    public static void e(String tag, String msg, Throwable e) {
        if (ERROR) {
            Log.e(tag, msg, e);

            if (mSaveLog) {
                LogFileManager.getInstance().saveLog(tag, msg, e);
            }
        }
    }

    public static void i(String tag, String msg) {
        if (INFO) {
            Log.i(tag, msg);

            if (mSaveLog) {
                LogFileManager.getInstance().saveLog(tag, msg);
            }
        }
    }

    public static void init() {
        initConfig();
    }

    /**
     * An empty or null read leaves the defaults untouched; a parse failure is logged through e and
     * likewise changes nothing.
     */
    private static void initConfig() {
        String configPath = LocalFileManager.rootPath("/logger/xml/xml.json");
        String content = BLFileIOUtils.readFile2String(configPath);
        if (!TextUtils.isEmpty(content)) {
            try {
                LogConfigInfo logConfigInfo = JSON.parseObject(content, LogConfigInfo.class);
                if (logConfigInfo != null) {
                    mSaveLog = logConfigInfo.isSaveFile();

                    int level = logConfigInfo.getLevel();
                    setLoggerLevel(level);
                }
            } catch (Exception e) {
                e("BLLogger", e.getMessage(), e);
            }
        }
    }

    /**
     * Each switch turns on at its own threshold, so a higher level enables more output: 1 enables
     * only debug, 3 enables debug, info and warn, 4 or more enables all four, and 0 or below,
     * LogConfigInfo's default, silences every level including error.
     */
    public static void setLoggerLevel(int level) {
        DEBUG = level >= 1;//LEVEL : 1 - 4
        INFO = level >= 2;
        WARN = level >= 3;
        ERROR = level >= 4;
    }

    public static void w(String tag, String msg) {
        if (WARN) {
            Log.w(tag, msg);

            if (mSaveLog) {
                LogFileManager.getInstance().saveLog(tag, msg);
            }
        }
    }
}
