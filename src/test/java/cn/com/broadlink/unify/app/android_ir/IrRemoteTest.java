/*
 * Drives the app's phone IR remote flows under Robolectric, with ShadowConsumerIrManager standing
 * in for the emitter so that each button press can be checked against what it transmitted.
 * testPanel walks from the home page through device type, brand search and code tree to the test
 * panel. name confirms that panel and saves the remote under a typed name, and fromHome reopens a
 * saved remote from a fresh home page. last takes the newest recorded pattern, and bytes turns its
 * marks and spaces into bytes for comparison with codes held by DBIRCodeHelper or the AC cache.
 * The recorded lists are static, so they are cleared before every test.
 */
package cn.com.broadlink.unify.app.android_ir;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.layout;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.open;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.row;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.signInAtHome;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.Philips.coolhome.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.android_ir.view.activity.AddDeviceFinishActivity;
import cn.com.broadlink.unify.app.android_ir.view.activity.IrDeviceAttrActivity;
import cn.com.broadlink.unify.app.android_ir.view.activity.TvMainActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.IRAcCodeFileManager;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.app.product.AddDeviceFromLanTest;

/** Phone IR remotes from the home page: a TV and an air conditioner are added, used, renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class IrRemoteTest {

    @Rule
    public final TestRule cloud = AddDeviceFromLanTest.cloud();

    @Before
    public void clearSentPatterns() {
        // The shadow's lists are static and outlive a test, so without this the size checks such
        // as assertEquals(1, PATTERNS.size()) would also count earlier tests' transmissions.
        ShadowConsumerIrManager.PATTERNS.clear();
        ShadowConsumerIrManager.FREQUENCIES.clear();
    }

    @Test
    public void tvRemoteIsMatchedByBrandAndSavedUnderTypedName() throws Exception {
        HomepageActivity home = signInAtHome("13970000001");
        // Row 0 of the type list with the typed prefix "Nov" reaches the brand later stored as
        // "Nova".
        Activity panel = testPanel(home, 0, "Nov");
        assertEquals(TvMainActivity.class, panel.getClass());
        panel.findViewById(R.id.btn_power).performClick();
        // A single power press must produce exactly one transmit call, recorded at a 38000 Hz
        // carrier.
        assertEquals(1, ShadowConsumerIrManager.PATTERNS.size());
        assertEquals(38000, (int) ShadowConsumerIrManager.FREQUENCIES.get(0));
        name(panel, "Bedroom TV");
        // The first stored remote is taken as the one just saved.
        IRDeviceInfo tv = new DBIRCodeHelper().getAllIrDeviceInfo().get(0);
        assertEquals("Bedroom TV", tv.getName());
        assertEquals("Nova", tv.getBrand());
    }

    @Test
    public void tvKeyTappedAtHomeSendsThatKeysCode() throws Exception {
        name(testPanel(signInAtHome("13970000002"), 0, "Nov"), "Bedroom TV");
        Activity tv = fromHome("Bedroom TV");
        tv.findViewById(R.id.btn_volume_up).performClick();
        String id = new DBIRCodeHelper().getAllIrDeviceInfo().get(0).getId();
        // The newest pattern is decoded to bytes and must equal the hex code stored for
        // "volume_up" under this remote's id, so the key tapped from home sends the stored code
        // unchanged.
        byte[] sent = bytes(last());
        assertArrayEquals(BLIRCodeHelper.hexToBytes(new DBIRCodeHelper().queryCode(id, "volume_up").getCode()), sent);
        // The decoded frame's third byte must be 7.
        assertEquals(7, sent[2]);
    }

    @Test
    public void acRemoteIsAddedAndSendsTheChosenMode() throws Exception {
        // Row 2 of the type list with the prefix "Pol" leads to the air conditioner's match screen
        // instead of the TV panel.
        Activity match = testPanel(signInAtHome("13970000003"), 2, "Pol");
        // The switch is tapped only once the page container is visible.
        waitFor(() -> match.findViewById(R.id.ll_page).getVisibility() == View.VISIBLE);
        match.findViewById(R.id.ll_switch).performClick();
        assertEquals(1, ShadowConsumerIrManager.PATTERNS.size());
        name(match, "Hall AC");
        Activity ac = fromHome("Hall AC");
        ac.findViewById(R.id.ll_mode).performClick();
        ac.findViewById(R.id.ll_mode_heat).performClick();
        byte[] frame = bytes(last());
        // after the code file's head: key 1 (mode), 38 kHz, on, 25 degrees, mode 4 (heat)
        assertArrayEquals(new byte[]{1, 38, 1, 25, 4}, Arrays.copyOfRange(frame, 1, 6));
        String id = new DBIRCodeHelper().getAllIrDeviceInfo().get(0).getId();
        // The AC's cached state must hold the same mode value, 4, that the frame carried.
        assertEquals(4, IRAcCodeFileManager.getAcCacheStatus(id).getMode());
    }

    @Test
    public void remoteIsRenamedAndDeletedInItsProperties() throws Exception {
        name(testPanel(signInAtHome("13970000004"), 0, "Nov"), "Bedroom TV");
        Activity tv = fromHome("Bedroom TV");
        ViewGroup right = tv.findViewById(R.id.right_container_layout);
        // The rightmost child of the title bar's right container opens a popup menu, read from the
        // application shadow on the next line.
        right.getChildAt(right.getChildCount() - 1).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.more_list_view);
        // Menu position 3 opens the remote's properties, as the class check after it confirms.
        menu.performItemClick(null, 3, 3);
        Activity attr = open(nextStarted(tv));
        assertEquals(IrDeviceAttrActivity.class, attr.getClass());
        attr.findViewById(R.id.siv_device_name).performClick();
        Activity rename = open(nextStarted(attr));
        ((BLInputTextView) rename.findViewById(R.id.input_name)).setText("Kids TV");
        rename.findViewById(R.id.save).performClick();
        // The database is read only after the rename screen is finishing, so the saved name is in
        // place before it is checked.
        waitFor(() -> rename.isFinishing());
        assertEquals("Kids TV", new DBIRCodeHelper().getAllIrDeviceInfo().get(0).getName());
        attr.findViewById(R.id.siv_device_delete_device).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        // Deletion is complete once the stored remote list is empty; waitFor polls until then.
        waitFor(() -> new DBIRCodeHelper().getAllIrDeviceInfo().isEmpty());
    }

    /** Home again -> the phone-remote room -> the remote's row opens its panel. */
    static Activity fromHome(String name) throws Exception {
        // A fresh home activity is built each time, so its list is loaded from stored data rather
        // than reused from an earlier screen.
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        waitFor(() -> row(layout(root), name) != null);
        row(root, name).performClick();
        return open(nextStarted(home));
    }

    static int[] last() {
        // The newest transmitted pattern; with nothing recorded, ArrayList.get(-1) throws
        // IndexOutOfBoundsException.
        return ShadowConsumerIrManager.PATTERNS.get(ShadowConsumerIrManager.PATTERNS.size() - 1);
    }

    /** Home's phone-remote button -> device type (list row) -> "Find by brand" -> typed brand -> its first code set on the test panel. */
    static Activity testPanel(Activity home, int typeRow, String brand) throws Exception {
        // Each step opens the activity the previous screen started, so the steps must run in this
        // order.
        home.findViewById(R.id.rl_android_ir).performClick();
        Activity types = open(nextStarted(home));
        ((ListView) types.findViewById(R.id.lv_type)).performItemClick(null, typeRow, 0);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(0).performClick();
        Activity search = open(nextStarted(types));
        ((EditText) search.findViewById(R.id.et_search)).setText(brand);
        RecyclerView brands = search.findViewById(R.id.rv);
        // The RecyclerView is laid out after the search text is set, so that it has child views
        // before getChildAt(0) picks the first brand.
        layout(brands);
        brands.getChildAt(0).performClick();
        Activity tree = open(nextStarted(search));
        tree.findViewById(R.id.btn_test).performClick();
        return open(nextStarted(tree));
    }

    /** "Works" on the test panel -> continue -> an empty name can't be saved -> the typed name -> finish screen. */
    static void name(Activity panel, String name) throws Exception {
        panel.findViewById(R.id.btn_positive).performClick();
        Activity success = open(nextStarted(panel));
        success.findViewById(R.id.btn_continue).performClick();
        Activity setName = open(nextStarted(success));
        BLInputTextView input = setName.findViewById(R.id.input_name);
        View save = setName.findViewById(R.id.save);
        // Clearing the field first shows that save stays disabled with no name before the real
        // name is typed.
        input.setText("");
        assertFalse(save.isEnabled());
        input.setText(name);
        save.performClick();
        // The finish screen is only checked by class name in the started intent; it is not opened.
        assertEquals(AddDeviceFinishActivity.class.getName(), nextStarted(setName).getComponent().getClassName());
    }

    /** The bytes an IR pattern carries: after the leader, a long space is a 1 bit, least significant bit first. */
    static byte[] bytes(int[] pattern) {
        // Entries 0 and 1 are the leader, and bit i takes entries 2+2i (mark) and 3+2i (space), so
        // each byte needs 16 entries; for example, 83 entries give (83-3)/16 = 5 bytes, and
        // integer division drops any remainder.
        byte[] out = new byte[(pattern.length - 3) / 16];
        for (int i = 0; i < out.length * 8; i++) {
            // A space longer than 1000 (microseconds in a ConsumerIrManager pattern) sets bit i %
            // 8 of byte i / 8; for example, bit 10 sets bit 2 of out[1].
            if (pattern[3 + i * 2] > 1000) {
                out[i / 8] |= 1 << (i % 8);
            }
        }
        return out;
    }
}
