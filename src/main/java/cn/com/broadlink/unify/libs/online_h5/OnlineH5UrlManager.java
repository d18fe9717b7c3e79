package cn.com.broadlink.unify.libs.online_h5;

import java.util.Locale;

/**
 * Web pages the app shows from its server (privacy policy, user agreement, help centre, ...). A
 * page id is the name of an OnlineH5Ids entry, e.g. "...OnlineH5Ids.PRIVACY_POLICY"; its page is
 * BASE_URL/appfront/h5/privacy_policy.html.
 */
public class OnlineH5UrlManager {

    private static volatile OnlineH5UrlManager mInstance;

    private String mBaseUrl;

    private OnlineH5UrlManager() {
    }

    public static OnlineH5UrlManager getInstance() {
        if (mInstance == null) {
            synchronized (OnlineH5UrlManager.class) {
                if (mInstance == null) {
                    mInstance = new OnlineH5UrlManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Called again after a server change.
     */
    public static void init(String baseUrl) {
        getInstance().mBaseUrl = baseUrl;
    }

    /**
     * Null for a null id (a page with no online page).
     */
    public String url(String id) {
        if (id == null) {
            return null;
        }
        String page = id.substring(id.lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH);
        return mBaseUrl + "/appfront/h5/" + page + ".html";
    }
}
