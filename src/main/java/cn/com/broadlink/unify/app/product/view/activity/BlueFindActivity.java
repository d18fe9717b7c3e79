/*
 * Scans for nearby Bluetooth devices, lists the ones that qualify, and lets the user pick one to
 * configure. onCreate injects the presenter, registers a Bluetooth state receiver, binds the
 * listeners and the list, and then checks the location permission. Once that is granted,
 * startBlueScan either turns the radio on or starts the receive service directly. Results arrive
 * through the BLEFastconHelper callback, are filtered and deduplicated by MAC in deviceMap, and
 * are appended to deviceInfos on the UI thread for the adapter. Checking one row enables Next,
 * which hands that device to the Wi-Fi info screen.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.bleconfig.BLSBLEConfigApi;
import cn.com.broadlink.bleconfig.bean.BLEConfigCallbackInfo;
import cn.com.broadlink.bleconfig.helper.BLEFastconHelper;
import cn.com.broadlink.bleconfig.interfaces.OnBLEConfigCallback;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.FindDevInfo;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceListPresenter;
import cn.com.broadlink.unify.app.product.view.adapter.FindDeviceAdapter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointPidConstants;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;

import com.alibaba.fastjson.JSON;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlueFindActivity extends TitleActivity implements FindDeviceAdapter.DeviceProductProvider {
    private static final String TAG = "BlueFindActivity";
    //搜索蓝牙设备的时间为1秒间隔
    private static final long scanPeriod = 1 * 1000;

    /**
     * deviceInfos and deviceMap hold the same devices: the map is keyed by MAC for duplicate
     * checks, and the list keeps display order for the adapter. Both are added to only inside
     * runOnUiThread.
     */
    private List<FindDevInfo> deviceInfos = new ArrayList<>();
    private FindDeviceAdapter mDeviceAdapter;
    private BluetoothAdapter mBluetooth;
    private BluetoothBroadcastReceiver mBlueToothReceiver;
    private Map<String, BLDNADevice> deviceMap = new HashMap<>();
    /**
     * Holds the result of mBluetooth.enable(), and stays false when the radio was already on.
     */
    private boolean bluetootheEnable = false;
    private boolean blueScanEnable = false;
    /**
     * Time of the last scan callback, also reset in onResume. The throttle measures each
     * callback's span from it.
     */
    private long startTime = 0;
    private BLAlertDialog mBLAlertDialog;
    /**
     * Lets onResume skip the Bluetooth check on the first resume, because onCreate already runs
     * the permission check and the scan start.
     */
    private boolean isFirstIn = true;

    /**
     * Public so BlueFindActivity_MembersInjector can assign it directly. productInfo reads it, so
     * it must be set before the adapter asks for product data.
     */
    public FindDeviceListPresenter mFindDeviceListPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before initView, where the adapter is created with this activity as its
        // product provider backed by the presenter.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_blue_find);
        setTitle(BLMultiResourceFactory.text(R.string.common_ir_add_device_title));
        setBackVisible();
        // The receiver is registered before any scan starts, so the STATE_ON broadcast that
        // follows an enable() request in startBlueScan is caught.
        initData();
        setListener();
        initView();
        // 先检查权限
        checkLocationPermiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here makes the first callback after a resume measure its span from the resume
        // time.
        startTime = System.currentTimeMillis();
        if (!isFirstIn) {
            // Each later resume, for example after returning from the Bluetooth settings page,
            // re-checks the radio after a delay.
            delayCheckBleSetting();
        }
        isFirstIn = false;
    }

    /**
     * Asks for the location permission group. On denial, a dialog offers the app settings page. On
     * grant, or when it is already granted, scanning starts.
     */
    private void checkLocationPermiss() {
        if (!BLAppPermissionUtils.isGranted(Manifest.permission_group.LOCATION)) {
            BLAppPermissionUtils.permission(Manifest.permission_group.LOCATION).callback(new BLAppPermissionUtils.FullCallback() {
                @Override
                public void onDenied(List<String> granted, List<String> deniedForever) {
                    BLAlertDialog.Builder(BlueFindActivity.this)
                            .setTitle(BLMultiResourceFactory.text(R.string.common_notice_cannot_use, BLMultiResourceFactory.text(R.string.common_system_location)))
                            .setMessage(BLMultiResourceFactory.text(R.string.common_notice_open_permis, BLMultiResourceFactory.text(R.string.common_system_location)))
                            .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set), new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button button) {
                                    // Opens this app's details page in system settings; NEW_TASK
                                    // starts it in its own task.
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    startActivity(intent);
                                }
                            })
                            .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button button) {
                                }
                            })
                            .show();
                }

                @Override
                public void onGranted(List<String> permissionsGranted) {
                    startBlueScan();
                }
            }).request();
        } else {
            startBlueScan();
        }
    }

    private void delayCheckBleSetting() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sleeps 2000 ms on a worker thread so the UI thread is not blocked. The
                    // dialog call is posted back with runOnUiThread because views may only be
                    // touched there.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // mBluetooth stays null until startBlueScan runs, for example while the permission
                // request is pending, and then nothing is checked.
                if (mBluetooth != null) {
                    if (!mBluetooth.isEnabled()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toOpenBlueToothSettings();
                            }
                        });
                    }
                }
            }
        }).start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both SDK services and clears the helper's callback so late results no longer reach
        // this activity. The receiver registered in initData is removed last.
        BLSBLEConfigApi.stopBleReceiveService();
        BLSBLEConfigApi.stopDeviceConfig();
        BLEFastconHelper.getInstance().setOnBLEConfigCallback(null);
        unregisterReceiver(mBlueToothReceiver);
    }

    public class BluetoothBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // -1 is the fallback when the extra is absent. It matches no case and is ignored.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                    case BluetoothAdapter.STATE_ON:
                        BLLogUtils.i(TAG, "蓝牙已打开");
                        if (mBLAlertDialog != null && mBLAlertDialog.isShowing()) {
                            mBLAlertDialog.dismiss();
                        }
                        // The radio turning on, through enable() or by the user in settings,
                        // dismisses the open-Bluetooth dialog and starts the receive service.
                        startConfigBlueDevice();
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        BLLogUtils.e(TAG, "蓝牙已关闭");
                        // Switching Bluetooth off while this screen is open brings the
                        // open-Bluetooth dialog back.
                        toOpenBlueToothSettings();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void initData() {
        mBlueToothReceiver = new BluetoothBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mBlueToothReceiver, intentFilter);
    }

    private void startBlueScan() {
        // Any running receive service is stopped before the adapter is checked. It is started
        // again only in startConfigBlueDevice.
        boolean isStopBLEReceive = BLSBLEConfigApi.stopBleReceiveService();
        BLLogUtils.d(TAG, "scan stop: " + isStopBLEReceive);
        mBluetooth = BluetoothAdapter.getDefaultAdapter();
        if (!mBluetooth.isEnabled()) {
            BLLogUtils.i(TAG, "ble open...");
            // When enable() returns true, the scan starts later from the STATE_ON broadcast rather
            // than here. When it returns false, the settings dialog is shown instead.
            bluetootheEnable = mBluetooth.enable();
            if (!bluetootheEnable) {
                toOpenBlueToothSettings();
            }
        } else {
            BLLogUtils.i(TAG, "ble is open");
            startConfigBlueDevice();
        }
    }

    private void startConfigBlueDevice() {
        blueScanEnable = BLSBLEConfigApi.startBleReceiveService();
        BLLogUtils.d(TAG, "scan start: " + blueScanEnable);
        // Replaces any earlier callback on the shared helper instance; onDestroy sets it back to
        // null.
        BLEFastconHelper.getInstance().setOnBLEConfigCallback(new OnBLEConfigCallback() {

            @Override
            public void onConfigResult(final BLEConfigCallbackInfo info) {
                if (info == null) return;
                // Results that arrive after the activity has started finishing are dropped.
                if (isFinishing()) return;

                long nowTime = System.currentTimeMillis();
                long timeSpan = nowTime - startTime;
                startTime = nowTime;
                // Example with startTime at 0: a new MAC at 400 ms passes. The same MAC at 900 ms
                // is dropped, because its span is 500 ms and it is already in the map. It passes
                // again at 2000 ms, with a span of 1100 ms. startTime advances on every callback,
                // including dropped ones.
                if (timeSpan > scanPeriod || deviceMap.get(info.getMac()) == null) {
                    BLLogUtils.d(TAG, JSON.toJSONString(info, false));
                    if (info.getState() == 1) {
                        final String mac = info.getMac();
                        int type = info.getType();
                        String pid = EndpointUtils.type2pid(type);
                        // Only a non-empty MAC whose type maps to a pid accepted by isNeedCacheDev
                        // is listed; all other results are ignored.
                        boolean isInfraredEndpoint = EndpointPidConstants.isNeedCacheDev(pid);
                        if (!TextUtils.isEmpty(mac) && isInfraredEndpoint) {
                            final BLDNADevice device = new BLDNADevice();
                            device.setId(1);
                            device.setMac(mac);
                            device.setType(type);
                            // The did is the MAC prefixed with twenty '0' characters, and the id
                            // is fixed at 1 for every listed device.
                            device.setDid("00000000000000000000" + mac);
                            device.setPid(pid);
                            device.setName(defaultName(pid));
                            BlueFindActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Re-checked on the UI thread because two callbacks for one
                                    // MAC can both pass the filter before either put runs. This
                                    // keeps each MAC listed once.
                                    if (deviceMap.get(mac) == null) {

                                        deviceMap.put(mac, device);
                                        deviceInfos.add(new FindDevInfo(device));
                                        refreshListView();
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onTimeout() {
            }

            @Override
            public void onStopped() {
            }

        });
    }

    /**
     * Maps a few fixed pid values to built-in display names. Any other pid falls to default and
     * gets the same name as the last listed case.
     */
    private String defaultName(String pid) {
        switch (pid) {
            case "00000000000000000000000090690000":
            case "0000000000000000000000001c520000":
                return "飞利浦挂机";

            case "00000000000000000000000091690000":
            case "0000000000000000000000001d520000":
                return "飞利浦柜机";

            case "000000000000000000000000d2ac0000":
                return "飞利浦新空调";

            default:
                return "飞利浦新空调";

        }
    }

    private void initView() {
        ll_bluescan.setVisibility(View.VISIBLE);
        tv_hint.setVisibility(View.GONE);
        // The empty footer is added before setAdapter, which gives the list one blank row after
        // the devices.
        devListView.addFooterView(new View(this));
        mDeviceAdapter = new FindDeviceAdapter(this, deviceInfos, this);
        devListView.setAdapter(mDeviceAdapter);
    }

    private void refreshListView() {
        // Runs only after a device has been added, so the empty text is hidden and the list
        // container is shown.
        mTvEmpty.setVisibility(View.GONE);
        mDeviceView.setVisibility(deviceInfos.isEmpty() ? View.GONE : View.VISIBLE);
        mDeviceAdapter.notifyDataSetChanged();
    }

    private void setListener() {
        devListView.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row takes the opposite of its checkbox's current state, so tapping a
                // checked row unchecks it. Every other row is cleared, which leaves at most one
                // selection.
                CheckBox checkbox = (CheckBox) view.findViewById(R.id.scanSubdev_checkbox);
                for (int i = 0; i < deviceInfos.size(); i++) {
                    if (i == position) {
                        deviceInfos.get(position).setCheck(!checkbox.isChecked());
                    } else {
                        deviceInfos.get(i).setCheck(false);
                    }
                }
                mDeviceAdapter.notifyDataSetChanged();

                List<FindDevInfo> list = new ArrayList<>();
                for (int i = 0; i < deviceInfos.size(); i++) {
                    if (deviceInfos.get(i).isCheck()) {
                        list.add(deviceInfos.get(i));
                    }
                }
                // Next is enabled only while a row is checked.
                if (list.size() > 0) {
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setEnabled(false);
                }
            }
        });

        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                List<FindDevInfo> list = new ArrayList<>();
                for (int i = 0; i < deviceInfos.size(); i++) {
                    if (deviceInfos.get(i).isCheck()) {
                        list.add(deviceInfos.get(i));
                    }
                }
                if (list.size() > 0) {
                    // Uses the first checked device, passes it with CONFIG_BLUE as the config
                    // type, and finishes this screen.
                    FindDevInfo findDevInfo = list.get(0);
                    Intent intent = new Intent();
                    intent.setClass(BlueFindActivity.this, DeviceSmartConfigWifiInfoActivity.class);
                    intent.putExtra("INTENT_CONFIG_TYPE", FindDeviceAddActivity.CONFIG_BLUE);
                    intent.putExtra("INTENT_DEVICE", findDevInfo.getBldnaDevice());
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    private void toOpenBlueToothSettings() {
        // The dialog is built once and reused. It is shown only when it is not already visible and
        // the activity is not finishing, so repeated STATE_OFF events do not stack dialogs.
        if (null == mBLAlertDialog) {
            mBLAlertDialog = BLAlertDialog.Builder(this)
                    .setTitle(BLMultiResourceFactory.text(R.string.common_notice_cannot_use, BLMultiResourceFactory.text(R.string.common_system_bluetooth)))
                    .setMessage(BLMultiResourceFactory.text(R.string.common_notice_open_permis, BLMultiResourceFactory.text(R.string.common_system_bluetooth)))
                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set), new BLAlertDialog.OnBLDialogBtnListener() {
                        @Override
                        public void onClick(Button button) {
                            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                            startActivity(intent);
                        }
                    })
                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new BLAlertDialog.OnBLDialogBtnListener() {
                        @Override
                        public void onClick(Button button) {
                            // Cancel leaves the screen through back(), since listing only starts
                            // after a STATE_ON event.
                            back();
                        }
                    });
        }
        if (!mBLAlertDialog.isShowing() && !isFinishing()) {
            mBLAlertDialog.show();
        }
    }

    @Override
    public ProductInfo productInfo(String pid) {
        return mFindDeviceListPresenter.productInfo(pid);
    }

    //表头
    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_device_blue_select)
    private TextView tv_hint;

    @BLViewInject(id = R.id.ll_bluescan)
    private LinearLayout ll_bluescan;

    //设备列表
    @BLViewInject(id = R.id.ll_device)
    private LinearLayout mDeviceView;

    //展示所有设备
    @BLViewInject(id = R.id.dev_listView)
    private ListView devListView;

    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_general_button_next)
    private TextView mBtnNext;

    @BLViewInject(id = R.id.tv_empty)
    private TextView mTvEmpty;
}
