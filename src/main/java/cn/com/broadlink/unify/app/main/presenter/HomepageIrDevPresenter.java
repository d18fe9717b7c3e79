/*
 * Reads the remotes from the local IR code database and starts activities for them, passing the
 * device under the INTENT_DEVICE_INFO extra. The panel activity is picked from the remote's type
 * through IrTreeHotSelectActivity.panelClass. The class keeps no state, so each list call reads
 * the database afresh.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.app.Activity;
import android.content.Intent;

import cn.com.broadlink.unify.app.android_ir.view.activity.IrDeviceAttrActivity;
import cn.com.broadlink.unify.app.android_ir.view.activity.IrTreeHotSelectActivity;
import cn.com.broadlink.unify.app.main.common.HomeDeviceControlHelper;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's IR remotes on the home page: the list, power, and the panel of each remote type.
 */
public class HomepageIrDevPresenter {

    public List<IRDeviceInfo> irDeviceList() {
        List<IRDeviceInfo> list = new DBIRCodeHelper().getAllIrDeviceInfo();
        // A null read becomes an empty list, so callers can iterate without checking.
        return list != null ? list : new ArrayList<IRDeviceInfo>();
    }

    /**
     * status is the shown power state; the opposite is sent (null counts as off).
     */
    public Integer pwrControl(IRDeviceInfo deviceInfo, Integer status) {
        // Any positive status counts as on and sends 0; zero, a negative value or null sends 1.
        // The helper's return value is passed back unchanged.
        return HomeDeviceControlHelper.getInstance().controlDevicePwr(deviceInfo, status != null && status > 0 ? 0 : 1);
    }

    public void toIrDeviceMainPage(Activity activity, IRDeviceInfo deviceInfo) {
        // The type chooses the panel class and is also sent on its own as INTENT_DEVICE_TYPE.
        Intent intent = new Intent(activity, IrTreeHotSelectActivity.panelClass(deviceInfo.getType()));
        intent.putExtra("INTENT_DEVICE_INFO", deviceInfo);
        intent.putExtra("INTENT_DEVICE_TYPE", deviceInfo.getType());
        activity.startActivity(intent);
    }

    public void toIrDeviceAttrPage(Activity activity, IRDeviceInfo deviceInfo) {
        Intent intent = new Intent(activity, IrDeviceAttrActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", deviceInfo);
        activity.startActivity(intent);
    }
}
