/*
 * Records app usage statistics through one shared PyramidImpl. init builds it with a config, a
 * scheduler, an event store and device details. startPick installs a crash handler and starts a
 * repeating PickTask. The activity lifecycle calls keep per-page timings in a static map and store
 * each finished page as an event. finish writes a session summary, closes the store and drops the
 * instance. init must run first: the lifecycle methods throw NullPointerException through
 * requireNonNull, and onEvent dereferences the instance directly. After finish the instance is
 * null again, so a new init is needed.
 */
package cn.com.broadlink.sdkplugin;

import a.a.a.c.a.CrashHandler;
import a.a.a.c.a.EventStore;
import a.a.a.c.a.PageRecord;
import a.a.a.c.a.PyramidImpl;
import a.a.a.c.a.DeviceInfo;
import a.a.a.c.a.Config;
import a.a.a.c.a.EventRecord;
import a.a.a.c.a.InitTask;
import a.a.a.c.a.PickTask;
import a.a.a.c.a.Scheduler;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import cn.com.broadlink.base.BLAccountLoginListener;
import cn.com.broadlink.base.BLCommonTools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;

import org.json.JSONObject;

public final class BLPicker {

    /**
     * This is null until init runs and null again after finish; every public method reads this
     * single instance.
     */
    private static PyramidImpl mPyramidImpl;

    private BLPicker() {
    }

    /**
     * 初始化
     */
    public static void init(Context context, String appKey, String channel) {

        // A repeated init reuses the existing instance, but every field set below is replaced; the
        // timer field is left as it was.
        if(mPyramidImpl == null) {
            mPyramidImpl = new PyramidImpl();
        }
        PyramidImpl impl = mPyramidImpl;
        impl.context = context;
        impl.appKey = appKey;
        impl.config = new Config(context);
        impl.scheduler = new Scheduler(impl.context, impl, 30000);
        impl.deviceInfo = new DeviceInfo();
        impl.eventStore = EventStore.getInstance(impl.context);
        impl.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The session start is taken at init as formatted local time, and finish later writes it
        // next to the finish time.
        impl.startTime = impl.dateFormat.format(new Date());
        impl.started = false;
        impl.packageName = impl.context.getPackageName();
        // The sign is the MD5 of the package name, the app key and a fixed suffix, so it changes
        // only if the package or the key changes.
        impl.sign = BLCommonTools.md5(impl.packageName + impl.appKey + "SIGN_SALT_PLACEHOLDER");
        DeviceInfo deviceInfo = impl.deviceInfo;
        // The operator starts empty here; finish writes whatever value it holds at that point.
        deviceInfo.operator = "";
        deviceInfo.brand = Build.BRAND;
        deviceInfo.model = Build.MODEL;
        deviceInfo.sdkVersion = Build.VERSION.SDK;
        // device and app details are collected off the calling thread
        new Thread(new InitTask(impl)).start();
    }

    /**
     * 结束统计
     */
    public static void finish() {

        // Does nothing if init never ran or if finish has already run.
        if (mPyramidImpl != null) {

            mPyramidImpl.started = false;
            // The timer is cancelled first so that no further PickTask runs start before the store
            // is closed below.
            Timer timer = mPyramidImpl.timer;
            if (timer != null) {
                timer.cancel();
                mPyramidImpl.timer = null;
            }
            try {
                JSONObject object = new JSONObject();
                object.put("appVerCode", mPyramidImpl.deviceInfo.appVersionCode);
                object.put("appVerName", mPyramidImpl.deviceInfo.appVersionName);
                object.put("sdkVerName", mPyramidImpl.deviceInfo.sdkVersionName);
                object.put("language", null);
                object.put("coordinate", mPyramidImpl.deviceInfo.coordinate);
                object.put("net", mPyramidImpl.deviceInfo.net);
                object.put("operator", mPyramidImpl.deviceInfo.operator);
                object.put("start", mPyramidImpl.startTime);
                object.put("finish", mPyramidImpl.dateFormat.format(new Date()));
                EventRecord record = new EventRecord();
                // The session summary is stored with type 1 and insert argument 1, while page
                // records use type 2 and argument 0.
                record.type = 1;
                record.content = object.toString();
                mPyramidImpl.eventStore.insert(record, 1);
            } catch (Exception e) {
                BLCommonTools.handleError(e);
            }
            // The database is closed even if building the record threw. Then message 2 goes to the
            // scheduler and the instance is dropped, so any later call needs a fresh init.
            mPyramidImpl.eventStore.database.close();
            mPyramidImpl.scheduler.sendMessage(2);
            mPyramidImpl = null;
        }
    }

    /**
     * activity生命周期监听，记录activity的页面统计信息
     */
    public static void onCreate(Activity activity) {

        Objects.requireNonNull(mPyramidImpl);
        try {
            // The page map is static on PyramidImpl, so it survives finish and a later init.
            if (PyramidImpl.pageRecords == null) {
                PyramidImpl.pageRecords = new HashMap<>();
            }
            // The key is the Activity's toString, by default the class name plus '@' and an
            // identity hash. Two live instances of one Activity therefore get separate records,
            // and the text before '@' becomes the page name.
            String key = activity.toString();
            PageRecord record = new PageRecord();
            record.startTime = System.currentTimeMillis();
            record.pageName = key.split("@")[0];
            record.resumeTime = 0L;
            record.useTime = 0L;
            PyramidImpl.pageRecords.put(key, record);
        } catch (Exception e) {
            BLCommonTools.handleError(e);
        }
    }

    public static void onResume(Activity activity) {
        Objects.requireNonNull(mPyramidImpl);
        try {
            if (PyramidImpl.pageRecords != null) {
                String key = activity.toString();
                PageRecord record = PyramidImpl.pageRecords.get(key);
                if (record != null) {
                    record.resumeTime = System.currentTimeMillis();
                }
            }
        } catch (Exception e) {
            BLCommonTools.handleError(e);
        }
    }

    public static void onPause(Activity activity) {
        Objects.requireNonNull(mPyramidImpl);
        try {
            if (PyramidImpl.pageRecords != null) {
                String key = activity.toString();
                PageRecord record = PyramidImpl.pageRecords.get(key);
                if (record != null) {
                    long useTime = record.useTime;
                    // Each pause adds the time since the last resume. For example, a resume at
                    // 1000 ms and a pause at 4500 ms add 3500 ms to useTime.
                    record.useTime = System.currentTimeMillis() - record.resumeTime + useTime;
                }
            }
        } catch (Exception e) {
            BLCommonTools.handleError(e);
        }
    }

    public static void onDestroy(Activity activity) {

        PyramidImpl impl = mPyramidImpl;
        Objects.requireNonNull(impl);
        try {
            if (PyramidImpl.pageRecords != null) {
                String key = activity.toString();
                PageRecord record = PyramidImpl.pageRecords.get(key);
                if (record != null) {
                    JSONObject object = new JSONObject();
                    object.put("start", record.startTime);
                    object.put("finish", System.currentTimeMillis());
                    object.put("pageName", record.pageName);
                    // start and finish are epoch milliseconds, while use time is sent as whole
                    // seconds in a string and truncated, so 3500 ms becomes "3".
                    object.put("useTime", String.valueOf(record.useTime / 1000L));
                    EventRecord eventRecord = new EventRecord();
                    eventRecord.type = 2;
                    eventRecord.content = object.toString();
                    impl.eventStore.insert(eventRecord, 0);
                    // The entry is removed only after it is stored, so a second onDestroy for the
                    // same page finds nothing. A page that never went through onCreate is skipped.
                    PyramidImpl.pageRecords.remove(key);
                }
            }
        } catch (Exception e) {
            BLCommonTools.handleError(e);
        }
    }

    /**
     * 事件统计
     *
     */
    public static void onEvent(String eventId) {

        // There is no null check here, so calling any onEvent before init or after finish throws
        // NullPointerException.
        mPyramidImpl.recordEvent(eventId, "", null);
    }

    public static void onEvent(String eventId, String label) {

        mPyramidImpl.recordEvent(eventId, label, null);
    }

    public static void onEvent(String eventId, String label, Map<String, Object> values) {

        mPyramidImpl.recordEvent(eventId, label, values);
    }

    /**
     * 开始启动统计
     */
    public static void startPick() {

        PyramidImpl impl = mPyramidImpl;
        Objects.requireNonNull(impl);
        // The crash handler is one shared instance. It is installed only if it is not already the
        // default, and the previous handler is kept in defaultHandler, so repeated startPick calls
        // never make it wrap itself.
        CrashHandler crashHandler = CrashHandler.INSTANCE;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != crashHandler) {
            crashHandler.defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
        impl.started = true;
        if (impl.timer == null) {
            impl.timer = new Timer();
            // The first run comes after 5 ms, then one run every uploadInterval seconds from the
            // config. A timer left from an earlier start is kept as it is and not rescheduled.
            impl.timer.schedule(new PickTask(impl), 5L, impl.config.uploadInterval * 1000);
        }
    }


    public static BLAccountLoginListener getLoginListener() {
        // Returns the shared PyramidImpl as a login listener, or null before init and after
        // finish.
        return mPyramidImpl;
    }
}
