// Stand-in for the analytics core's record store: a SQLite table in the app's databases; not the vendor's code.
package a.a.a.c.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class EventStore {
    private static EventStore sInstance;
    public SQLiteDatabase database;

    private EventStore(Context context) {
        database = context.openOrCreateDatabase("bl_picker.db", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS event (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER,"
                + " content TEXT, priority INTEGER, time INTEGER)");
    }

    public static synchronized EventStore getInstance(Context context) {
        if (sInstance == null || !sInstance.database.isOpen()) {
            sInstance = new EventStore(context);
        }
        return sInstance;
    }

    /** The store in use, or null before the first getInstance. */
    static synchronized EventStore current() {
        return sInstance;
    }

    public synchronized void insert(EventRecord record, int priority) {
        if (!database.isOpen()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("type", record.type);
        values.put("content", record.content);
        values.put("priority", priority);
        values.put("time", System.currentTimeMillis());
        database.insert("event", null, values);
    }
}
