/*
 * Keeps the signed-in user's fields in one private preferences file and reads each back on demand,
 * so a getter returns the value of the last committed write, even after a restart. login() writes
 * every field in one commit, and the setters replace single profile fields. Getters return null
 * for a key that was never written or has been removed. The mutex flag lives only in memory, so it
 * is false at every process start until setLoginMode() is called.
 */
package cn.com.broadlink.tool.libs.common.data_manager;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;

/**
 * The signed-in user, kept in preferences so that a later start of the app finds the session.
 * loginOut() clears the session and user but keeps the account name for the next sign-in.
 */
public class BLAccountCacheHelper {

    /**
     * These keys are shared by login(), loginOut(), the setters and the getters; renaming one
     * means values already stored under the old key are no longer read.
     */
    private static final String PREFERENCE_NAME = "bl_account_cache";
    private static final String KEY_USER_ID     = "userid";
    private static final String KEY_ACCOUNT     = "account";
    private static final String KEY_NICK_NAME   = "nickname";
    private static final String KEY_ICON_PATH   = "iconpath";
    private static final String KEY_SEX         = "sex";
    private static final String KEY_BIRTHDAY    = "birthday";
    private static final String KEY_SESSION     = "loginsession";
    private static final String KEY_PWD_FLAG    = "pwdflag";
    private static final String KEY_COUNTRY     = "countrycode";

    /**
     * Created eagerly when the class loads; userInfo() always hands out this single instance.
     */
    private static final BLAccountCacheHelper INSTANCE = new BLAccountCacheHelper();

    /**
     * Not written to preferences, unlike every other field here.
     */
    private boolean mMutex = false;

    private BLAccountCacheHelper() {
    }

    public static BLAccountCacheHelper userInfo() {
        return INSTANCE;
    }

    /**
     * Looked up on every call rather than held, so it works only once BLAppUtils.getApp() returns
     * an Application; the platform returns the same instance for the same name within a process.
     */
    private SharedPreferences preferences() {
        return BLAppUtils.getApp().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void login(String userId, String account, String nickName, String iconPath, String sex, String birthday,
                      String session, int pwdFlag, String countryCode) {
        // commit() writes synchronously and blocks the caller until the file is written; pwdFlag
        // is the only int value, so it must be read back with getInt.
        preferences().edit()
                .putString(KEY_USER_ID, userId)
                .putString(KEY_ACCOUNT, account)
                .putString(KEY_NICK_NAME, nickName)
                .putString(KEY_ICON_PATH, iconPath)
                .putString(KEY_SEX, sex)
                .putString(KEY_BIRTHDAY, birthday)
                .putString(KEY_SESSION, session)
                .putInt(KEY_PWD_FLAG, pwdFlag)
                .putString(KEY_COUNTRY, countryCode)
                .commit();
    }

    public void loginOut() {
        // After this, getUserId() and getSession() return null, while getAccount() still returns
        // the last account name.
        preferences().edit()
                .remove(KEY_USER_ID)
                .remove(KEY_NICK_NAME)
                .remove(KEY_ICON_PATH)
                .remove(KEY_SEX)
                .remove(KEY_BIRTHDAY)
                .remove(KEY_SESSION)
                .remove(KEY_PWD_FLAG)
                .remove(KEY_COUNTRY)
                .commit();
    }

    public String getUserId() {
        return preferences().getString(KEY_USER_ID, null);
    }

    public String getAccount() {
        return preferences().getString(KEY_ACCOUNT, null);
    }

    public String getSession() {
        return preferences().getString(KEY_SESSION, null);
    }

    public String getUserNickName() {
        return preferences().getString(KEY_NICK_NAME, null);
    }

    /**
     * Changes only the nickname and commits at once; the other stored fields are untouched.
     */
    public void setUserNickName(String nickName) {
        preferences().edit().putString(KEY_NICK_NAME, nickName).commit();
    }

    public String getUserIconPath() {
        return preferences().getString(KEY_ICON_PATH, null);
    }

    public void setUserIconPath(String iconPath) {
        preferences().edit().putString(KEY_ICON_PATH, iconPath).commit();
    }

    public void setSex(String sex) {
        preferences().edit().putString(KEY_SEX, sex).commit();
    }

    public void setBirthday(String birthday) {
        preferences().edit().putString(KEY_BIRTHDAY, birthday).commit();
    }

    /**
     * Whether the account signs in in mutually exclusive mode (one phone at a time); set at each
     * start from the app's configuration.
     */
    public boolean isMutex() {
        return mMutex;
    }

    public void setLoginMode(boolean mutex) {
        this.mMutex = mutex;
    }
}
