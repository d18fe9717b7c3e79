/*
 * Collects the Wi-Fi name and password that a device will be set up with, then hands them to
 * FindDeviceAddActivity. onCreate reads the extras and attaches the presenter, which calls back
 * into updateSSID, updatePwd and updateWifiList to fill the fields and the saved-network list. The
 * Next button asks the presenter to validate the input and then goes through toAddActivity. From
 * there it shows a 5 GHz hint screen, asks the presenter to switch networks (answered by
 * connectWiFiCompleted or connectWiFiFail), or runs GetDnaAndJumpTask, which may store a resolved
 * server address before starting the next screen. A connectivity broadcast re-reads the current
 * SSID after a 500 ms delay, and mSsidList is one list shared by the activity and its adapter.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.tools.BLUrlUtils;
import cn.com.broadlink.tool.libs.common.tools.BLWifiManager;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.presenter.DeviceSmartConfigWifiInfoPresenter;
import cn.com.broadlink.unify.app.product.view.IDeviceSmartConfigWifiInfoView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.launcher.ARouter;
import dagger.android.AndroidInjection;

/**
 * Screen for picking or typing the Wi-Fi network and password used for device setup. CONFIG_AP
 * and CONFIG_BLUE change the checks and the extras passed on.
 */
public class DeviceSmartConfigWifiInfoActivity extends TitleActivity implements IDeviceSmartConfigWifiInfoView {

    private static final int RQ_GPS = 1432;
    /**
     * Preference key under which GetDnaAndJumpTask stores the resolved address of the device HTTP
     * server, only for config types other than CONFIG_AP and CONFIG_BLUE.
     */
    public static final String TAG_SERVER_GATEWAY_DNS = "TAG_SERVER_GATEWAY_DNS";
    /**
     * Read from onCreate onward, after AndroidInjection.inject has run; attachView must come
     * before any presenter call because the presenter answers through this activity's view
     * methods.
     */
    public              DeviceSmartConfigWifiInfoPresenter  mPresenter;
    @BLViewInject(id = R.id.ll_content)
    private             LinearLayout                        mLLContent;
    @BLViewInject(id = R.id.wifi_list)
    private             ListView                            mWifiListView;
    @BLViewInject(id = R.id.change_wifi)
    private             ImageView                           mChangeWifi;
    @BLViewInject(id = R.id.input_password, hintKey = R.string.common_device_congfig_password)
    private             BLInputTextView                     mInputPwd;
    @BLViewInject(id = R.id.ssid_text, hintKey = R.string.common_device_enter_24g_wifi_name)
    private             EditText                            mSsidText;
    @BLViewInject(id = R.id.tv_wifi_info_title, textKey = R.string.common_device_congfig_wich_wifi_connect)
    private             TextView                            mTVWifiInfoTitle;
    @BLViewInject(id = R.id.tv_wifi_info_desc, textKey = R.string.common_device_congfig_wifi_connect_tips)
    private             TextView                            mTVWifiInfoDesc;
    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_device_discover_button_connect_to)
    private             TextView                            mBtnNext;
    @BLViewInject(id = R.id.cb_save)
    private             CheckBox                            mCBSave;
    @BLViewInject(id = R.id.tv_save_password, textKey = R.string.common_device_congfig_connect_to_wifi_tips)
    private             TextView                            mTVSave;
    @BLViewInject(id = R.id.tv_error, textKey = R.string.common_device_congfig_does_not_support_5g_network)
    private             TextView                            mTvError;
    @BLViewInject(id = R.id.pass_layout)
    private             LinearLayout                        mPassLayout;
    /**
     * The same list object is handed to WifiListAdapter, so updateWifiList refills it in place
     * with clear and addAll; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private             List<BLWifiInfo>                    mSsidList      = new ArrayList<BLWifiInfo>();
    /**
     * True while the saved-network dropdown is visible; the arrow toggles it, and picking an item
     * or the footer entry resets it to false.
     */
    private             boolean                             mIsWifiListOpen;
    /**
     * Guards registerBroadcastReceiver and unregisterBroadcastReceiver so the receiver is
     * registered at most once and unregistered only if it was registered.
     */
    private             boolean                             isRegister;
    private             WifiBroadcastReceiver               mWifiBroadcastReceiver;
    private             WifiListAdapter                     mWifiAdapter;
    private             TextView                            mNoWifiSsid;
    private             TextView                            mNoWifiHint;
    private             View                                mVDivider;
    /**
     * Rebuilt by showWifiSetDialog each time checkWifi finds Wi-Fi off, so every resume with Wi-Fi
     * off shows a new dialog.
     */
    private             BLAlertDialog                       mWifiDialog;
    /**
     * Either CONFIG_AP, CONFIG_BLUE or, when the extra is absent, -1; it selects the list
     * behaviour, the Next-button checks and whether a DNS lookup runs.
     */
    private             int                                 mConfigType;
    private             BLDNADevice                         cfgDevice;
    /**
     * Created lazily by progressDialog() and reused, so the task and the presenter show the same
     * dialog.
     */
    private             BLProgressDialog                    mDialog;
    private             String  mGatewayDid = null;
    /**
     * SSID passed in by the caller; in CONFIG_AP it is looked up through the presenter, and when
     * it is empty updateWifiList fills the fields from the last saved entry.
     */
    private             String  oldSsid;
    /**
     * Created at the end of onCreate; checkWifi in onResume depends on it, which holds because
     * onResume always follows onCreate.
     */
    private             BLWifiManager mBlWifiManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_smart_config_wifi_info);

        // A missing extra gives -1, which matches neither CONFIG_AP nor CONFIG_BLUE and so takes the
        // default paths.
        mConfigType = getIntent().getIntExtra("INTENT_CONFIG_TYPE", -1);
        // Only CONFIG_BLUE receives a device, and it is passed on to FindDeviceAddActivity in
        // GetDnaAndJumpTask.
        if (mConfigType == FindDeviceAddActivity.CONFIG_BLUE) {
            cfgDevice = getIntent().getParcelableExtra("INTENT_DEVICE");
        }
        oldSsid = getIntent().getStringExtra("INTENT_WIFI_SSID");

        // Attach first and init before initView, because the presenter may call the view methods
        // once it is initialised.
        mPresenter.attachView(this);
        mPresenter.init();
        // initView must run before checkLocationPermiss, because the grant callback calls
        // notifyDataSetChanged on the adapter that initView creates.
        initView();
        checkLocationPermiss();
        setListener();
        // Registered for the whole life of the activity and removed only in onDestroy, so SSID
        // refreshes also arrive while the system Wi-Fi settings are in front.
        registerBroadcastReceiver();
        mPresenter.initData();
        mPresenter.initSsidName(mConfigType);
        WifiManager wifiManager =
                (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mBlWifiManager = new BLWifiManager(wifiManager);
        // For CONFIG_AP with a known SSID the fields are filled from that network's saved info
        // instead of the last list entry.
        if (mConfigType == FindDeviceAddActivity.CONFIG_AP && !TextUtils.isEmpty(oldSsid)) {
            mPresenter.initSsidInfoByAp(oldSsid);
        }
    }

    /**
     * Reading the connected network name needs location permission on recent Android versions, so
     * once it is granted the SSID is read again and the list is redrawn.
     */
    private void checkLocationPermiss() {
        if (!BLAppPermissionUtils.isGranted("android.permission-group.LOCATION")) {
            BLAppPermissionUtils.permission("android.permission-group.LOCATION")
                    .callback(new BLAppPermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            mPresenter.initSsidName(mConfigType);
                            mWifiAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            // When permission is denied, a dialog offers this app's system details
                            // page, where the user can enable location; the cancel button only
                            // closes the dialog.
                            BLAlertDialog.Builder(DeviceSmartConfigWifiInfoActivity.this)
                                    .setTitle(BLMultiResourceFactory
                                            .text(R.string.common_notice_cannot_use, BLMultiResourceFactory
                                                    .text(R.string.common_system_location)))
                                    .setMessage(BLMultiResourceFactory
                                            .text(R.string.common_notice_open_permis, BLMultiResourceFactory
                                                    .text(R.string.common_system_location))
                                    ).setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set),
                                            new BLAlertDialog.OnBLDialogBtnListener() {
                                                @Override
                                                public void onClick(Button button) {
                                                    Intent intent = new Intent(
                                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    // NEW_TASK lets the settings page open as its own
                                                    // task rather than on top of this activity's back
                                                    // stack.
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    // The package: scheme with this app's package name
                                                    // makes the settings intent open this app's details
                                                    // page instead of a list of apps.
                                                    Uri uri = Uri.parse("package:" + getPackageName());
                                                    intent.setData(uri);
                                                    startActivity(intent);
                                                }
                                            })
                                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                                            new BLAlertDialog.OnBLDialogBtnListener() {
                                                @Override
                                                public void onClick(Button button) {

                                                }
                                            })
                                    .show();
                        }
                    })
                    .request();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending 500 ms refresh posted by WifiBroadcastReceiver, so no runnable calls
        // the presenter after detachView below.
        mBaseHandler.removeCallbacksAndMessages(null);
        unregisterBroadcastReceiver();
        mPresenter.detachView();
    }

    /**
     * ENABLING counts as on, so the prompt does not appear while the radio is already switching
     * on; running this on every resume rechecks after the user comes back from settings.
     */
    private void checkWifi() {
        int wifiState = mBlWifiManager.getWifiState();
        if (wifiState != WifiManager.WIFI_STATE_ENABLED && wifiState != WifiManager.WIFI_STATE_ENABLING) {
            showWifiSetDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkWifi();
    }

    /**
     * Back goes through the same leave-setup confirmation as the title bar's cancel button instead
     * of closing the screen directly.
     */
    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    private void initView() {
        // The footer holds the switch-network entry, the no-saved-networks hint and a divider; the
        // references kept here are toggled later by updateWifiList.
        View footView = getLayoutInflater().inflate(R.layout.smart_config_wifi_list_foot_view, null);
        mNoWifiSsid = (TextView) footView.findViewById(R.id.no_wifi_ssid);
        mNoWifiSsid.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_replace_other_wifi));
        mNoWifiHint = (TextView) footView.findViewById(R.id.no_wifi_hint);
        mNoWifiHint.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_no_saved_wifi));
        mVDivider = footView.findViewById(R.id.v_divider);

        // Added before setAdapter and marked not selectable, so footer taps never reach the item
        // listener and item positions match indexes in mSsidList.
        mWifiListView.addFooterView(footView, null, false);

        mWifiAdapter = new WifiListAdapter(this, mSsidList);
        mWifiListView.setAdapter(mWifiAdapter);

        setLinkText();
        // Hiding the arrow is backed by the early return in its click handler, so in CONFIG_AP the
        // dropdown cannot be opened this way.
        if (mConfigType == FindDeviceAddActivity.CONFIG_AP) {
            mChangeWifi.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sizes the list to fit every row plus the footer at 45 dp each, plus 2 dp and one pixel per
     * entry; with 3 networks at density 2 that is 4*90+4+3 = 367 px. An empty list leaves the
     * height as it was.
     */
    private void initWifiListViewHeight() {
        if (!mSsidList.isEmpty()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mWifiListView.getLayoutParams();
            int itemCount = mSsidList.size() + 1;// include list & footer
            int needHeight = (itemCount * BLConvertUtils.dip2px(this, 45)) + BLConvertUtils.dip2px(this, 2);
            layoutParams.height = needHeight + mSsidList.size();
            mWifiListView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Makes the part of the save-password text from the start of the link phrase to the end of the
     * whole string tappable, opening the data-usage description; if the phrase is not found the
     * text stays plain.
     */
    private void setLinkText() {
        String linkText = BLMultiResourceFactory.text(R.string.common_device_congfig_connect_to_wifi_tips);
        int index = linkText.indexOf(
                BLMultiResourceFactory.text(R.string.common_device_congfig_connect_to_wifi_tips_link));

        if (index > -1) {
            SpannableString spannableString = new SpannableString(linkText);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(DeviceSmartConfigWifiInfoActivity.this,
                            DeviceAddDataUsageDescriptionActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.theme_normal));
                    ds.setUnderlineText(true);
                }
            }, index, linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTVSave.setHighlightColor(Color.TRANSPARENT); // Remove click background
            mTVSave.setText(spannableString);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            mTVSave.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mTVSave.setText(linkText);
        }
    }

    private void setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                getResources().getColor(R.color.text_color_white), new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        showCancelDialog();
                    }
                });

        // A tap on the content area closes an open dropdown by reusing the arrow's toggle through
        // performClick, which keeps the icon and mIsWifiListOpen in step.
        mLLContent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mIsWifiListOpen) {
                    mChangeWifi.performClick();
                }
            }
        });

        mChangeWifi.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mConfigType == FindDeviceAddActivity.CONFIG_AP) {
                    return;
                }

                if (!mIsWifiListOpen) {
                    mWifiListView.setVisibility(View.VISIBLE);
                    mChangeWifi.setImageResource(R.mipmap.icon_arrow_up);
                } else {
                    mWifiListView.setVisibility(View.GONE);
                    mChangeWifi.setImageResource(R.mipmap.icon_arrow_down);
                }
                // Flipped after the view change, so the branch above reads the state before the
                // tap.
                mIsWifiListOpen = !mIsWifiListOpen;
            }
        });

        mWifiListView.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                // Safe to index directly because the only footer is not selectable and there is no
                // header view.
                BLWifiInfo wifiInfo = mSsidList.get(position);
                updateSSID(wifiInfo.getSsid());
                updatePwd(wifiInfo.getPassword());

                // Hides the 5 GHz warning; updateSSID set it from the current connection, so it is
                // cleared again here.
                mTvError.setVisibility(View.GONE);

                // Collapse the List
                mWifiListView.setVisibility(View.GONE);
                mChangeWifi.setImageResource(R.mipmap.icon_arrow_down);
                mIsWifiListOpen = false;
            }
        });

        // In CONFIG_AP the network cannot be changed here, so only a toast is shown; otherwise the
        // system Wi-Fi settings open and the connectivity receiver refreshes the SSID once the
        // network changes.
        mNoWifiSsid.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mConfigType == FindDeviceAddActivity.CONFIG_AP) {
                    mWifiListView.setVisibility(View.GONE);
                    mChangeWifi.setImageResource(R.mipmap.icon_arrow_down);
                    mIsWifiListOpen = false;
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_ap_switch_msg));
                } else {
                    mWifiListView.setVisibility(View.GONE);
                    mChangeWifi.setImageResource(R.mipmap.icon_arrow_down);
                    mIsWifiListOpen = false;
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }

            }
        });

        mSsidText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Next is enabled only while the SSID field has text; an empty password is
                // accepted.
                setNextBtnState();
            }
        });

        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The presenter returns a BLWifiInfo for the typed values and the save checkbox;
                // an empty SSID in the result means the input was rejected, and clearing the
                // fields also disables Next through the text watcher.
                BLWifiInfo wifiInfo = mPresenter.chooseCurrentWifi(mSsidText.getText().toString(), mInputPwd.getText(),
                        mCBSave.isChecked());
                if (TextUtils.isEmpty(wifiInfo.getSsid())) {
                    mSsidText.setText("");
                    mInputPwd.setText("");
                } else {
                    // For CONFIG_AP the phone must already be on a network whose name contains the
                    // given text; otherwise a toast asks the user to connect to the device first.
                    if (mConfigType == FindDeviceAddActivity.CONFIG_AP) {
                        String currSSID = BLNetworkUtils.wifiSSID(DeviceSmartConfigWifiInfoActivity.this);
                        if (currSSID.contains("Philips")) {
                            toAddActivity(wifiInfo);
                        } else {
                            BLToastUtils.show(BLMultiResourceFactory.text(
                                    R.string.common_device_congfig_connect_phone_to_device_tips1));
                        }
                    } else {
                        toAddActivity(wifiInfo);
                    }

                }
            }
        });
    }

    /**
     * Driven only by the SSID text watcher, so Next keeps whatever enabled state the layout sets
     * until the SSID text first changes.
     */
    private void setNextBtnState() {

        if (mSsidText.getText().toString().length() > 0) {
            mBtnNext.setEnabled(true);
        } else {
            mBtnNext.setEnabled(false);
        }
    }

    private void showCancelDialog() {
        // The confirm button keeps the user here because its listener is null; only the leave
        // button navigates to the home route.
        BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(
                R.string.common_device_discover_leave_setup_notice)).setConfimButton(
                BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup),
                null).setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup),
                new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        toHomeActivity();
                    }
                }).show();
    }

    private void showWifiSetDialog() {
        mWifiDialog = BLAlertDialog.Builder(this).setMessage(
                BLMultiResourceFactory.text(R.string.common_device_congfig_sure_homewifi_notice)).setCacelButton(
                BLMultiResourceFactory.text(R.string.common_general_button_cancel)).setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_connect), new BLAlertDialog.OnBLDialogBtnListener() {
            @Override
            public void onClick(Button button) {
                toWifiSettingPage();
            }
        });
        mWifiDialog.show();
    }

    /**
     * CONFIG_AP skips the network comparison, since the phone is meant to be on the device's own
     * network. In other modes a matching current network goes on (or to the 5 GHz hint), and a
     * different one is handed to the presenter, which answers through connectWiFiCompleted or
     * connectWiFiFail.
     */
    private void toAddActivity(BLWifiInfo ssidInfo) {
        if (mConfigType == FindDeviceAddActivity.CONFIG_AP) {
            toConfigDeviceActivity(ssidInfo);
            return;
        }
        // Exact comparison against the phone's current SSID; any difference, including case, goes
        // to the presenter's connect path.
        if (ssidInfo.getSsid().equals(BLNetworkUtils.wifiSSID(this))) {
            // check wifi is 5g for connect device
            if (BLNetworkUtils.wifiIs5G(this)) {
                Intent infoIntent = new Intent(this, Wifi5GHintActivity.class);
                infoIntent.putExtra("INTENT_WIFI", ssidInfo);
                startActivity(infoIntent);
            } else {
                toConfigDeviceActivity(ssidInfo);
            }
        } else {
            mPresenter.connectWifi(this, ssidInfo);
        }
    }

    /**
     * Renders only each entry's SSID; it reads the activity's mSsidList by reference, so the
     * activity must call notifyDataSetChanged after changing that list.
     */
    public class WifiListAdapter extends BaseAdapter {

        private LayoutInflater   inflater;
        private List<BLWifiInfo> ssidList;

        public WifiListAdapter(Context context, List<BLWifiInfo> ssidList) {
            this.ssidList = ssidList;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return ssidList.size();
        }

        @Override
        public BLWifiInfo getItem(int i) {
            return ssidList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; the click handler uses the position, not the id, to find the
            // entry.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates a row only when the ListView has none to recycle, and caches the TextView
            // in the tag so recycled rows skip findViewById.
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.smart_config_wifi_item, null);
                holder.wifiName = (TextView) convertView.findViewById(R.id.ssid_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            BLWifiInfo ssidInfo = getItem(i);
            holder.wifiName.setText(ssidInfo.getSsid());

            return convertView;
        }

        public class ViewHolder {
            public TextView wifiName;
        }
    }

    /**
     * Each connectivity change posts its own delayed re-read on mBaseHandler, so several quick
     * broadcasts queue several refreshes; onDestroy removes any still pending.
     */
    public class WifiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BLLogUtils.e("WiFi-AUTO", "WifiBroadcastReceiver");
            mBaseHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.initSsidName(mConfigType);
                }
            }, 500);
        }
    }

    /**
     * The receiver is created and registered only when none exists, pairing with
     * unregisterBroadcastReceiver, which clears the reference.
     */
    public void registerBroadcastReceiver() {
        if (!isRegister) {
            isRegister = true;
            if (null == mWifiBroadcastReceiver) {
                mWifiBroadcastReceiver = new WifiBroadcastReceiver();
                // Filters on the connectivity-change broadcast action, so the refresh follows any
                // network change, not only Wi-Fi.
                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                registerReceiver(mWifiBroadcastReceiver, filter);
            }
        }
    }

    public void unregisterBroadcastReceiver() {
        if (isRegister) {
            if (null != mWifiBroadcastReceiver) {
                unregisterReceiver(mWifiBroadcastReceiver);
                mWifiBroadcastReceiver = null;
            }
            isRegister = false;
        }
    }

    private void toHomeActivity() {
        ARouter.getInstance().build("/common/home").navigation();
    }

    private void toWifiSettingPage() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    /**
     * Shows the shared progress dialog, does a network lookup off the main thread, then starts
     * FindDeviceAddActivity with the chosen network and the config type and finishes this screen.
     */
    public class GetDnaAndJumpTask extends AsyncTask<String, Void, Integer> {
        private BLWifiInfo wifiInfo;
        /**
         * Initialised from the activity's lazily created dialog, so the task shows the same
         * instance the presenter uses.
         */
        private BLProgressDialog progressDialog = progressDialog();

        public GetDnaAndJumpTask(BLWifiInfo wifiInfo) {
            this.wifiInfo = wifiInfo;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (null != progressDialog) {
                progressDialog.show();
            }
        }

        @Override
        public Integer doInBackground(String... strings) {
            // Runs on a worker thread because resolving a host name to an address may block on the
            // network.
            APPServerInfo appServerInfo = AppServiceManager.getInstance().serverInfo(BLAppUtils.getApp());
            // Only the default config type resolves and saves the device server's address;
            // CONFIG_AP and CONFIG_BLUE skip the lookup and the preference is left as it was.
            if (mConfigType != FindDeviceAddActivity.CONFIG_BLUE && mConfigType != FindDeviceAddActivity.CONFIG_AP) {
                String dns = BLUrlUtils.hostInetAddress(appServerInfo.getDeviceHttpServer());
                BLLogUtils.i("dev_dns", "DeviceSmartConfigWifiInfoActivity.dns: " + dns);
                BLPreferencesUtils.putString(DeviceSmartConfigWifiInfoActivity.this, TAG_SERVER_GATEWAY_DNS, dns);
            }

            // The result is always 0 and onPostExecute ignores it; the hand-off happens the same
            // way whether or not a lookup ran.
            return 0;
        }

        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if (null != progressDialog) {
                progressDialog.dismiss();
            }

            Intent intent = new Intent();
            intent.putExtra("INTENT_WIFI", wifiInfo);
            intent.putExtra("INTENT_CONFIG_TYPE", mConfigType);
            // The device extra is forwarded only for CONFIG_BLUE, as it was read in onCreate.
            if (mConfigType == FindDeviceAddActivity.CONFIG_BLUE && cfgDevice != null) {
                intent.putExtra("INTENT_DEVICE", (Parcelable) cfgDevice);
            }
            intent.setClass(DeviceSmartConfigWifiInfoActivity.this, FindDeviceAddActivity.class);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so going back from the next
            // screen does not return here.
            finish();
        }
    }

    @Override
    public BLProgressDialog progressDialog() {
        if (mDialog == null) {
            mDialog = BLProgressDialog.createDialog(this);
        }
        return mDialog;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Puts the cursor after the name and sets the 5 GHz warning from the phone's current
     * connection, not from the name being shown.
     */
    @Override
    public void updateSSID(String ssidName) {
        BLLogUtils.e("WiFi-AUTO", "updateSSID -> " + ssidName);
        mSsidText.setText(ssidName);
        mSsidText.setSelection(ssidName.length());
        if (BLNetworkUtils.wifiIs5G(this)) {
            mTvError.setVisibility(View.VISIBLE);
        } else {
            mTvError.setVisibility(View.GONE);
        }
    }

    @Override
    public void updatePwd(String pwd) {
        mInputPwd.setText(pwd);
    }

    /**
     * Refills the shared list, then shows the no-saved-networks hint and the divider only when the
     * list is empty, and resizes the list view.
     */
    @Override
    public void updateWifiList(List<BLWifiInfo> wifiInfoList) {
        mSsidList.clear();
        mSsidList.addAll(wifiInfoList);
        mWifiAdapter.notifyDataSetChanged();

        if (wifiInfoList.isEmpty()) {
            mNoWifiHint.setVisibility(View.VISIBLE);
        } else {
            mNoWifiHint.setVisibility(View.GONE);
        }

        if (wifiInfoList.isEmpty()) {
            mVDivider.setVisibility(View.VISIBLE);
        } else {
            mVDivider.setVisibility(View.GONE);
        }

        initWifiListViewHeight();

        // In CONFIG_AP with no SSID passed in, the last saved entry fills the fields; with three
        // entries that is index 2.
        if (mConfigType == FindDeviceAddActivity.CONFIG_AP && TextUtils.isEmpty(oldSsid)) {
            if (mSsidList != null) {
                int size = mSsidList.size();
                if (size > 0) {
                    BLWifiInfo info = mSsidList.get(size - 1);
                    updateSSID(info.getSsid());
                    updatePwd(info.getPassword());
                }
            }
        }
    }

    /**
     * Called by the presenter after it has switched the phone to the chosen network; it repeats
     * the 5 GHz check from toAddActivity before going on.
     */
    @Override
    public void connectWiFiCompleted(BLWifiInfo ssidInfo) {
        if (BLNetworkUtils.wifiIs5G(this)) {
            Intent infoIntent = new Intent(this, Wifi5GHintActivity.class);
            infoIntent.putExtra("INTENT_WIFI", ssidInfo);
            startActivity(infoIntent);
        } else {
            toConfigDeviceActivity(ssidInfo);
        }
    }

    @Override
    public void connectWiFiFail(final String ssid) {
        BLAlertDialog.Builder(DeviceSmartConfigWifiInfoActivity.this)
                .setMessage(BLMultiResourceFactory
                        .text(R.string.common_device_congfig_sure_phone_conncet_wifi, ssid))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_connect),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            }
                        }).show();
    }

    private void toConfigDeviceActivity(BLWifiInfo ssidInfo) {
        // Uses the thread-pool executor so the lookup runs at once instead of waiting behind other
        // tasks on AsyncTask's default serial executor.
        new GetDnaAndJumpTask(ssidInfo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
