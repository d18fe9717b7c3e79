package cn.com.broadlink.unify.app.device_group;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.addFromLan;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.open;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.signInAtHome;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.texts;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Philips.coolhome.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.fragment.HomepageFragment;
import cn.com.broadlink.unify.app.product.AddDeviceFromLanTest;
import cn.com.broadlink.unify.app.product.view.activity.AddDeviceFinishActivity;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.DBEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

/** Two lamps added from the LAN make a group from the home page's add menu; one lamp alone is refused. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest {

    private final AddDeviceFromLanTest lan = new AddDeviceFromLanTest();

    @Before
    public void startCloud() throws Exception {
        lan.startCloud();
    }

    @After
    public void stopCloud() {
        lan.stopCloud();
    }

    @Test
    public void groupOfTwoLampsIsSavedInRoomAndOneLampIsRefused() throws Exception {
        HomepageActivity home = signInAtHome("13800138002");
        addFromLan(home, "a0:43:b0:00:00:a1", "Lamp one");
        addFromLan(home, "a0:43:b0:00:00:a2", "Lamp two");
        home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        HomepageFragment fragment = null;
        for (Object f : home.getSupportFragmentManager().getFragments()) {
            fragment = f instanceof HomepageFragment ? (HomepageFragment) f : fragment;
        }
        Field popup = HomepageFragment.class.getDeclaredField("mMorePopupWindow");
        popup.setAccessible(true);
        ListView menu = ((PopupWindow) popup.get(fragment)).getContentView().findViewById(R.id.more_list_view);
        menu.performItemClick(null, indexOf(menu, "Create group"), 0);

        Activity type = open(nextStarted(home));
        ListView types = type.findViewById(R.id.lv_type);
        assertEquals("Smart lamp", types.getAdapter().getItem(0));
        types.performItemClick(null, 0, 0);
        Activity select = open(nextStarted(type));
        ListView devices = select.findViewById(R.id.lv_device);
        assertEquals(2, devices.getAdapter().getCount());
        devices.performItemClick(null, 0, 0);
        select.findViewById(R.id.btn_next).performClick();
        TextView error = select.findViewById(R.id.tv_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Pick at least two devices.", error.getText().toString());

        devices.performItemClick(null, 1, 1);
        Thread.sleep(600); // the button takes one tap per half second
        select.findViewById(R.id.btn_next).performClick();
        Activity rooms = open(nextStarted(select));
        ListView roomList = rooms.findViewById(R.id.lv_room);
        waitFor(() -> roomList.getAdapter().getCount() == 1);
        roomList.performItemClick(null, 0, 0);
        Activity setName = open(nextStarted(rooms));
        ((BLInputTextView) setName.findViewById(R.id.input_name)).setText("All lamps");
        setName.findViewById(R.id.btn_next).performClick();
        assertEquals(AddDeviceFinishActivity.class.getName(), nextStarted(setName).getComponent().getClassName());

        BLEndpointInfo group = null;
        for (BLEndpointInfo endpoint : new DBEndpointHelper(AppDBHelper.class).endpointList(BLFamilyCacheHelper.curtFamilyID())) {
            group = "All lamps".equals(endpoint.getFriendlyName()) ? endpoint : group;
        }
        assertEquals(2, group.getDevicetypeFlag());
        assertEquals(2, group.getGroupdevice().size());
        assertTrue(group.getExtend().contains("\"categoryId\":\"102\""));
        HomepageActivity again = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("All lamps"));
    }

    private static int indexOf(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }
}
