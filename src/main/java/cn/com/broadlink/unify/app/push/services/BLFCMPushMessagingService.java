/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Each incoming message is repacked
 * into an Android Message whose Bundle holds "title" and "msg" strings, and posted to a
 * MessageHandler that holds the application context. The handler passes them to
 * PushMessageHandler.notification. A push that carries both a data payload and a notification
 * payload posts two messages. A new token is forwarded to PushManager only when Google push is
 * enabled and a logged-in session exists.
 */
package cn.com.broadlink.unify.app.push.services;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.push.tools.PushMessageHandler;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.multi_language.AppI18NLanguageHelper;
import cn.com.broadlink.unify.libs.notification.impl.PushManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

public class BLFCMPushMessagingService extends FirebaseMessagingService {
    private static final String TAG                    = "FCMPush";
    private static final String PARAM_TITLE            = "title";
    private static final String PARAM_MSG              = "msg";
    private final        String PARAM_BODY             = "body";
    private              Handler mHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate, so a Handler built with no looper argument binds to the service's
        // main-thread looper. handleMessage therefore runs on the main thread. onMessageReceived
        // needs this handler to exist before it is called.
        mHandler = new MessageHandler(this.getApplicationContext());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        BLLogUtils.d(TAG, JSON.toJSONString(remoteMessage));
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // what 0 marks a data push. handleMessage turns it into isNotice true, so only data
            // pushes can become a system notification when the app is not in the foreground.
            Message message = mHandler.obtainMessage(0);
            Bundle  bundle  = new Bundle();
            bundle.putString(PARAM_TITLE, remoteMessage.getData().get(PARAM_TITLE));
            // The "body" field is itself a JSON string. It is parsed so it nests as an object, not
            // as escaped text.
            JSONObject body    = JSON.parseObject(remoteMessage.getData().get(PARAM_BODY));
            JSONObject sendMsg = new JSONObject();
            sendMsg.put(PARAM_MSG, remoteMessage.getData().get(PARAM_MSG));
            sendMsg.put("data", body);
            // The "msg" string becomes a JSON object {"msg": ..., "data": body}.
            // NotificationUtils.parseShowMsg later reads this object into a PushMessageInfo.
            bundle.putString(PARAM_MSG, sendMsg.toJSONString());
            message.setData(bundle);
            mHandler.sendMessage(message);
        }

        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String msg   = remoteMessage.getNotification().getBody();
            // what 1 marks a notification payload. It yields isNotice false, so it is shown only
            // as the in-app dialog when the app is in the foreground.
            Message message = mHandler.obtainMessage(1);
            Bundle  bundle  = new Bundle();
            bundle.putString(PARAM_TITLE, title);
            bundle.putString(PARAM_MSG, msg);
            message.setData(bundle);
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void onNewToken(String token) {
        BLLogUtils.d(TAG, "Refreshed token: " + token);

        if (!AppFunctionConfigs.push.isGoogleEnable()) {
            return;
        }

        // userInfo() is checked before getSession() so that a logged-out state returns early
        // instead of dereferencing null.
        if (BLAccountCacheHelper.userInfo() == null //
                || BLAccountCacheHelper.userInfo().getSession() == null) {
            return;
        }

        String language = AppI18NLanguageHelper.info().getSystemLanguage();
        if (language != null && language.length() > 2) {
            language = language.substring(0, 2);
        }
        PushManager.getInstance().refreshToken(token, "android-google");
    }

    /**
     * Static, so it keeps no reference to the service. It only holds the application context
     * passed in onCreate.
     */
    public static class MessageHandler extends Handler {
        public Context context;

        public MessageHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {

            if (msg != null && msg.getData() != null) {
                String title   = msg.getData().getString(PARAM_TITLE);
                String content = msg.getData().getString(PARAM_MSG);
                // msg.what == 0 (data push) is the only case that allows a system notification.
                PushMessageHandler.getInstance().notification(context, title, content, msg.what == 0);
            }
        }
    }
}
