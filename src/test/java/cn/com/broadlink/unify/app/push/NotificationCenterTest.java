package cn.com.broadlink.unify.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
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

import java.util.concurrent.Callable;

import localcloud.Accounts;
import localcloud.LocalCloud;
import localcloud.PushApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

    @BeforeClass
    public static void start() throws Exception {
        LocalCloud.start(0);
    }

    @AfterClass
    public static void stop() {
        LocalCloud.stop();
    }

    /** Three messages of a device: the centre lists the device as unread, its detail screen lists the three, newest first. */
    @Test
    public void centreAndDetailListTheMessages() throws Exception {
        Accounts.Account account = Accounts.register("centre@example.com", null, "secret1");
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
        new DBRoomHelper(AppDBHelper.class).createRoom(room, "fam-1");
        endpoint.setFamilyId("fam-1");
        new DBEndpointHelper(AppDBHelper.class).updateEndpointInfo(endpoint);
        PushApi.push(account.userid, "dev-c", "first");
        PushApi.push(account.userid, "dev-c", "second");
        PushApi.push(account.userid, "dev-c", "third");

        final NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        final RecyclerView list = centre.findViewById(R.id.rcv_notification);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0);
        assertEquals("Heater", ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("Hall", ((TextView) row.findViewById(R.id.tv_room_name)).getText().toString());
        assertEquals("third", ((TextView) row.findViewById(R.id.tv_last_msg)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.v_unread).getVisibility());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationDeviceDetailActivity.class)
                .putExtra("did", "dev-c").putExtra("device_name", "Heater").putExtra("room_name", "Hall");
        NotificationDeviceDetailActivity detail = Robolectric.buildActivity(NotificationDeviceDetailActivity.class, intent).setup().get();
        final ListView messages = detail.findViewById(R.id.lv_notification_detail);
        // one blank header row and the load-more footer around the three messages
        waitFor(() -> messages.getAdapter().getCount() == 5);
        assertEquals("third", ((NotificationListItem) messages.getAdapter().getItem(1)).getMsg());
        assertEquals("first", ((NotificationListItem) messages.getAdapter().getItem(3)).getMsg());
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.call());
    }
}
