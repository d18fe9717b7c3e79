// Stand-in for the analytics core's scheduler (1 upload, 2 stop); there is no analytics server here, so records stay in the store; not the vendor's code.
package a.a.a.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class Scheduler {
    private final PyramidImpl impl;
    private final long timeout;
    private final Handler handler;

    public Scheduler(Context context, PyramidImpl impl, long timeout) {
        this.impl = impl;
        this.timeout = timeout;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    Log.d("BLPicker", "upload skipped: no analytics server (records kept)");
                } else if (msg.what == 2) {
                    removeCallbacksAndMessages(null);
                }
            }
        };
    }

    public void sendMessage(int what) {
        handler.sendEmptyMessage(what);
    }
}
