package cn.com.broadlink.unify.app.push.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import b.b.g.a.j0;
import b.b.g.a.n0;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.push.view.activity.PushMsgHandleActivity;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageInfo;

import com.alibaba.fastjson.JSON;

/**
 * Builds and posts push notifications on one shared channel.
 */
public class NotificationUtils {

    private static String  channelId                    = "device_notify_channel";
    private static String  channelName                  = "Device Notify";
    private static int     channelImportance            = NotificationManager.IMPORTANCE_DEFAULT;
    private static String  channelDescription           = "device status changed will show this notification";
    private static boolean channelEnableVibrate         = true;
    private static int     channelLockScreenVisibility  = Notification.VISIBILITY_PRIVATE;

    /**
     * Incremented per notification and used as its id, so notifications stack instead of replacing
     * each other.
     */
    private static int     messageId;

    /**
     * Runs before every notification. Once the channel exists, creating it again updates only the
     * name and description. Importance, vibration and lock-screen visibility keep their first
     * values, so changes here do not reach installs that already have the channel.
     */
    private static String createNotificationChannel(Context context) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, channelImportance);
            channel.setDescription(channelDescription);
            channel.enableVibration(channelEnableVibrate);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channel.setLockscreenVisibility(channelLockScreenVisibility);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            return channelId;
    }

    /**
     * When the string is not valid JSON for PushMessageInfo, the raw string becomes the message
     * text.
     */
    public static PushMessageInfo parseShowMsg(String showMsg) {
        try {
            return JSON.parseObject(showMsg, PushMessageInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            PushMessageInfo messageInfo = new PushMessageInfo();
            messageInfo.setMsg(showMsg);
            return messageInfo;
        }
    }

    /**
     * messageId is the key PushMessageHandler stored the message under. It is passed on so the
     * opened screen can look the message up.
     */
    public static void showNotification(Context context, String title, String messageId, PushMessageInfo pushMessageInfo) {

        String notificationId = createNotificationChannel(context);
        j0 mBuilder = new j0(context, notificationId);
        Intent intent;

        // When the app is not alive, it is launched through its launcher intent with only the
        // message id. Otherwise PushMsgHandleActivity opens in status mode with the title as well.
        // NEW_TASK is needed because the context is not necessarily an activity.
        if (!BLAppUtils.isAppaLive(context, "com.example.homeapp")) {
            BLLogUtils.d("PushMessageHandler not isAppaLive");
            intent = context.getPackageManager().getLaunchIntentForPackage("com.example.homeapp");
            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("INTENT_MESSAGE_ID", messageId);
        } else {
            BLLogUtils.d("PushMessageHandler isAppaLive");
            intent = new Intent(context, PushMsgHandleActivity.class);
            intent.putExtra("INTENT_MESSAGE_ID", messageId);
            intent.putExtra("INTENT_TITLE", title);
            intent.putExtra("INTENT_VALUE", PushMsgHandleActivity.NOTIFY_TYPE_STATUS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The request code is always 0. With FLAG_UPDATE_CURRENT, a later notification with an
        // equal intent replaces the extras of the earlier pending intent.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.e(title);
        mBuilder.o.icon = R.mipmap.icon_notification_smail;

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.pic_logo_app);
        // scale the large icon down to the compat maximum size on older systems
        if (largeIcon != null && Build.VERSION.SDK_INT < 27) {
            Resources resources = mBuilder.a.getResources();
            int maxWidth  = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (largeIcon.getWidth() > maxWidth || largeIcon.getHeight() > maxHeight) {
                // Math.max(1, ...) avoids dividing by zero on a zero-sized bitmap. Example: with a
                // 128x128 maximum and a 256x128 icon, scale = min(0.5, 1.0) = 0.5, which gives
                // 128x64.
                double scale = Math.min((double) maxWidth / Math.max(1, largeIcon.getWidth()),
                        (double) maxHeight / Math.max(1, largeIcon.getHeight()));
                largeIcon = Bitmap.createScaledBitmap(largeIcon, (int) Math.ceil(largeIcon.getWidth() * scale),
                        (int) Math.ceil(largeIcon.getHeight() * scale), true);
            }
        }
        mBuilder.g = largeIcon;
        mBuilder.d(pushMessageInfo.getMsg());
        mBuilder.f = pIntent;
        mBuilder.c(true);
        mBuilder.h = 1;

        n0                        notificationManager = new n0(context);
        // Post-increment, so the first notification gets id 0.
        int                       notificationCount   = NotificationUtils.messageId ++;
        Notification notification = mBuilder.a();
        Bundle extras = notification.extras;
        // With the android.support.useSideChannel extra set, the notification is queued as a task
        // under the n0.f lock, the shared holder is created once, and the id is cancelled instead
        // of notified. Otherwise it is notified directly. Both paths use the same id.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            n0.a_2 task = new n0.a_2(notificationManager.a.getPackageName(), notificationCount, null, notification);
            synchronized (n0.f) {
                if (n0.g == null) {
                    n0.g = new n0.c_2(notificationManager.a.getApplicationContext());
                }
                n0.g.c.obtainMessage(0, task).sendToTarget();
            }
            notificationManager.b_4.cancel(null, notificationCount);
        } else {
            notificationManager.b_4.notify(null, notificationCount, notification);
        }
    }
}
