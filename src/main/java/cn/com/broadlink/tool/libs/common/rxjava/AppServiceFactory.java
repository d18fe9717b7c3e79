/*
 * Process-wide holder of the server host, license id and interceptor listener. init sets them
 * once, and the interceptors read them statically. init must run before getBaseHttpHeader or
 * urlCorrect, because those use mLid and BASE_URL. getBaseHttpHeader builds a new header on every
 * call from the current family and account caches.
 */
package cn.com.broadlink.tool.libs.common.rxjava;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseHttpHeader;

import java.util.Locale;

public class AppServiceFactory {

    private static String mLid;
    public static String BASE_URL;
    public static String HSOT;
    public static String SCENE_WEB_SOCKET_URL;

    private static IRxHttpInterceptorListener mIRxHttpInterceptorListener;

    public static void init(String lid, String host, IRxHttpInterceptorListener iRxHttpInterceptorListener) {
        mLid = lid;
        HSOT = host;
        // BASE_URL has no trailing slash, and urlCorrect appends to it directly, so relative paths
        // passed there must start with /.
        BASE_URL = String.format(Locale.ENGLISH, "https://%s", host);
        SCENE_WEB_SOCKET_URL = String.format(Locale.ENGLISH, "wss://%s/appfront/v1/scenewb/runningstatus", host);
        mIRxHttpInterceptorListener = iRxHttpInterceptorListener;
    }

    public static BaseHttpHeader getBaseHttpHeader() {
        BaseHttpHeader commHeader = new BaseHttpHeader();
        commHeader.setFamilyId(BLFamilyCacheHelper.curtFamilyID());
        commHeader.setUserid(BLAccountCacheHelper.userInfo().getUserId());
        commHeader.setLoginsession(BLAccountCacheHelper.userInfo().getSession());
        commHeader.setLicenseid(mLid);
        // For non-mutex accounts loginmode stays null, which keeps it out of the headers, since
        // only non-null fields are sent.
        commHeader.setLoginmode(BLAccountCacheHelper.userInfo().isMutex() ? "mutuallyexclusive" : null);
        return commHeader;
    }

    public static IRxHttpInterceptorListener getRxHttpInterceptorListener() {
        return mIRxHttpInterceptorListener;
    }

    /**
     * Any string not starting with "http" is treated as relative, and "https" also matches that
     * prefix. A null url is returned as is.
     */
    public static String urlCorrect(String url) {
        if(url != null && !url.startsWith("http"))
            return BASE_URL + url;
        return url;
    }
}
