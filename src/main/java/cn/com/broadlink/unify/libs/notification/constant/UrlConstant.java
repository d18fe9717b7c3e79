/*
 * Builds the push server's endpoint URLs from one shared base plus a fixed suffix. initPushUrl
 * must run first: until it does, mBaseUrl is null and every getter returns text starting with
 * "null", such as "nulltoken/report".
 */
package cn.com.broadlink.unify.libs.notification.constant;

import java.util.Locale;

/**
 * The push server's endpoints, on the host the app's server setting names (set by initPushUrl).
 */
public class UrlConstant {

    private static String mBaseUrl;

    public static void initPushUrl(String host) {
        mBaseUrl = String.format(Locale.ENGLISH, "https://%s/appfront/v1/push/", host);
    }

    public static String getReportTokenUrl() {
        return mBaseUrl + "token/report";
    }

    public static String getSetPushSwitchUrl() {
        return mBaseUrl + "switch/set";
    }

    public static String getQueryPushSwitchUrl() {
        return mBaseUrl + "switch/query";
    }

    public static String getQueryPushMessagetUrl() {
        return mBaseUrl + "record/query";
    }

    public static String getQueryUnreadMsgUrl() {
        return mBaseUrl + "record/unread";
    }

    public static String getSignOutPushUrl() {
        return mBaseUrl + "signout";
    }

    public static String getDeleLinkageUrl() {
        return mBaseUrl + "linkage/delete";
    }
}
