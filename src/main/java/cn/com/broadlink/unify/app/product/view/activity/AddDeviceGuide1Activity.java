/*
 * Shows the reset-and-prepare guide that comes before adding a device, and lets the user switch
 * between Bluetooth, AP and smart configuration from a title-bar popup. The chosen mode is kept
 * only as the right title button's text. The popup handler writes that text, and toFindDevicePage
 * compares it with the localized labels to pick the next activity. Tapping next checks, in order,
 * the Wi-Fi connection, the GPS provider and the location permission, and shows dialogs for any
 * that fail. A connectivity receiver, registered in onResume and removed in onPause, continues the
 * flow once the user has allowed Wi-Fi to be turned on.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity;
import cn.com.broadlink.unify.base.activity.data.TitleBtnInfo;
import cn.com.broadlink.unify.base.activity.helper.TitleBarPopupViewHelper;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductService;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductDetail;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfoResult;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under the path in the annotation, so other screens reach it by that
 * path. The native guide is shown in place of the inherited web content.
 */
@Route(path = "/product/guide1")
public class AddDeviceGuide1Activity extends BaseCordovaActivity {

    /**
     * The "Second" views hold the wire-controller variant of the hints. initMorePopWindow updates
     * them together with the main hint views so both rows always describe the same mode.
     */
    @BLViewInject(id = R.id.tv_hint_title_second, textKey = R.string.common_device_configure_wire_config)
    private TextView        mTVHintTitleSecond;

    @BLViewInject(id = R.id.tv_hint_1_second, textKey = R.string.common_device_configure_wire_blue_config_hint1)
    private TextView        mTVHint1Second;

    @BLViewInject(id = R.id.tv_hint_2_second, textKey = R.string.common_device_configure_wire_blue_config_hint2)
    private TextView        mTVHint2Second;
    /**
     * Together with mCheckLayout this forms a checkbox. Its state lives in the layout's String
     * tag, not in a field.
     */
    @BLViewInject(id = R.id.img_check)
    private ImageView       mCheckImg;
    @BLViewInject(id = R.id.check_layout)
    private ViewGroup       mCheckLayout;

    @BLViewInject(id = R.id.txt_check, textKey = R.string.common_device_congfig_not_in_ap_mode_confirm)
    private TextView        mTxtCheck;

    @BLViewInject(id = R.id.tv_hint_title, textKey = R.string.common_device_configure_bluetooth_config)
    private TextView        mTVHintTitle;

    @BLViewInject(id = R.id.iv_hint1)
    private ImageView       iv_hint1;

    @BLViewInject(id = R.id.iv_hint1_second)
    private ImageView       iv_hint1Second;

    @BLViewInject(id = R.id.iv_hint2)
    private ImageView       iv_hint2;

    @BLViewInject(id = R.id.iv_hint2_second)
    private ImageView       iv_hint2Second;

    @BLViewInject(id = R.id.tv_hint_1, textKey = R.string.common_device_configure_blue_config_hint1)
    private TextView        mTVHint1;

    @BLViewInject(id = R.id.tv_hint_2, textKey = R.string.common_device_configure_blue_config_hint2)
    private TextView        mTVHint2;

    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_device_reset_first)
    private TextView        mTVTitle;

    /**
     * setListener sets its enabled state from the checkbox tag, so next can only be pressed while
     * the confirmation is ticked.
     */
    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_device_congfig_get_started)
    private TextView        mBtnNext;

    @BLViewInject(id = R.id.ll_default_guide)
    private ScrollView      mLLDefaultGuide;

    /**
     * The text of this button is the only record of the selected configuration mode. It starts as
     * the Bluetooth label, is changed by the popup handler and is read by toFindDevicePage and by
     * its own click handler.
     */
    private Button               rightBtn;

    private TitleBarPopupViewHelper mTitleBarPopupViewHelper;
    private PopupWindow          mMorePopupWindow;

    /**
     * Localized mode labels in the order Bluetooth, AP, smart. The popup handler matches the
     * clicked entry by its string, not by its position.
     */
    private List<String>         mAddMoreStrs      = new ArrayList<>();
    private boolean              bluetootheEnable  = false;
    /**
     * Set when the user allows Wi-Fi to be enabled. WifiStatusReceiver checks it and clears it, so
     * the flow continues automatically after one connection.
     */
    private boolean              mIsOpenWifi;
    private BluetoothAdapter     mBluetooth;
    /**
     * Guards against registering the receiver twice, or unregistering it when it was never
     * registered, as resume and pause alternate.
     */
    private boolean              mIsRegister;
    private WifiStatusReceiver   mWifiBroadcastReceiver;

    /**
     * Holds the dialog most recently built by showEnableWifiDialog, showLocationSetDialog or
     * showWifiSetDialog. The cancel dialog and the permission-denied dialog are not stored here,
     * so the receiver and onDestroy never dismiss them.
     */
    private BLAlertDialog        mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        removeLeftAllViews();
        setContentView(R.layout.activity_add_device_guide1);
        // initView runs before setListener because it creates mTitleBarPopupViewHelper and
        // mMorePopupWindow, which the right button's click handler uses.
        initView();
        setListener();
    }

    private void initView() {
        mTitleBarPopupViewHelper = TitleBarPopupViewHelper.creater(this);
        // Hides the inherited web layout and shows the native guide. The 105 dp bottom padding is
        // converted by dip2px, for example to 210 px at a density of 2.0.
        mContentWebLayout.setVisibility(View.GONE);
        mLLDefaultGuide.setVisibility(View.VISIBLE);
        mContentWebLayout.setPadding(0, 0, 0, BLConvertUtils.dip2px(this, 105));
        initAddMoreTableStr();
    }

    private void initAddMoreTableStr() {
        // clear() keeps the labels from being duplicated if this runs again. initMorePopWindow
        // then builds the popup with the Bluetooth label as its title, which matches the right
        // button's starting text.
        mAddMoreStrs.clear();
        mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_device_configure_bluetooth_config));
        mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_device_configure_ap_ap_config));
        mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_device_configure_smart_config));
        initMorePopWindow(BLMultiResourceFactory.text(R.string.common_device_configure_bluetooth_config));
    }

    private void initMorePopWindow(String title) {
        // The item handler compares the clicked label with each localized mode string. It then
        // rewrites the right button, the hint title, both hint texts and icons, and the
        // wire-controller row. For example, picking smart changes rightBtn's text, and
        // toFindDevicePage then opens DeviceSmartConfigWifiInfoActivity.
        mMorePopupWindow = mTitleBarPopupViewHelper.createListPopupView(mAddMoreStrs, title, new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long rowid) {
                if (mAddMoreStrs.get(position).equals(BLMultiResourceFactory.text(R.string.common_device_configure_smart_config))) {
                    rightBtn.setText(BLMultiResourceFactory.text(R.string.common_device_configure_smart_config));
                    mTVHintTitle.setText(BLMultiResourceFactory.text(R.string.common_device_configure_smart_config));
                    mTVHint1.setText(BLMultiResourceFactory.text(R.string.common_device_configure_smart_config_hint1));
                    mTVHint2.setText(BLMultiResourceFactory.text(R.string.common_device_configure_smart_config_hint2));
                    iv_hint1.setImageResource(R.mipmap.icon_configu_s1);
                    iv_hint2.setImageResource(R.mipmap.icon_configu_s2);
                    //配线控配置
                    mTVHint1Second.setText(BLMultiResourceFactory.text(R.string.common_device_configure_wire_smart_config_hint1));
                    mTVHint2Second.setText(BLMultiResourceFactory.text(R.string.common_device_configure_wire_smart_config_hint2));
                    // Only smart mode uses the wire-controller reset picture in the second row. AP
                    // and Bluetooth share pic_reset_ap_bluetooth.
                    iv_hint1Second.setImageResource(R.mipmap.pic_reset_wire_controller);
                    iv_hint2Second.setImageResource(R.mipmap.pic_reset_result);
                }
                else if (mAddMoreStrs.get(position).equals(BLMultiResourceFactory.text(R.string.common_device_configure_ap_ap_config))) {
                    rightBtn.setText(BLMultiResourceFactory.text(R.string.common_device_configure_ap_ap_config));
                    mTVHintTitle.setText(BLMultiResourceFactory.text(R.string.common_device_configure_ap_ap_config));
                    mTVHint1.setText(BLMultiResourceFactory.text(R.string.common_device_configure_ap_config_hint1));
                    mTVHint2.setText(BLMultiResourceFactory.text(R.string.common_device_configure_ap_config_hint2));
                    iv_hint1.setImageResource(R.mipmap.icon_configu_a1);
                    iv_hint2.setImageResource(R.mipmap.icon_configu_a2);
                    //配线控配置
                    mTVHint1Second.setText(BLMultiResourceFactory.text(R.string.common_device_configure_wire_ap_config_hint1));
                    mTVHint2Second.setText(BLMultiResourceFactory.text(R.string.common_device_configure_wire_ap_config_hint2));
                    iv_hint1Second.setImageResource(R.mipmap.pic_reset_ap_bluetooth);
                    iv_hint2Second.setImageResource(R.mipmap.pic_reset_result);
                } else if (mAddMoreStrs.get(position).equals(BLMultiResourceFactory.text(R.string.common_device_configure_bluetooth_config))) {
                    rightBtn.setText(BLMultiResourceFactory.text(R.string.common_device_configure_bluetooth_config));
                    mTVHintTitle.setText(BLMultiResourceFactory.text(R.string.common_device_configure_bluetooth_config));
                    mTVHint1.setText(BLMultiResourceFactory.text(R.string.common_device_configure_blue_config_hint1));
                    mTVHint2.setText(BLMultiResourceFactory.text(R.string.common_device_configure_blue_config_hint2));
                    iv_hint1.setImageResource(R.mipmap.icon_configu_b1);
                    iv_hint2.setImageResource(R.mipmap.icon_configu_b2);
                    //配线控配置
                    mTVHint1Second.setText(BLMultiResourceFactory.text(R.string.common_device_configure_wire_blue_config_hint1));
                    mTVHint2Second.setText(BLMultiResourceFactory.text(R.string.common_device_configure_wire_blue_config_hint2));
                    iv_hint1Second.setImageResource(R.mipmap.pic_reset_ap_bluetooth);
                    iv_hint2Second.setImageResource(R.mipmap.pic_reset_result);
                }
            }
        });
    }

    private void setListener() {
        // The cancel button and the back key both lead to showCancelDialog, so leaving setup
        // always asks for confirmation first.
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), this.getResources().getColor(R.color.text_color_white), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showCancelDialog();
            }
        });
        TitleBtnInfo titleBtnInfo = new TitleBtnInfo();
        titleBtnInfo.setDrawable(getResources().getDrawable(R.mipmap.icon_config_switch));
        titleBtnInfo.setText(BLMultiResourceFactory.text(R.string.common_device_configure_bluetooth_config));
        titleBtnInfo.setColor(this.getResources().getColor(R.color.text_color_white));
        rightBtn = addRightImageBtn(titleBtnInfo, new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Passes the current mode label to the popup as its title, so the popup reflects
                // the mode that is active now.
                String title = rightBtn.getText().toString();
                mTitleBarPopupViewHelper.showPopupView(mMorePopupWindow, v, title, true);
            }
        });

        mCheckLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The tag is the String "true" or "false". parseBoolean returns false for a null
                // tag, so an untagged layout counts as unchecked. The first tap stores "true",
                // shows the selected icon and enables next.
                boolean isCheck = Boolean.parseBoolean((String) v.getTag());
                v.setTag(String.valueOf(!isCheck));
                mCheckImg.setImageResource(!isCheck ? R.mipmap.icon_select_pre : R.mipmap.icon_select_nor);
                mBtnNext.setEnabled(!isCheck);
            }
        });
        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Connected to Wi-Fi: check GPS, then the permission. Wi-Fi enabled but not
                // connected: offer the Wi-Fi settings. Wi-Fi still enabling: do nothing and let
                // the user tap again. Disabled, disabling or unknown: offer to turn Wi-Fi on.
                if (isWifiConnect()) {
                    if (isLocationEnable()) {
                        checkLocationPermiss();
                    } else {
                        showLocationSetDialog();
                    }
                } else if (getWifiState() == WifiManager.WIFI_STATE_ENABLED || getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                    // Wi-Fi is on but not connected: ask the user to join a network
                    if (getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                        showWifiSetDialog();
                    }
                } else {
                    showEnableWifiDialog();
                }
            }
        });
    }

    private void checkLocationPermiss() {
        // If the location group is not yet granted, requests it. Only onGranted moves forward.
        // After a denial the user stays here and must tap next again once the permission is
        // enabled.
        if (!BLAppPermissionUtils.isGranted("android.permission-group.LOCATION")) {
            BLAppPermissionUtils.permission("android.permission-group.LOCATION").callback(new BLAppPermissionUtils.FullCallback() {

                @Override
                public void onGranted(List<String> permissionsGranted) {
                    toFindDevicePage();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    BLAlertDialog.Builder(AddDeviceGuide1Activity.this)
                            .setTitle(BLMultiResourceFactory.text(R.string.common_general_permission_turn_on_location))
                            .setMessage(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service_obtain_wifi))
                            .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set),
                                    new BLAlertDialog.OnBLDialogBtnListener() {
                                        @Override
                                        public void onClick(Button button) {
                                            // Opens this app's own details page in system
                                            // settings, built from a "package:" URI, so the user
                                            // can grant location there.
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setData(Uri.parse("package:" + getPackageName()));
                                            startActivity(intent);
                                        }
                                    })
                            .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                                    new BLAlertDialog.OnBLDialogBtnListener() {
                                        @Override
                                        public void onClick(Button button) {

                                        }
                                    }).show();
                }
            }).request();
        } else {
            // Already granted, so go straight to the mode-specific activity.
            toFindDevicePage();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish on back with the same leave-setup confirmation as the cancel
        // button.
        showCancelDialog();
    }

    private void showCancelDialog() {
        // Only the leave button has a listener. It navigates home through ARouter, and the
        // continue button just closes the dialog.
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup), null)
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                toHomeActivity();
                            }
                        }).show();
    }

    private void showEnableWifiDialog() {
        // Declining still leads to the Wi-Fi settings dialog, so either answer keeps the user
        // moving toward a connected network.
        mDialog = BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_allowed_wlane_notice))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_congfig_not_allow),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                showWifiSetDialog();
                            }
                        })
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_allow),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                // The flag is set before enabling. When the connection then
                                // appears, the receiver runs the location and permission checks
                                // without another tap on next.
                                mIsOpenWifi = true;
                                // setWifiEnabled returns false when the platform refuses the
                                // request. In that case the user is sent to pick a network
                                // manually.
                                if (!enableWifi()) {
                                    showWifiSetDialog();
                                }
                            }
                        });
        mDialog.show();
    }

    private void showLocationSetDialog() {
        // Shown when the GPS provider is off. Only the go-to-settings button acts; it opens the
        // system location source settings.
        mDialog = BLAlertDialog.Builder(this)
                .setTitle(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service))
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service_gps))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                toLocationSettingPage();
                            }
                        });
        mDialog.show();
    }

    private void showWifiSetDialog() {

        // Asks the user to connect to their home Wi-Fi. The confirm button opens the system Wi-Fi
        // settings.
        mDialog = BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_sure_homewifi_notice))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_connect),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                toWifiSettingPage();
                            }
                        });
        mDialog.show();
    }

    private void startBlueScan() {
        // getDefaultAdapter returns null on devices without Bluetooth.
        mBluetooth = BluetoothAdapter.getDefaultAdapter();
    }

    private void toFindDevicePage() {
        Intent intent = new Intent();
        // Chooses the target by the right button's label. Smart passes CONFIG_SMART, AP passes the
        // current SSID read from BLNetworkUtils, and Bluetooth passes config type 0 to
        // BlueFindActivity.
        if (rightBtn.getText().equals(BLMultiResourceFactory.text(R.string.common_device_configure_smart_config))) {
            intent.putExtra("INTENT_CONFIG_TYPE", FindDeviceAddActivity.CONFIG_SMART);
            intent.setClass(this, DeviceSmartConfigWifiInfoActivity.class);
        } else if (rightBtn.getText().equals(BLMultiResourceFactory.text(R.string.common_device_configure_ap_ap_config))) {
            String wifiName = BLNetworkUtils.wifiSSID(this);
            intent.setClass(this, ApConfigConnectDevActivity.class);
            intent.putExtra("INTENT_WIFI_SSID", wifiName);
        } else if (rightBtn.getText().equals(BLMultiResourceFactory.text(R.string.common_device_configure_bluetooth_config))) {
            intent.putExtra("INTENT_CONFIG_TYPE", 0);
            intent.setClass(this, BlueFindActivity.class);
        }
        startActivity(intent);
    }

    private void toLocationSettingPage() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    private void toHomeActivity() {
        ARouter.getInstance().build("/common/home").navigation();
    }

    private void toWifiSettingPage() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    private boolean enableWifi() {
        // Returns false when no WifiManager is available, and showEnableWifiDialog treats that
        // like a refusal.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            return wifiManager.setWifiEnabled(true);
        }
        return false;
    }

    private int getWifiState() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            return wifiManager.getWifiState();
        }
        // A missing manager reports WIFI_STATE_UNKNOWN, which the next-button logic handles the
        // same as Wi-Fi being off.
        return WifiManager.WIFI_STATE_UNKNOWN;
    }

    private boolean isWifiConnect() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Takes the TYPE_WIFI network info and reports whether it is connected, regardless of
        // other active networks.
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiInfo.isConnected();
    }

    private boolean isLocationEnable() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Only the GPS provider is checked. With network location on but GPS off, this returns
            // false and the location dialog appears.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and removing in onPause means connectivity changes are only handled
        // while this screen is in the foreground, including after the user returns from settings.
        registerBroadcastReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterBroadcastReceiver();
    }

    public void registerBroadcastReceiver() {
        // Returns early if already registered. Otherwise a new receiver is created and registered
        // for CONNECTIVITY_ACTION only.
        if (mIsRegister) {
            return;
        }
        mIsRegister = true;
        if (mWifiBroadcastReceiver == null) {
            mWifiBroadcastReceiver = new WifiStatusReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mWifiBroadcastReceiver, filter);
        }
    }

    public void unregisterBroadcastReceiver() {
        if (mIsRegister) {
            if (mWifiBroadcastReceiver != null) {
                unregisterReceiver(mWifiBroadcastReceiver);
                // Nulls the receiver after unregistering, so the next registerBroadcastReceiver
                // creates and registers a fresh one.
                mWifiBroadcastReceiver = null;
            }
            mIsRegister = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            // Dismisses the stored dialog so it does not outlive the activity.
            mDialog.dismiss();
        }
    }

    /**
     * An inner class, so it can call the activity's checks and dialogs. Its private constructor
     * means only this activity creates it.
     */
    public class WifiStatusReceiver extends BroadcastReceiver {

        private WifiStatusReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // On each connectivity broadcast while Wi-Fi is connected, closes the stored dialog,
            // such as a pending Wi-Fi prompt. Only after the allow button was used does it repeat
            // next's GPS and permission path, then clears mIsOpenWifi so later broadcasts don't
            // start it again.
            if (isWifiConnect()) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (mIsOpenWifi) {
                    if (isLocationEnable()) {
                        checkLocationPermiss();
                    } else {
                        showLocationSetDialog();
                    }
                    mIsOpenWifi = false;
                }
            }
        }
    }

    private void loadProductInfo(String pid) {
        // Requests product detail for pid on the io scheduler and handles the result on the main
        // thread. A successful result's product info is stored in ProductDataCacheProvider.
        // onError is empty, so a failed request leaves the cache as it was.
        ProductDataCacheProvider.getInstance().productInfo(pid);
        ParamGetProductDetail param = new ParamGetProductDetail();
        param.setPid(pid);
        IProductService.Creater.newService(true).productDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ProductInfoResult>() {
                    @Override
                    public void onNext(ProductInfoResult productDetailResult) {
                        if (productDetailResult != null && productDetailResult.isSuccess()) {
                            ProductDataCacheProvider.getInstance().cacheProductInfo(productDetailResult.getProductinfo());
                            BLLogUtils.d("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
