/*
 * getApp() is the hub: every other method here except isAppaLive() goes through it, and it
 * registers the lifecycle callbacks the first time it sees an Application, resetting the list and
 * count. From then on the callbacks keep the tracking current: creation adds an activity,
 * destruction removes it, and start and stop move the count. Activities created before the first
 * getApp() call are never added.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The running Application (taken from the platform's ActivityThread), the list of its live
 * activities in creation order, and app/package facts.
 */
public class BLAppUtils {

    private static Application sApplication;

    /**
     * Holds each activity from onActivityCreated to onActivityDestroyed; getActivityList() returns
     * this list itself, so callers see later changes.
     */
    private static final List<Activity> sActivityList = new ArrayList<>();

    /**
     * Counts started but not yet stopped activities; e.g. A starts (1), B starts on top (2), A
     * stops (1), so the app is still in the foreground.
     */
    private static int sStartedCount = 0;

    private static final Application.ActivityLifecycleCallbacks sCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sActivityList.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            sStartedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            sStartedCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            sActivityList.remove(activity);
        }
    };

    /**
     * The current Application. The activity tracking is attached the first time a given
     * Application is seen, which happens during its onCreate.
     */
    public static Application getApp() {
        Application app = currentApplication();
        // Compared by identity, so a different Application object clears the earlier tracking
        // before the callbacks are attached to it.
        if (app != null && app != sApplication) {
            sApplication = app;
            sActivityList.clear();
            sStartedCount = 0;
            app.registerActivityLifecycleCallbacks(sCallbacks);
        }
        return sApplication;
    }

    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            // When the lookup fails, the last Application seen is used instead, which is null
            // until one lookup has succeeded.
            return sApplication;
        }
    }

    public static List<Activity> getActivityList() {
        // Called first so the callbacks are attached before the list is read.
        getApp();
        return sActivityList;
    }

    public static String getAppPackageName() {
        return getApp().getPackageName();
    }

    public static String getAppVersionName() {
        try {
            return getApp().getPackageManager().getPackageInfo(getApp().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True while at least one activity of the app is started (visible).
     */
    public static boolean isAppForeground() {
        getApp();
        return sStartedCount > 0;
    }

    /**
     * True when a process of the given package is running.
     */
    public static boolean isAppaLive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Process names must match exactly, so a process named "package:suffix" does not count
            // as the package.
            if (process.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSceenLock() {
        KeyguardManager keyguardManager = (KeyguardManager) getApp().getSystemService(Context.KEYGUARD_SERVICE);
        // Also false when the keyguard service is unavailable.
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }
}
