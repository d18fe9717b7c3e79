// Stand-in for the device SDK's resource folders (set by BLLet.init under the app's files dir); not the vendor's code.
package cn.com.broadlink.base;

import java.io.File;

public class BLFileStorageUtils {
    public static String mBasePath;
    public static String mUIPath;
    public static String mScriptPath;
    public static String mTempPath;

    public static void init(File baseDir) {
        mBasePath = baseDir.getAbsolutePath();
        mUIPath = mBasePath + File.separator + "drpUI";
        mScriptPath = mBasePath + File.separator + "script";
        mTempPath = mBasePath + File.separator + "temp";
        new File(mUIPath).mkdirs();
        new File(mScriptPath).mkdirs();
        new File(mTempPath).mkdirs();
    }

    public static String getDefaultUIPath(String pid) {
        return mUIPath + File.separator + pid;
    }

    public static String getDefaultLuaScriptPath(String pid) {
        return mScriptPath + File.separator + pid + ".script";
    }
}
