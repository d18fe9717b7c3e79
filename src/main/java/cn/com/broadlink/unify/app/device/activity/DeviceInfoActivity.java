/*
 * Shows a details screen for one endpoint taken from the launching intent: identifiers, MAC, type,
 * SDK version, IP, cloud, firmware and IR data, plus a parent-device section when the endpoint has
 * a gateway. onCreate fills the static rows straight from the endpoint, the SDK controller and app
 * config. Firmware, IR and access-cloud lookups go through DeviceInfoPresenter and come back
 * through the IDeviceInfoMvpView callbacks implemented here. In the virtual device mode of
 * DeviceModeConfig, the firmware and cloud rows get fixed values instead of lookups. Rows whose
 * lookup failed stay enabled so a tap retries, and a copy button puts the shown details on the
 * clipboard as JSON.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionOnServerResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.presenter.DeviceInfoPresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceInfoMvpView;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.JSON;

import dagger.android.AndroidInjection;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoActivity extends TitleActivity implements IDeviceInfoMvpView {

    /**
     * Both fields are public so the generated members injector can assign them. They stay null
     * until AndroidInjection.inject runs in onCreate.
     */
    public BLEndpointDataManager mDataManager;
    public DeviceInfoPresenter   mDeviceInfoPresenter;

    @BLViewInject(id = R.id.fl_device_info_copy)
    private FrameLayout     mSivDeviceCopy;
    @BLViewInject(id = R.id.siv_device_did, textKey = R.string.common_device_property_info_did)
    private BLSingleItemView mSivDeviceDid;
    @BLViewInject(id = R.id.title_gateway_info, textKey = R.string.common_device_property_master_device_info)
    private TextView         mTitleGatewayInfo;
    @BLViewInject(id = R.id.siv_device_gate_info, textKey = R.string.common_device_property_master_device)
    private BLSingleItemView mSivGatewayInfo;
    @BLViewInject(id = R.id.siv_device_gate_status, textKey = R.string.common_device_property_state_device)
    private BLSingleItemView mSivGatewayStatus;
    @BLViewInject(id = R.id.siv_device_gate_mac, textKey = R.string.common_device_property_info_mac)
    private BLSingleItemView mSivGatewayMac;
    @BLViewInject(id = R.id.title_dev_info, textKey = R.string.common_device_property_info_own)
    private TextView         mTitleDevInfo;
    @BLViewInject(id = R.id.siv_device_pid, textKey = R.string.common_device_property_info_pid)
    private BLSingleItemView mSivDevicePid;
    @BLViewInject(id = R.id.siv_device_mac, textKey = R.string.common_device_property_info_mac)
    private BLSingleItemView mSivDeviceMac;
    @BLViewInject(id = R.id.siv_match_tree, textKey = R.string.common_device_match_tree_id)
    private BLSingleItemView mSivMatchTree;
    @BLViewInject(id = R.id.siv_device_type, textKey = R.string.common_device_property_info_type)
    private BLSingleItemView mSivDeviceType;
    @BLViewInject(id = R.id.siv_device_sdk, textKey = R.string.common_device_property_info_sdk)
    private BLSingleItemView mSivDeviceSdk;
    @BLViewInject(id = R.id.siv_hw, textKey = R.string.common_device_info_hardware_ver)
    private BLSingleItemView mSivHardwareVersion;
    @BLViewInject(id = R.id.siv_device_firmware, textKey = R.string.common_device_property_info_firmware)
    private BLSingleItemView mSivDeviceFirmware;
    @BLViewInject(id = R.id.siv_ir_version, textKey = R.string.common_device_ir_version)
    private BLSingleItemView mSivIrVersion;
    @BLViewInject(id = R.id.siv_device_ip, textKey = R.string.common_device_property_info_dev_ip)
    private BLSingleItemView mSivDeviceIp;
    @BLViewInject(id = R.id.siv_device_data_cloud, textKey = R.string.common_device_property_info_data_cloud)
    private BLSingleItemView mSivDeviceDataCloud;
    @BLViewInject(id = R.id.siv_device_access_cloud, textKey = R.string.common_device_property_info_access_cloud)
    private BLSingleItemView mSivDeviceAccessCloud;
    @BLViewInject(id = R.id.siv_sn, textKey = R.string.common_device_info_sn_code)
    private BLSingleItemView mSivSN;

    @BLViewInject(id = R.id.ll_parent_device)
    private LinearLayout mLLParentDevice;

    @BLViewInject(id = R.id.v_match_tree)
    private View mVMatchTree;
    @BLViewInject(id = R.id.v_ir_version)
    private View mVIrVersion;

    @BLViewInject(id = R.id.tv_device_info_copy, textKey = R.string.common_device_property_info_button_copy_all_information)
    private TextView mTVDeviceCopy;

    @BLViewInject(id = R.id.tv_appinfo_tips, textKey = R.string.common_me_about_appinfo_tips)
    private TextView mTvDeviceTips;

    /**
     * Starts as the copy from the intent. In non-virtual mode, onResume replaces it with the
     * stored copy from mDataManager.
     */
    private BLEndpointInfo mEndpointInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything touches mDeviceInfoPresenter or mDataManager, since those
        // fields are filled here.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_infomation);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_property_device_info));
        setBackVisible();
        // The intent must carry the endpoint under this key. Every init step below dereferences
        // mEndpointInfo without a null check.
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");

        initDeviceInfoView();

        setListener();

        // Attaching comes before initGatewayDevInfo and the load calls, because those call into
        // the presenter, and the presenter answers through this view.
        mDeviceInfoPresenter.attachView(this);

        initGatewayDevInfo();

        initView();

        loadFwVersion();

        loadDeviceIRInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view attached in onCreate.
        mDeviceInfoPresenter.detachView();
    }

    private void initView() {
        mSivHardwareVersion.setVisibility(false);
        mSivDeviceAccessCloud.setVisibility(false);
        mSivDeviceFirmware.setVisibility(true);

        // The arrow is shown only to admins outside virtual and shared modes. This is the same
        // condition that the SN click listener checks before opening the SN input screen.
        mSivSN.setRightArrowVisibility(DeviceModeConfig.type != DeviceModeConfig.DeviceType.VIRTUAL
                && DeviceModeConfig.type != DeviceModeConfig.DeviceType.SHARED && BLUserPermissions.isAdmin());
        mSivSN.setVisibility(AppFunctionConfigs.device.isSnCode());
        // the SN row stays hidden regardless of the config above
        mSivSN.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DeviceModeConfig.type != DeviceModeConfig.DeviceType.VIRTUAL) {
            // Re-reads the endpoint by id on every resume, so the SN row shows the stored value
            // after returning from another screen such as DeviceSNInputActivity.
            mEndpointInfo = mDataManager.endpointInfo(mEndpointInfo.getEndpointId());
        }
        initSNView();
    }

    private void initSNView() {
        if(DeviceModeConfig.type == DeviceModeConfig.DeviceType.VIRTUAL) {
            // Virtual mode shows a fixed SN string instead of reading the endpoint's extend info.
            mSivSN.setValue("12345678");
        } else {
            mSivSN.setValue(mEndpointInfo.getExtendInfo().getSn());
        }
    }


    private void loadDeviceIRInfo() {
        // Runs in every mode, virtual included. The answer arrives through deviceIRVersionInfo.
        mDeviceInfoPresenter.loadDeviceIRVersion(mEndpointInfo);
    }

    private void loadFwVersion() {

        if (DeviceModeConfig.type == DeviceModeConfig.DeviceType.VIRTUAL) {
            mSivDeviceFirmware.setValue("V1.0");
            mSivHardwareVersion.setValue("V1.0");
        } else {
            // Spinners mark both rows as pending. loadFwVersionResult is the view callback that
            // replaces them with a version or the failure text.
            mSivDeviceFirmware.showProgressView();
            mSivHardwareVersion.showProgressView();
            mDeviceInfoPresenter.loadFwVersion(mEndpointInfo);
        }
    }

    private void setListener() {
        mSivDeviceCopy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                copyDeviceInfoToKeyboard();
            }
        });

        mSivHardwareVersion.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Virtual mode has fixed versions, so a tap does nothing. Otherwise a tap re-runs
                // the lookup, which only matters while the row is enabled after a failure.
                if(DeviceModeConfig.type == DeviceModeConfig.DeviceType.VIRTUAL) return;
                loadFwVersion();
            }
        });
        mSivDeviceFirmware.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                if(DeviceModeConfig.type == DeviceModeConfig.DeviceType.VIRTUAL) return;
                loadFwVersion();

            }
        });
        mSivDeviceDataCloud.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                if(DeviceModeConfig.type == DeviceModeConfig.DeviceType.VIRTUAL) return;
                // The data-cloud row never gets a progress state of its own. A tap refreshes the
                // access-cloud row through loadServices.
                loadServices();
            }
        });

        mSivDeviceAccessCloud.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                if(DeviceModeConfig.type == DeviceModeConfig.DeviceType.VIRTUAL) return;
                loadServices();
            }
        });
        mSivSN.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Mirrors the arrow condition set in initView, so users without the arrow get no
                // navigation.
                if(DeviceModeConfig.type == DeviceModeConfig.DeviceType.VIRTUAL
                        || DeviceModeConfig.type == DeviceModeConfig.DeviceType.SHARED
                        || !BLUserPermissions.isAdmin()) return;
                Intent intent = new Intent(DeviceInfoActivity.this, DeviceSNInputActivity.class);
                intent.putExtra("INTENT_DEVICE", mEndpointInfo);
                startActivity(intent);
            }
        });

    }


    @Override
    public void deviceServiceIp(String devServiceIP,String ip) {
        // A non-empty service address shows the separate ip argument, and an empty one shows the
        // failure text. The address itself is kept in the row's tag.
        mSivDeviceAccessCloud.setValue(TextUtils.isEmpty(devServiceIP) ? BLMultiResourceFactory.text(R.string.common_me_about_appinfo_failed) : ip);
        mSivDeviceAccessCloud.setTag(devServiceIP);
        // The row stays tappable only after a failed lookup, so a tap retries through
        // loadServices. A successful result disables it.
        mSivDeviceAccessCloud.setEnabled(TextUtils.isEmpty(devServiceIP));
    }

    @Override
    public void deviceIRVersionInfo(String irVersion, String matchID) {
        // The IR and match-tree rows, with their divider views, are only ever made visible here,
        // never hidden. An empty value leaves them at their layout state. copyDeviceInfoToKeyboard
        // includes them only when visible.
        if (!TextUtils.isEmpty(irVersion)) {
            mSivIrVersion.setVisibility(View.VISIBLE);
            mVIrVersion.setVisibility(View.VISIBLE);
            mSivIrVersion.setValue(irVersion);
        }

        if (!TextUtils.isEmpty(matchID)) {
            mSivMatchTree.setVisibility(View.VISIBLE);
            mVMatchTree.setVisibility(View.VISIBLE);
            mSivMatchTree.setValue(matchID);
        }
    }

    @Override
    public void deviceHardwareVersion(String hardware) {
        // Empty or null hardware text becomes the localized failure message.
        mSivHardwareVersion.setValue(TextUtils.isEmpty(hardware) ? BLMultiResourceFactory.text(R.string.common_me_about_appinfo_failed) : hardware);
    }

    private void initGatewayDevInfo() {
        if (!TextUtils.isEmpty(mEndpointInfo.getGatewayId())) {
            mLLParentDevice.setVisibility(View.VISIBLE);
            // The gateway endpoint is looked up through the presenter. If it is not found, the
            // parent section stays visible but unfilled.
            BLEndpointInfo endpointInfo = mDeviceInfoPresenter.getGateWayEndpointInfo(mEndpointInfo.getGatewayId());
            if (endpointInfo != null) {
                BLRoomInfo roomInfo = mDeviceInfoPresenter.getGateWayRoomInfo(endpointInfo.getRoomId());
                if (roomInfo != null) {
                    String currentRoomName = roomInfo.getName();
                    // A name longer than 15 characters becomes its first 14 characters plus "...".
                    // For example, a 20-character name shows as 17 characters with the ellipsis at
                    // the end.
                    if (currentRoomName.length() > 15) {
                        currentRoomName = currentRoomName.substring(0, 14) + "...";
                    }

                    String currentDevName = endpointInfo.getFriendlyName();
                    // Applies the same 15-character cut to the gateway's friendly name, so the
                    // combined "room | name" value is at most 37 characters.
                    if (currentDevName.length() > 15) {
                        currentDevName = currentDevName.substring(0, 14) + "...";
                    }
                    mSivGatewayInfo.setValue(currentRoomName + " | " + currentDevName);
                }

                int state = BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(endpointInfo.getEndpointId());
                // Only state 3 shows offline. Every other value, including any unrecognised one,
                // shows online.
                if (state == 3) {
                    mSivGatewayStatus.setValue(BLMultiResourceFactory.text(R.string.common_main_offline));
                } else {
                    mSivGatewayStatus.setValue(BLMultiResourceFactory.text(R.string.common_main_online));
                }

                mSivGatewayMac.setValue(endpointInfo.getMac());
            }
        } else {
            mLLParentDevice.setVisibility(View.GONE);
        }
    }

    private void initDeviceInfoView() {

        mSivDevicePid.setValue(mEndpointInfo.getProductId());
        mSivDeviceDid.setValue(mEndpointInfo.getEndpointId());

        mSivDeviceMac.setValue(mEndpointInfo.getMac());

        // An empty type hides the row, which also keeps it out of the copied JSON.
        String deviceType = EndpointUtils.getDeviceType(mEndpointInfo.getExtern());
        mSivDeviceType.setValue(deviceType);
        mSivDeviceType.setVisibility(!deviceType.isEmpty());

        mSivDeviceSdk.setValue(BLLet.getSDKVersion());

        // A sub-device has no reachability of its own here, so state and IP are queried with its
        // gateway's id. Only a device without a gateway uses its own endpoint id.
        String devId = TextUtils.isEmpty(mEndpointInfo.getGatewayId()) ? mEndpointInfo.getEndpointId() : mEndpointInfo.getGatewayId();
        int devState = BLLet.Controller.queryDeviceState(devId);

        // The IP row is visible only when the queried state is 1. Its value is still set below
        // either way.
        mSivDeviceIp.setVisibility((devState == 1 ? View.VISIBLE : View.GONE));

        mSivDeviceIp.setValue(BLLet.Controller.queryDeviceIp(devId));

        // Sub-devices hide their own MAC row, because the gateway's MAC appears in the parent
        // section. The value is still set and still copied.
        mSivDeviceMac.setVisibility(TextUtils.isEmpty(mEndpointInfo.getGatewayId()) ? View.VISIBLE : View.GONE);

        APPServerInfo serverInfo = AppServiceManager.getInstance().serverInfo(this);
        // The data-cloud row shows the localized title of the app's current server info, not a
        // per-device lookup.
        mSivDeviceDataCloud.setValue(BLMultiResourceFactory.text(serverInfo.getTitle()));
    }

    private void loadServices() {

        if(DeviceModeConfig.type == DeviceModeConfig.DeviceType.VIRTUAL){
            APPServerInfo serverInfo = AppServiceManager.getInstance().serverInfo(this);
            mSivDeviceAccessCloud.setValue(BLMultiResourceFactory.text(serverInfo.getTitle()));
        } else {
            mSivDeviceAccessCloud.showProgressView();
            // Passes this activity as context. The presenter's answer is delivered through
            // deviceServiceIp, which clears the progress view.
            mDeviceInfoPresenter.deviceDeviceServices(this, mEndpointInfo);
        }
    }
    @Override
    public void loadFwVersionResult(BLFirmwareVersionOnServerResult fwVersionOnServerResult) {
        // Success requires both a non-null result and succeed(). For example, version "1.2" with
        // mcuVersion "3" shows "v1.2" and "v3", while an empty mcuVersion leaves the hardware row
        // blank rather than showing the failure text.
        if (fwVersionOnServerResult != null && fwVersionOnServerResult.succeed()) {
            mSivDeviceFirmware.setValue("v" + fwVersionOnServerResult.version);
            mSivHardwareVersion.setValue(!TextUtils.isEmpty(fwVersionOnServerResult.mcuVersion) ? ("v" + fwVersionOnServerResult.mcuVersion) : "");
        } else {

            mSivDeviceFirmware.setValue(BLMultiResourceFactory.text(R.string.common_me_about_appinfo_failed));
            mSivHardwareVersion.setValue(BLMultiResourceFactory.text(R.string.common_me_about_appinfo_failed));
        }

        // Enabled is the inverse of success, so only a failed or null result leaves the rows
        // tappable for a retry.
        mSivDeviceFirmware.setEnabled(fwVersionOnServerResult == null || !fwVersionOnServerResult.succeed());
        mSivHardwareVersion.setEnabled(fwVersionOnServerResult == null || !fwVersionOnServerResult.succeed());
    }

    private void copyDeviceInfoToKeyboard() {

        // Keys are the localized row labels, so the JSON uses the display language. Values are
        // read back from the rows, so they hold whatever is shown at tap time: a pending load or a
        // failure message is copied as is.
        Map<String, String> deviceMap = new HashMap<>();

        deviceMap.put(BLMultiResourceFactory.text(R.string.common_device_property_info_did), mSivDeviceDid.getValue());
        deviceMap.put(BLMultiResourceFactory.text(R.string.common_device_property_info_pid), mSivDevicePid.getValue());
        // The MAC is copied even when its row is hidden for a sub-device. Hidden rows such as IP,
        // SN, hardware and access cloud are not copied.
        deviceMap.put(BLMultiResourceFactory.text(R.string.common_device_property_info_mac), mSivDeviceMac.getValue());
        deviceMap.put(BLMultiResourceFactory.text(R.string.common_device_property_info_firmware), mSivDeviceFirmware.getValue());
        deviceMap.put(BLMultiResourceFactory.text(R.string.common_device_property_info_sdk), mSivDeviceSdk.getValue());
        deviceMap.put(BLMultiResourceFactory.text(R.string.common_device_property_info_data_cloud), mSivDeviceDataCloud.getValue());
        if (mSivIrVersion.getVisibility() == View.VISIBLE) {
            deviceMap.put(BLMultiResourceFactory.text(R.string.common_device_ir_version), mSivIrVersion.getValue());
        }

        if (mSivMatchTree.getVisibility() == View.VISIBLE) {
            deviceMap.put(BLMultiResourceFactory.text(R.string.common_device_match_tree_id), mSivMatchTree.getValue());
        }

        if (mSivDeviceType.getVisibility() == View.VISIBLE) {
            deviceMap.put(BLMultiResourceFactory.text(R.string.common_device_property_info_type), mSivDeviceType.getValue());
        }

        String deviceJSONStr = JSON.toJSONString(deviceMap);

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the JSON text on the system clipboard, replacing what was there.
        clipboard.setText(deviceJSONStr);

        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_successful_copy));
    }
}
