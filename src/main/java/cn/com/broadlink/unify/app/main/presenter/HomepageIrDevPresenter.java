package cn.com.broadlink.unify.app.main.presenter;

import android.app.Activity;
import android.content.Intent;

import cn.com.broadlink.unify.app.android_ir.view.activity.AirConditionMainActivity;
import cn.com.broadlink.unify.app.android_ir.view.activity.DvDOrAmplifierActivity;
import cn.com.broadlink.unify.app.android_ir.view.activity.IrCommonPanelActivity;
import cn.com.broadlink.unify.app.android_ir.view.activity.IrDeviceAttrActivity;
import cn.com.broadlink.unify.app.android_ir.view.activity.ProjectorMainActivity;
import cn.com.broadlink.unify.app.android_ir.view.activity.SpeakerMainActivity;
import cn.com.broadlink.unify.app.android_ir.view.activity.StbMainActivity;
import cn.com.broadlink.unify.app.android_ir.view.activity.TvBoxMainActivity;
import cn.com.broadlink.unify.app.android_ir.view.activity.TvMainActivity;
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
        return list != null ? list : new ArrayList<IRDeviceInfo>();
    }

    /**
     * status is the shown power state; the opposite is sent (null counts as off).
     */
    public Integer pwrControl(IRDeviceInfo deviceInfo, Integer status) {
        return HomeDeviceControlHelper.getInstance().controlDevicePwr(deviceInfo, status != null && status > 0 ? 0 : 1);
    }

    public void toIrDeviceMainPage(Activity activity, IRDeviceInfo deviceInfo) {
        Intent intent = new Intent(activity, panelClass(deviceInfo.getType()));
        intent.putExtra("INTENT_DEVICE_INFO", deviceInfo);
        intent.putExtra("INTENT_DEVICE_TYPE", deviceInfo.getType());
        activity.startActivity(intent);
    }

    public void toIrDeviceAttrPage(Activity activity, IRDeviceInfo deviceInfo) {
        Intent intent = new Intent(activity, IrDeviceAttrActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", deviceInfo);
        activity.startActivity(intent);
    }

    /**
     * Same panels as the IR add flow: 1 TV, 2 set-top box, 3 air conditioner, 10 TV box,
     * 11 projector, 12 speaker, 14/15 DVD or amplifier, others the common panel.
     */
    private Class<?> panelClass(int type) {
        switch (type) {
            case 1:
                return TvMainActivity.class;
            case 2:
                return StbMainActivity.class;
            case 3:
                return AirConditionMainActivity.class;
            case 10:
                return TvBoxMainActivity.class;
            case 11:
                return ProjectorMainActivity.class;
            case 12:
                return SpeakerMainActivity.class;
            case 14:
            case 15:
                return DvDOrAmplifierActivity.class;
            default:
                return IrCommonPanelActivity.class;
        }
    }
}
