// Stand-in for the analytics core's state: records events to the store and keeps the signed-in user; not the vendor's code.
package a.a.a.c.a;

import android.content.Context;

import cn.com.broadlink.base.BLAccountLoginListener;
import cn.com.broadlink.base.BLCommonTools;
import cn.com.broadlink.base.BLLoginResult;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class PyramidImpl implements BLAccountLoginListener {
    public static HashMap<String, PageRecord> pageRecords;

    public Context context;
    public String appKey;
    public Config config;
    public Scheduler scheduler;
    public DeviceInfo deviceInfo;
    public EventStore eventStore;
    public SimpleDateFormat dateFormat;
    public String startTime;
    public boolean started;
    public String packageName;
    public String sign;
    public Timer timer;
    public String userId;

    /** Stores {eventId, label, values, time, userid} as a type 3 record. */
    public void recordEvent(String eventId, String label, Map<String, Object> values) {
        try {
            JSONObject object = new JSONObject();
            object.put("eventId", eventId);
            object.put("label", label);
            object.put("values", values == null ? null : new JSONObject(values));
            object.put("time", dateFormat.format(new Date()));
            object.put("userid", userId);
            EventRecord record = new EventRecord();
            record.type = 3;
            record.content = object.toString();
            eventStore.insert(record, 0);
        } catch (Exception e) {
            BLCommonTools.handleError(e);
        }
    }

    @Override
    public void onLogin(BLLoginResult loginResult) {
        userId = loginResult == null ? null : loginResult.getUserid();
    }
}
