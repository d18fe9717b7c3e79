/*
 * Tests push notifications end to end under Robolectric against the cloud rule's backend. The
 * first test creates the FCM service before sign-in, waits for the token's subscription, then
 * sends messages while the app is in the foreground and in the background. It taps the resulting
 * notifications, checks the unread dot on the Me tab and checks that the centre empties once the
 * lamp leaves the family. The second test seeds the account, push manager, family, room, endpoint
 * and three messages directly, then checks the centre row and the detail list. send joins the
 * cloud push to FCM delivery for both tests.
 */
package cn.com.broadlink.unify.app.push;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.addFromLan;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.layout;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.open;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.signInAtHome;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.product.AddDeviceFromLanTest;
import cn.com.broadlink.unify.app.push.services.BLFCMPushMessagingService;
import cn.com.broadlink.unify.app.push.view.activity.PushMsgHandleActivity;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.app.push.model.NotificationListItem;
import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity;
import cn.com.broadlink.unify.app.push.view.activity.NotificationDeviceDetailActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.DBEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.DBRoomHelper;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.notification.impl.PushManager;

import com.Philips.coolhome.R;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import localcloud.Accounts;
import localcloud.LocalCloud;
import localcloud.PushApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

    @Rule
    public final TestRule cloud = AddDeviceFromLanTest.cloud();

    /**
     * Message body with a link; its url reaches the page opened from the background notification.
     */
    private static final String LINK = "{\"type\":\"url\",\"url\":\"https://example.com/a\"}";

    /**
     * The stand-in's token comes before sign-in; once home is open it is reported and subscribed. A message to it opens the
     * dialog screen in the foreground, notifications in the background: the older, with a link, opens its page through home,
     * a newer plain one closes; back home the Me tab marks the unread messages and opens the centre, which is emptied once
     * the lamp has left the family.
     */
    @Test
    public void tokenFromStartThenMessagesForegroundBackgroundAndUnreadDot() throws Exception {
        // The messaging service exists before sign-in. The idle runs whatever it posted to the
        // main thread.
        Robolectric.buildService(BLFCMPushMessagingService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        HomepageActivity first = signInAtHome("13910000011");
        addFromLan(first, "a0:43:b0:00:00:a1", "Reading lamp");
        // A fresh home screen on top of the one used for sign-in and the LAN add.
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        String userId = BLAccountCacheHelper.userInfo().getUserId();
        // The token whose subscription is awaited, and to which send later delivers.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        // Subscription happens asynchronously after home opens, so the test polls for it.
        waitFor(() -> PushApi.subscribed(userId).contains(token));

        assertTrue(send(userId, "Door opened", LINK));
        // In the foreground, delivery starts the push handler as a dialog rather than posting a
        // notification.
        Intent dialog = nextStarted(home);
        assertEquals(PushMsgHandleActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(PushMsgHandleActivity.NOTIFY_TYPE_DIALOG, dialog.getIntExtra("INTENT_VALUE", -1));

        // the person leaves the app: every screen stops
        for (Activity activity : new ArrayList<>(BLAppUtils.getActivityList())) {
            new Instrumentation().callActivityOnStop(activity);
        }
        assertFalse(BLAppUtils.isAppForeground());
        assertTrue(send(userId, "Window open", LINK));
        // An empty JSON body carries no link.
        assertTrue(send(userId, "Battery low", "{}"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Map<String, Notification> shown = new HashMap<>();
        // Each notification is keyed by its content text; two with the same text would overwrite
        // one entry.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            assertEquals("device_notify_channel", notification.getChannelId());
            shown.put(shadowOf(notification).getContentText().toString(), notification);
        }
        // Firing the PendingIntent opens the handler, which starts home again, and home starts the
        // page with the url.
        shown.get("Window open").contentIntent.send();
        Activity opened = open(nextStarted(home));
        HomepageActivity again = (HomepageActivity) open(nextStarted(opened));
        assertEquals("https://example.com/a", nextStarted(again).getStringExtra("url"));
        shown.get("Battery low").contentIntent.send();
        // The handler opened for a body with no link finishes itself at once.
        assertTrue(open(nextStarted(home)).isFinishing());

        again.findViewById(R.id.ll_menu).findViewWithTag("TAB_ME").performClick();
        // findViewById may return null before the Me tab's view exists, hence the null check
        // before isShown.
        waitFor(() -> again.findViewById(R.id.v_notification_unread) != null && again.findViewById(R.id.v_notification_unread).isShown());

        // the centre lists the lamp; once the lamp has left the family, the centre shown again has no row left
        again.findViewById(R.id.rl_notification).performClick();
        ActivityController<NotificationCenterActivity> centre = Robolectric.buildActivity(NotificationCenterActivity.class, nextStarted(again)).setup();
        RecyclerView list = centre.get().findViewById(R.id.rcv_notification);
        waitFor(() -> layout(list).isShown() && list.getChildCount() == 1);
        // Saving an empty endpoint list for the current family removes the lamp from it.
        new DBEndpointHelper(AppDBHelper.class).updateFamilyEndpoints(BLFamilyCacheHelper.curtFamilyID(), new ArrayList<>());
        // Pausing and resuming makes the centre reload against the changed endpoints.
        centre.pause().resume();
        waitFor(() -> centre.get().findViewById(R.id.fl_empty_notification_result).isShown());
        // Lays the list out so getChildCount reflects the now-empty adapter.
        layout(list);
        assertEquals(0, list.getChildCount());
    }

    /** The cloud records a message of the lamp and the stand-in hands it, with this body, to the tokens it goes to. */
    private static boolean send(String userId, String msg, String body) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Notice");
        data.put("msg", msg);
        data.put("body", body);
        boolean delivered = false;
        // Each token returned by the cloud push gets the same message. |= keeps delivering to
        // later tokens after one succeeds, and no tokens gives false.
        for (String to : PushApi.push(userId, "000000000000000000000000000000a1", msg)) {
            delivered |= FirebaseMessagingService.deliver(to, new RemoteMessage(data, null));
        }
        // Runs the main-thread work that delivery posted before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
        return delivered;
    }

    /** Three messages of a device: the centre lists the device as unread, its detail screen lists the three, newest first. */
    @Test
    public void centreAndDetailListTheMessages() throws Exception {
        Accounts.Account account = Accounts.register("centre@example.com", null, "secret1");
        // Points the push manager at the local cloud's host with the new session.
        PushManager.getInstance().init(account.userid, Accounts.openSession(account), "lic", "en", null,
                "pkg", LocalCloud.host(), false, false);
        PushManager.getInstance().refreshToken("token-c", PushManager.SYSTEM_ANDROID_GOOGLE);
        BLFamilyCacheHelper.cacheFamily("fam-1", "US");
        BLEndpointInfo endpoint = new BLEndpointInfo();
        endpoint.setEndpointId("dev-c");
        endpoint.setFriendlyName("Heater");
        endpoint.setRoomId("room-1");
        BLRoomInfo room = new BLRoomInfo();
        room.setRoomid("room-1");
        room.setName("Hall");
        // The room is stored under the family before the endpoint, whose room id resolves to
        // "Hall" on the centre row.
        new DBRoomHelper(AppDBHelper.class).createRoom(room, "fam-1");
        endpoint.setFamilyId("fam-1");
        new DBEndpointHelper(AppDBHelper.class).updateEndpointInfo(endpoint);
        // Pushed in order, so "third" is the newest.
        PushApi.push(account.userid, "dev-c", "first");
        PushApi.push(account.userid, "dev-c", "second");
        PushApi.push(account.userid, "dev-c", "third");

        final NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        final RecyclerView list = centre.findViewById(R.id.rcv_notification);
        // Three messages of one device collapse into a single row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Layout creates the row views that getChildAt reads.
        layout(list);
        View row = list.getChildAt(0);
        assertEquals("Heater", ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("Hall", ((TextView) row.findViewById(R.id.tv_room_name)).getText().toString());
        assertEquals("third", ((TextView) row.findViewById(R.id.tv_last_msg)).getText().toString());
        // The row is marked unread because none of the three messages has been opened.
        assertEquals(View.VISIBLE, row.findViewById(R.id.v_unread).getVisibility());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationDeviceDetailActivity.class)
                .putExtra("did", "dev-c").putExtra("device_name", "Heater").putExtra("room_name", "Hall");
        NotificationDeviceDetailActivity detail = Robolectric.buildActivity(NotificationDeviceDetailActivity.class, intent).setup().get();
        final ListView messages = detail.findViewById(R.id.lv_notification_detail);
        // one blank header row and the load-more footer around the three messages
        waitFor(() -> messages.getAdapter().getCount() == 5);
        // Index 1 is the first message after the header; "third" there and "first" at index 3 give
        // newest first.
        assertEquals("third", ((NotificationListItem) messages.getAdapter().getItem(1)).getMsg());
        assertEquals("first", ((NotificationListItem) messages.getAdapter().getItem(3)).getMsg());
    }

}
