// Stand-in for the analytics core's crash handler: stores the crash, then hands it on; not the vendor's code.
package a.a.a.c.a;

import android.util.Log;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final CrashHandler INSTANCE = new CrashHandler();
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        EventStore store = EventStore.current();
        if (store != null) {
            EventRecord record = new EventRecord();
            record.type = 4;
            record.content = Log.getStackTraceString(e);
            store.insert(record, 1);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e);
        }
    }
}
