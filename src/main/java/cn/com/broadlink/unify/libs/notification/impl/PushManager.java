/*
 * A singleton that holds the signed-in user's session values, builds one shared HTTP header map
 * from them, and sends every push-server request through PushPostManager. init stores the values,
 * builds the header for the chosen system and sets the push URLs. When FCM is on, it also fetches
 * the instance token in the background. setToken then rebuilds the header, stores the token and
 * reports it, and a successful report is followed by managePush(true). Every other call reuses the
 * same header map, so init has to run first, and getHeaderMap writes a new messageId into that
 * shared map on each call.
 */
package cn.com.broadlink.unify.libs.notification.impl;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.notification.constant.UrlConstant;
import cn.com.broadlink.unify.libs.notification.interfaces.Callback;
import cn.com.broadlink.unify.libs.notification.interfaces.PushNotifyInterface;
import cn.com.broadlink.unify.libs.notification.interfaces.QueryPushEnableCallback;
import cn.com.broadlink.unify.libs.notification.model.ManageTypeInfo;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageResponse;
import cn.com.broadlink.unify.libs.notification.model.requests.ManagePushRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.QueryUnreadMsgRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.TokenReportRequest;
import cn.com.broadlink.unify.libs.notification.model.response.BaseResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryPushEnableResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryUnreadMsgResponse;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推送模块管理类，获取到token，向服务器进行上报
 */
public class PushManager implements PushNotifyInterface {

    /**
     * These values go into the "system" header. initBaseHeader also uses them to pick the "appid"
     * header: SYSTEM_ANDROID_ALI selects aliAppId, and anything else selects googleAppId.
     */
    public static final String SYSTEM_ANDROID_ALI    = "android-alicloud";
    public static final String SYSTEM_ANDROID_GOOGLE = "android-google";

    private boolean needReportAlitoken = false;
    /**
     * Built by initBaseHeader and null until init runs. getHeaderMap changes this map and returns
     * the same object, so a caller that adds keys must copy it first.
     */
    private Map<String, String> baseHeaderMap;
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * object to other threads.
     */
    private static volatile PushManager  pushManager;
    /**
     * Holds the last non-empty token accepted by setToken. managePush and destroy send it.
     */
    private String              token;
    private String              host;
    private String              googleAppId;
    private String              userId;
    private String              loginSession;
    private String              licenseId;
    private String              language;
    private String              aliAppId;

    private PushManager() {
    }

    /**
     * 获取谷歌推送的Token
     */
    private void getGoogleToken(final boolean needReport) {
        // TaskExecutors.MAIN_THREAD makes the listener, and so setToken and the report it starts,
        // run on the Android main thread.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (task.isSuccessful()) {
                            String token = task.getResult().getToken();
                            if (task.getResult() == null || TextUtils.isEmpty(token)) {
                                BLLogUtils.d("FCM getToken", "get Token fail");
                                return;
                            }
                            BLLogUtils.d("FCM getToken", token);
                            // Passing SYSTEM_ANDROID_GOOGLE makes setToken rebuild the header with
                            // googleAppId as the appid.
                            setToken(token, SYSTEM_ANDROID_GOOGLE);
                        } else {
                            BLLogUtils.d("FCM getToken", "get Token fail");
                        }
                    }
                });
    }

    /**
     * Each call overwrites messageId with the current time in milliseconds, for example
     * "1700000000000". Two calls within the same millisecond send the same id.
     */
    private Map<String, String> getHeaderMap() {
        baseHeaderMap.put("messageId", System.currentTimeMillis() + "");
        return baseHeaderMap;
    }

    public static PushManager getInstance() {
        // The first check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (pushManager == null) {
            synchronized (PushManager.class) {
                if (pushManager == null) {
                    pushManager = new PushManager();
                }
            }
        }
        return pushManager;
    }

    /**
     * Sets the push endpoints from host. The UrlConstant getters that PushPostManager uses read
     * these endpoints, so this must run before any request.
     */
    private void initApiURL() {
        UrlConstant.initPushUrl(host);
    }

    /**
     * 初始化Http请求的基础头
     */
    private void initBaseHeader(String userId, String loginSession, String licenseId, String language, String system) {
        // A new map replaces the old one on each call, so any keys added earlier are dropped until
        // getHeaderMap adds messageId again.
        baseHeaderMap = new HashMap<>();
        baseHeaderMap.put("userid", userId);
        baseHeaderMap.put("loginsession", loginSession);
        baseHeaderMap.put("licenseid", licenseId);
        baseHeaderMap.put("language", language);
        baseHeaderMap.put("ReqUserId", userId);
        baseHeaderMap.put("ReqUserSession", loginSession);
        baseHeaderMap.put("system", system);
        // Example: when system is null (both pushes off in init) or SYSTEM_ANDROID_GOOGLE, the
        // appid is googleAppId. Only the exact SYSTEM_ANDROID_ALI string selects aliAppId.
        baseHeaderMap.put("appid", SYSTEM_ANDROID_ALI.equals(system) ? aliAppId : googleAppId);
    }

    /**
     * 根据token和用户名，上报application的token
     * @param token
     * @param userId
     */
    private void reportToken(String token, String userId, Callback<BaseResponse> callback) {
        // PushPostManager.tokenReport wraps this single model in a one-element list before
        // serialising it.
        TokenReportRequest model = new TokenReportRequest();
        model.setToUser(token);
        model.setUserId(userId);
        model.setToUserType("app");
        PushPostManager.tokenReport(model, getHeaderMap(), callback);
    }

    /**
     * 根据System，存储Token
     *
     * @param system
     */
    private void setToken(String token, String system) {
        // Without a userId, this returns before the header is rebuilt or the token is stored, so
        // the previous state stays unchanged.
        if (TextUtils.isEmpty(userId)) {
            BLLogUtils.d("pushManager", "setToken, userId is empty and cannot report this token");
            return;
        }
        // The header is rebuilt before the token check, so a call with an empty token still
        // switches the system and appid headers.
        initBaseHeader(userId, loginSession, licenseId, language, system);

        if (TextUtils.isEmpty(token)) {
            BLLogUtils.d("pushManager", "init.reportToken, token is empty");
            return;
        }
        BLLogUtils.d("pushManager", "init.reportToken, token:" + token);
        // The token is stored only after the empty check, so an empty token keeps the earlier one
        // for managePush and destroy.
        this.token = token;

        reportToken();
    }

    @Override
    public void destroy(Callback<BaseResponse> callback) {
        // Sends the token last stored by setToken, together with the shared header, to the
        // sign-out endpoint.
        PushPostManager.signOut(token, getHeaderMap(), callback);
    }

    @Override
    public void init(String aUserId,
                     String aLoginSession,
                     String aLicenseId,
                     String aLanguage,
                     String fcmAppId,
                     String aliAppId,
                     String hostUrl,
                     boolean fcmEnabled,
                     boolean aliEnabled) {

        userId = aUserId;
        loginSession = aLoginSession;
        licenseId = aLicenseId;
        language = aLanguage;
        host = hostUrl;
        googleAppId = fcmAppId;
        this.aliAppId = aliAppId;
        // If both flags are true, only this branch runs, and the header system is Google.
        if (fcmEnabled) {
            initBaseHeader(userId, loginSession, licenseId, language, SYSTEM_ANDROID_GOOGLE);
            getGoogleToken(aliEnabled);
        } else if (aliEnabled) {
            // This branch fetches no token. The only public way to reach setToken is refreshToken.
            initBaseHeader(userId, loginSession, licenseId, language, SYSTEM_ANDROID_ALI);
        } else {
            // the push server's queries (unread count, sign-out) need the header with both systems off
            initBaseHeader(userId, loginSession, licenseId, language, null);
        }
        // The URLs are set after the header is built. The FCM listener fires later, so its report
        // finds both ready.
        initApiURL();
    }

    @Override
    public void managePush(boolean enable, Callback<BaseResponse> callback) {
        ManagePushRequest model = new ManagePushRequest();
        model.setUserid(userId);
        model.setLanguage(language);
        ManageTypeInfo info = new ManageTypeInfo();
        // "favor" turns delivery on for the stored token and "quitfavor" turns it off. The request
        // carries exactly one ManageTypeInfo entry.
        info.setAction(enable ? "favor" : "quitfavor");
        ManageTypeInfo.TokenType type = new ManageTypeInfo.TokenType();
        type.setTouser(token);
        type.setTousertype("app");
        info.setTokentype(type);
        model.setManagetypeinfo(Collections.singletonList(info));
        PushPostManager.managePushEnable(model, getHeaderMap(), callback);
    }

    @Override
    public void queryMessage(List<DeviceMessageRequest> reqModels, String familyId,
                             Callback<List<DeviceMessageResponse>> callback) {
        // The shared map is copied, so the familyId and blanked system values stay out of later
        // requests.
        Map<String, String> headerMap = new HashMap<>(getHeaderMap());
        headerMap.put("familyId", familyId);
        // The system header is overridden with an empty string for this query only, whatever
        // system init or setToken chose.
        headerMap.put("system", "");
        PushPostManager.queryPushRecord(reqModels, userId, headerMap, callback);
    }

    @Override
    public void queryPushEnable(final QueryPushEnableCallback callback) {
        // The headers come last in this call's argument order. The wrapper turns exceptions into
        // onFail with a message, so callers only ever receive onFail or onEnableResult.
        PushPostManager.queryPushEnable(new Callback<QueryPushEnableResponse>() {
            @Override
            public void onFail(QueryPushEnableResponse queryPushEnableResponse) {
                callback.onFail(queryPushEnableResponse);
            }

            @Override
            public void onException(String e) {
                QueryPushEnableResponse response = new QueryPushEnableResponse();
                response.setMsg("onException , e=" + e);
                callback.onFail(response);
            }

            @Override
            public void onSuccess(QueryPushEnableResponse queryPushEnableResponse) {
                // Push counts as enabled exactly when the server returns a non-empty
                // tousertypelist. A null list and an empty list both mean disabled.
                if (queryPushEnableResponse.getTousertypelist() == null
                        || queryPushEnableResponse.getTousertypelist().isEmpty()) {
                    callback.onEnableResult(false);
                } else {
                    callback.onEnableResult(true);
                }
            }
        }, getHeaderMap());
    }

    @Override
    public void queryUnreadMessageCount(List<String> deviceIds, String familyId,
                                        Callback<QueryUnreadMsgResponse> callback) {
        QueryUnreadMsgRequest model = new QueryUnreadMsgRequest();
        model.setDids(deviceIds);
        model.setUserId(userId);
        // Copied for the same reason as in queryMessage: the familyId and the blank system apply
        // to this request only.
        Map<String, String> headerMap = new HashMap<>(getHeaderMap());
        headerMap.put("familyId", familyId);
        headerMap.put("system", "");
        PushPostManager.queryUnreadMsgCount(model, headerMap, callback);
    }

    /**
     * Public entry to setToken. The system value decides the system and appid headers, as
     * described in initBaseHeader.
     */
    public void refreshToken(String token, String system) {
        setToken(token, system);
    }

    /**
     * Chains two requests: report the token, then, only on success, call managePush(true).
     * Failures at either step are only logged.
     */
    private void reportToken() {
        reportToken(token, userId, new Callback<BaseResponse>() {
            @Override
            public void onFail(BaseResponse baseResponse) {
                BLLogUtils.d("pushManager", "tokenReport.fail" + JSON.toJSONString(baseResponse));
            }

            @Override
            public void onException(String e) {
                BLLogUtils.d("pushManager", "tokenReport.exception=" + e);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                BLLogUtils.d("pushManager", "tokenReport.success" + JSON.toJSONString(baseResponse));
                // This runs after the report succeeds, so managePush sends the token that setToken
                // just stored.
                managePush(true, new Callback<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse baseResponse) {
                        BLLogUtils.d("pushManager", "managePush.fail" + JSON.toJSONString(baseResponse));
                    }

                    @Override
                    public void onException(String e) {
                        BLLogUtils.d("pushManager", "managePush.exception=" + e);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        BLLogUtils.d("pushManager", "managePush.success" + JSON.toJSONString(baseResponse));
                    }
                });
            }
        });
    }
}
