/*
 * Builds and posts system notifications for push messages. parseShowMsg turns the JSON string
 * assembled by the messaging service into a PushMessageInfo, falling back to plain text.
 * showNotification registers the single device channel, picks a tap target based on whether the
 * app process is alive, and wraps it in a PendingIntent. A static counter supplies both the
 * request code and the notification id. The notification is then posted with the app logo as its
 * large icon.
 */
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

import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.push.view.activity.PushMsgHandleActivity;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageInfo;

import com.alibaba.fastjson.JSON;

public class NotificationUtils {

    /**
     * Channel settings used only by createNotificationChannel. Every notification goes to this one
     * channel id.
     */
    private static String  channelId                    = "device_notify_channel";
    private static String  channelName                  = "Device Notify";
    private static int     channelImportance            = NotificationManager.IMPORTANCE_DEFAULT;
    private static String  channelDescription           = "device status changed will show this notification";
    private static boolean channelEnableVibrate         = true;
    private static int     channelLockScreenVisibility  = Notification.VISIBILITY_PRIVATE;

    /**
     * Static counter shared by all calls. It starts at 0 and is advanced once per shown
     * notification. It is separate from the String messageId parameter of showNotification, which
     * is the PushMessagePool key.
     */
    private static int     messageId;

    /**
     * Runs on every showNotification call. Registering a channel id that already exists does not
     * reset the user's settings for that channel. Returns the id the builder must use.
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
     * Fallback: when the text is not valid JSON for PushMessageInfo, the whole string becomes the
     * message text. For example, Door opened yields a PushMessageInfo whose msg is "Door opened".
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
     * messageId is the PushMessagePool key created by PushMessageHandler. It travels as
     * INTENT_MESSAGE_ID so the tapped activity can fetch the stored message.
     */
    public static void showNotification(Context context, String title, String messageId, PushMessageInfo pushMessageInfo) {

        String notificationId = createNotificationChannel(context);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, notificationId);
        Intent intent;

        // If the app process is not alive, the tap relaunches the app's launcher activity with the
        // message id only. Otherwise it opens PushMsgHandleActivity in status mode with the id and
        // title.
        if (!BLAppUtils.isAppaLive(context, context.getPackageName())) {
            BLLogUtils.d("PushMessageHandler not isAppaLive");
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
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

        // Post-increment, so the first notification uses id 0, the next uses 1, and so on.
        int                       notificationCount   = NotificationUtils.messageId ++;
        // The request code is the notification's id, so each notification keeps its own extras:
        // with one code, FLAG_UPDATE_CURRENT would give every earlier one the latest message.
        PendingIntent pIntent = PendingIntent.getActivity(context, notificationCount, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentTitle(title);
        mBuilder.setSmallIcon(R.mipmap.icon_notification_smail);

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.pic_logo_app);
        // scale the large icon down to the compat maximum size on older systems
        if (largeIcon != null && Build.VERSION.SDK_INT < 27) {
            Resources resources = mBuilder.mContext.getResources();
            int maxWidth  = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (largeIcon.getWidth() > maxWidth || largeIcon.getHeight() > maxHeight) {
                // The smaller ratio keeps the aspect ratio, and Math.max(1, ...) avoids division
                // by zero. For example, a 300x200 icon with a 64x64 maximum gives scale min(0.213,
                // 0.32) = 0.213, so ceil makes it 64x43.
                double scale = Math.min((double) maxWidth / Math.max(1, largeIcon.getWidth()),
                        (double) maxHeight / Math.max(1, largeIcon.getHeight()));
                largeIcon = Bitmap.createScaledBitmap(largeIcon, (int) Math.ceil(largeIcon.getWidth() * scale),
                        (int) Math.ceil(largeIcon.getHeight() * scale), true);
            }
        }
        mBuilder.setLargeIcon(largeIcon);
        // The body text comes from the parsed message; title is the raw push title.
        mBuilder.setContentText(pushMessageInfo.getMsg());
        mBuilder.setContentIntent(pIntent);
        // Tapping the notification removes it.
        mBuilder.setAutoCancel(true);
        // 1 is NotificationCompat.PRIORITY_HIGH. It applies on systems without channels, where the
        // channel importance is not used.
        mBuilder.setPriority(1);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        Notification notification = mBuilder.build();
        // NotificationManagerCompat queues it on its side channel when the notification asks for
        // one (android.support.useSideChannel) and notifies directly otherwise, under this id.
        notificationManager.notify(notificationCount, notification);
    }
}
