/*
 * Supplies DBTimerTaskHelper instances through javax.inject. Each call to get asks the stored
 * provider for an AppDBHelper subclass and builds a new helper from it, so no instance is shared
 * between calls.
 */
package cn.com.broadlink.unify.libs.data_logic.timer.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;

import javax.inject.Provider;

public final class DBTimerTaskHelper_Factory implements Provider {

    private final Provider<Class<? extends AppDBHelper>> helperClassProvider;

    public DBTimerTaskHelper_Factory(Provider<Class<? extends AppDBHelper>> helperClassProvider) {
        this.helperClassProvider = helperClassProvider;
    }

    @Override
    public DBTimerTaskHelper get() {
        return newDBTimerTaskHelper(helperClassProvider.get());
    }

    public static DBTimerTaskHelper_Factory create(Provider<Class<? extends AppDBHelper>> helperClassProvider) {
        return new DBTimerTaskHelper_Factory(helperClassProvider);
    }

    /**
     * Builds a helper straight from a class, with no provider involved.
     */
    public static DBTimerTaskHelper newDBTimerTaskHelper(Class<? extends AppDBHelper> helperClass) {
        return new DBTimerTaskHelper(helperClass);
    }
}
