/*
 * Defines the push module. init receives the user's session, the license, the language, the app
 * ids of two push providers, the server host, and which of the two providers are on. The other
 * calls report through a Callback, except the switch query, which reports through
 * QueryPushEnableCallback.
 */
package cn.com.broadlink.unify.libs.notification.interfaces;

import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageResponse;
import cn.com.broadlink.unify.libs.notification.model.response.BaseResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryUnreadMsgResponse;

import java.util.List;

/**
 * The push module: registration of this phone's token, the push switch and the message records.
 */
public interface PushNotifyInterface {

    /**
     * Each provider app id has its own enable flag, so either provider, both, or neither can be
     * active.
     */
    void init(String userId, String loginSession, String licenseId, String language, String fcmAppId,
              String aliAppId, String hostUrl, boolean fcmEnabled, boolean aliEnabled);

    void destroy(Callback<BaseResponse> callback);

    void managePush(boolean enable, Callback<BaseResponse> callback);

    void queryMessage(List<DeviceMessageRequest> reqModels, String familyId, Callback<List<DeviceMessageResponse>> callback);

    void queryPushEnable(QueryPushEnableCallback callback);

    void queryUnreadMessageCount(List<String> deviceIds, String familyId, Callback<QueryUnreadMsgResponse> callback);
}
