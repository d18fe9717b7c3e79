/*
 * Keeps at most one alert open that counts the found device ids not on the ignore list. It checks
 * once when the listener is registered and again on each probe notification from
 * ProbeDeviceContainer. Ignoring adds exactly the ids counted in that alert to the container's
 * ignore list, so they drop out of every later count. Adding routes to the product add list.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.widget.Button;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.ProbeDeviceContainer;
import cn.com.broadlink.unify.app.main.view.IDeviceProbeView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the screen's user of devices found nearby that no family holds yet (ProbeDeviceContainer).
 * "Add" opens the found-device list; "Ignore" stops telling of these devices.
 */
public class DeviceProbeTipWindowPresenter extends IBasePresenter<IDeviceProbeView> {

    /**
     * This is the alert currently or last shown; it is checked so that a new probe does not stack
     * a second alert on an open one.
     */
    private BLAlertDialog mTipDialog;

    /**
     * The listener is registered first and then one check runs right away, so devices found before
     * registration are also reported.
     */
    public void registerProbeDeviceListener() {
        ProbeDeviceContainer.instance().registerProbeDeviceListener(new ProbeDeviceContainer.ProbeDeviceListener() {
            @Override
            public void onProbed() {
                showProbeTip();
            }
        });
        showProbeTip();
    }

    /**
     * Unregistering takes no listener argument; call it when the view goes away so that probes
     * stop reaching this presenter.
     */
    public void removeProbeDeviceListener() {
        ProbeDeviceContainer.instance().unregisterProbeDeviceListener();
    }

    private void showProbeTip() {
        final List<String> dids = newDeviceDids();
        // No alert is shown when the view is gone, when nothing is left after removing ignored
        // ids, when the view declines, or when this presenter's alert is still open. Such a probe
        // is dropped until the next notification.
        if (!isViewAttached() || dids.isEmpty() || !getMvpView().shouldShowDialog()
                || (mTipDialog != null && mTipDialog.isShowing())) {
            return;
        }
        mTipDialog = BLAlertDialog.Builder(getMvpView().getContext())
                .setMessage(BLMultiResourceFactory.text(R.string.common_main_found_new_device, dids.size()))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_main_ignore), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                        // Only the ids captured when this alert was built are ignored; devices
                        // found after it opened are still reported later.
                        for (String did : dids) {
                            ProbeDeviceContainer.instance().addIgnoreDid(did);
                        }
                    }
                })
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_main_add_device), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                        ARouter.getInstance().build("/product/addlist").navigation();
                    }
                });
        mTipDialog.show();
    }

    /**
     * Ids are collected from the Wi-Fi, sub-device and Fastcon lists, and ignored ones are then
     * removed. For example, ids [a, b, c] with ignore [b] leave two, and that count is shown.
     */
    private List<String> newDeviceDids() {
        ProbeDeviceContainer container = ProbeDeviceContainer.instance();
        List<String> ignore = container.getIgnoreDidList();
        List<String> dids = new ArrayList<>();
        for (BLDNADevice device : container.getWifiDeviceList()) {
            dids.add(device.getDid());
        }
        for (BLDNADevice device : container.getSubDeviceList()) {
            dids.add(device.getDid());
        }
        for (FastconEndpointInfo info : container.getFastconDeviceList()) {
            dids.add(info.getDid());
        }
        // The ignore list may be null, in which case nothing is filtered.
        if (ignore != null) {
            dids.removeAll(ignore);
        }
        return dids;
    }
}
