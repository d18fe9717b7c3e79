/*
 * Each test signs in with its own phone number and opens a home screen through homeWithRelay,
 * which also starts the relay service. It then polls with waitFor until that home's views show the
 * expected change. The cloud rule, the sign-in, the LAN add, the row and layout lookups and
 * waitFor all come from AddDeviceFromLanTest. The service field is shared between homeWithRelay,
 * the @After method and the third test. Views are found by walking the window's decor view.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.addFromLan;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.lampsWithPower;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.layout;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.row;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.signInAtHome;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.startRelay;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Philips.coolhome.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.product.AddDeviceFromLanTest;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;

/** With home open, device values that change elsewhere and a scene run's status reach home through the relay, with no refresh. */
@RunWith(RobolectricTestRunner.class)
public class LiveStatusTest {

    /**
     * Endpoint id that the control call in the first test and the scene command in the second both
     * address; the second test also gives it to the lamp it adds.
     */
    static final String DID = "000000000000000000000000000000a1";

    /**
     * The rule is taken from AddDeviceFromLanTest, so these tests run on the cloud set-up that
     * class defines.
     */
    @Rule
    public final TestRule cloud = AddDeviceFromLanTest.cloud();

    @Before
    public void lamp() throws Exception {
        lampsWithPower("Lamp one");
    }

    @After
    public void stopRelay() {
        if (service != null) {
            service.destroy(); // the host stops the relay connection: the next test opens its own
        }
    }

    /**
     * Set by homeWithRelay and read by stopRelay; it is null when no relay was started or a test
     * already destroyed it, so the service is never destroyed twice.
     */
    private ServiceController<WebSocketSnapshotService> service;

    /** Home opened again, with the relay connection it asks for started by the host. */
    private HomepageActivity homeWithRelay() {
        // Home is built and resumed first, and only then is the relay started.
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        service = startRelay();
        return home;
    }

    @Test
    public void deviceTurnedOnElsewhereShowsOnAtHome() throws Exception {
        HomepageActivity home = signInAtHome("13951000011");
        addFromLan(home, "a0:43:b0:00:00:a1", "Reading lamp");
        // The root comes from the home that homeWithRelay built, not from the one signInAtHome
        // returned.
        View root = homeWithRelay().getWindow().getDecorView();
        // Waiting for the off art first means the on art checked below can only come from the
        // control that follows.
        waitFor(() -> switchIcon(root) == R.mipmap.icon_home_list_switch_off);
        // A standard set of pwr to 1, parsed from JSON into the SDK's parameter type and sent for
        // DID through the SDK controller, outside home's own UI.
        BLStdControlParam on = com.alibaba.fastjson.JSON.parseObject(
                "{\"act\":\"set\",\"params\":[\"pwr\"],\"vals\":[[{\"val\":1,\"idx\":1}]]}", BLStdControlParam.class);
        BLLet.Controller.dnaControl(DID, null, on, null);
        waitFor(() -> switchIcon(root) == R.mipmap.icon_home_list_switch_on);
    }

    /** A one-key scene tapped in home's scene strip spins while it runs; its end ("Done") comes only from the relay. */
    @Test
    public void sceneRunShowsItsStatusAtHome() throws Exception {
        signInAtHome("13951000012");
        // The lamp is placed in the first cached room and added to the current family;
        // blockingFirst waits for the add, and the assert stops the test if the cloud refuses it.
        BLEndpointInfo lamp = new BLEndpointInfo();
        lamp.setEndpointId(DID);
        lamp.setProductId("000000000000000000000000c0270000");
        lamp.setFriendlyName("Reading lamp");
        lamp.setRoomId(new BLRoomDataManager().roomCacheList().get(0).getRoomid());
        assertTrue(new BLEndpointDataManager(new EndpointServiceAPI()).addEndpoint(BLFamilyCacheHelper.curtFamilyID(), lamp).blockingFirst().isSuccess());
        BLSceneInfo scene = new BLSceneInfo();
        scene.setFriendlyName("Evening");
        // The scene's single command sets pwr to 1 on DID, stored as the JSON content a scene item
        // carries.
        SceneDevItemInfo command = new SceneDevItemInfo();
        command.setEndpointId(DID);
        command.setContent("{\"name\":\"Lamp on\",\"cmdParamList\":[{\"params\":[\"pwr\"],\"vals\":[[{\"val\":1,\"idx\":1}]]}]}");
        assertTrue(new BLSceneDataManager().createOrUpdateScene(scene, Collections.singletonList(command)).blockingFirst().isSuccess());
        View root = homeWithRelay().getWindow().getDecorView();
        // Both conditions are needed: the tap must wait for an open socket and for the Evening
        // tile to be on screen.
        waitFor(() -> WebSocketClientFactory.getInstance().isOpen() && tile(layout(root)) != null);
        // Earlier toasts are cleared, so the Done check can only match a toast raised after this
        // tap.
        ShadowToast.reset();
        tile(root).performClick();
        // Checked at once after the click, before the wait below gives any status time to arrive.
        assertTrue(tile(layout(root)).findViewById(R.id.iv_run_state).isShown());
        waitFor(() -> "Done".equals(ShadowToast.getTextOfLatestToast()) && !tile(layout(root)).findViewById(R.id.iv_run_state).isShown());
    }

    /** The relay connection drops abnormally and the host stops the relay before the reconnect is due: it stays closed. */
    @Test
    public void relayStoppedWhileReconnectIsDueStaysClosed() throws Exception {
        signInAtHome("13951000013");
        homeWithRelay();
        waitFor(() -> WebSocketClientFactory.getInstance().isOpen());
        // Close code 1006 is the WebSocket code for an abnormal closure.
        WebSocketClientFactory.getInstance().getWebSocketClient().closeConnection(1006, "dropped");
        service.destroy();
        // Cleared so that stopRelay does not destroy the service a second time.
        service = null;
        Thread.sleep(6000); // the reconnect was due after five seconds
        // A null client after the delay means no reconnect built a new connection.
        assertNull(WebSocketClientFactory.getInstance().getWebSocketClient());
    }

    /** The art of the lamp row's switch, 0 while none shows. */
    private static int switchIcon(View root) {
        View row = row(layout(root), "Reading lamp");
        ImageView state = row == null ? null : (ImageView) row.findViewById(R.id.iv_state_icon);
        // Robolectric's drawable shadow gives the resource id the icon was created from, which the
        // tests compare with the on and off mipmaps; a missing row, icon or drawable, or a hidden
        // icon, all give 0.
        return state == null || !state.isShown() || state.getDrawable() == null ? 0 : shadowOf(state.getDrawable()).getCreatedFromResId();
    }

    /** The shown tile of the scene "Evening" in home's scene strip. */
    private static View tile(View view) {
        // Depth-first search: a shown tv_name TextView reading Evening marks the tile, and its
        // parent is returned as the tile.
        if (view instanceof TextView && view.getId() == R.id.tv_name && view.isShown() && "Evening".equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        // The instanceof check in the loop condition also handles leaf views: for a non-group the
        // body never runs, and the method falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tile(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
