package cn.com.broadlink.tool.libs.common.db;

/**
 * Holds the app's IDBExtendProvider, which AppDBHelper asks when it opens the database. init()
 * must run before the first database access.
 */
public class BLDBCreateHelper {

    private static IDBExtendProvider sProvider;

    public static void init(IDBExtendProvider provider) {
        sProvider = provider;
    }

    static IDBExtendProvider provider() {
        return sProvider;
    }
}
