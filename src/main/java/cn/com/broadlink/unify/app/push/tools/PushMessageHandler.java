/*
 * Routes each push message. The message is first stored in PushMessagePool under a fresh UUID. If
 * the app is in the foreground and the type is not FASTCON_CONFIG, it opens PushMsgHandleActivity
 * as a dialog. Otherwise it posts a system notification, but only when isNotice is true. The class
 * is a lazily created singleton using double-checked locking.
 */
package cn.com.broadlink.unify.app.push.tools;

import android.content.Context;
import android.content.Intent;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.push.view.activity.PushMsgHandleActivity;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageInfo;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageType;
import cn.com.broadlink.unify.libs.notification.tools.PushMessagePool;

import java.util.UUID;

public class PushMessageHandler {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile PushMessageHandler mInstance = null;

    public static PushMessageHandler getInstance() {
        if (mInstance == null) {
            synchronized (PushMessageHandler.class) {
                if (mInstance == null) {
                    mInstance = new PushMessageHandler();
                }
            }
        }
        return mInstance;
    }

    private PushMessageHandler() {
    }

    public void notification(Context context, String title, String m, boolean isNotice) {
        // A random UUID gives each message its own pool key. Two identical pushes are stored
        // separately.
        String           messageId       = UUID.randomUUID().toString();
        PushMessageInfo  pushMessageInfo = NotificationUtils.parseShowMsg(m);
        PushMessagePool.getInstance().putMessage(messageId, pushMessageInfo);

        // FASTCON_CONFIG messages never open the dialog, even in the foreground. They take the
        // notification path.
        if (BLAppUtils.isAppForeground() && PushMessageType.FASTCON_CONFIG != pushMessageInfo.getMsgType()) {
            BLLogUtils.d("PushMessageHandler PushMsgHandleActivity");
            Intent intent = new Intent(context, PushMsgHandleActivity.class);
            intent.putExtra("INTENT_MESSAGE_ID", messageId);
            intent.putExtra("INTENT_TITLE", title);
            intent.putExtra("INTENT_VALUE", PushMsgHandleActivity.NOTIFY_TYPE_DIALOG);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // When isNotice is false in the background, the message stays in the pool but nothing
            // is shown.
            if (isNotice) {
                BLAppUtils.isSceenLock();
                BLLogUtils.d("PushMessageHandler showNotificatnion");
                NotificationUtils.showNotification(context, title, messageId, pushMessageInfo);
            }
        }
    }
}
