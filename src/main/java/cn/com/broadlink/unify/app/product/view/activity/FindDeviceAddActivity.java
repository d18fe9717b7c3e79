/*
 * Shows the progress of adding a device by one of five setup methods, chosen by an intent extra,
 * and sends the user on to a result page. onCreate reads the extras, labels the step rows for the
 * chosen method and then starts setup through the injected presenter with a timeout for that
 * method. The presenter reports back through the view callbacks, and most of them branch on
 * mConfigType, which is read once. In AP setup, step 1 starts an SSID check timer whose results,
 * gated by mHasCheckSSid, either start the device check or raise a Wi-Fi dialog. onDestroy unbinds
 * the network, stops every scan and timer and detaches the presenter.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.broadlink.base.fastjson.BLJSON;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLAPConfigResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceAddProductPresenter;
import cn.com.broadlink.unify.app.product.view.IFindDeviceAddView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BoundParticularNetHelper;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import dagger.android.AndroidInjection;

/**
 * Implements IFindDeviceAddView so the presenter can drive this screen; every callback below is
 * reached only through the presenter attached in onCreate.
 */
public class FindDeviceAddActivity extends TitleActivity implements IFindDeviceAddView {


    /**
     * Filled by AndroidInjection.inject in onCreate, which is why it is not private: Dagger field
     * injection cannot write private fields. It must be set before attachView and initData,
     * because initData may ask it for Wi-Fi info.
     */
    public  FindDeviceAddProductPresenter mAddProudctPresenter;

    @BLViewInject(id = R.id.tv_find_device_title)
    private TextView mTVFindDeviceTitle;

    @BLViewInject(id = R.id.tv_step_one)
    private TextView mTVOne;

    @BLViewInject(id = R.id.tv_step_query_type)
    private TextView mTVQueryType;

    @BLViewInject(id = R.id.tv_step_two)
    private TextView mTVTwo;

    @BLViewInject(id = R.id.tv_step_three)
    private TextView mTVThree;

    /**
     * Each step row is a layout, a spinner and a tick image. updateProgess finishes a row by
     * hiding its spinner and showing its tick, then makes the next row and its spinner visible.
     */
    @BLViewInject(id = R.id.one_step_layout)
    private LinearLayout mOneStepLayout;

    @BLViewInject(id = R.id.one_step_loading)
    private ProgressBar mOneStepLoading;

    @BLViewInject(id = R.id.one_step_success)
    private ImageView mOneStepSuccess;

    @BLViewInject(id = R.id.two_step_layout)
    private LinearLayout mTwoStepLayout;

    @BLViewInject(id = R.id.two_step_loading)
    private ProgressBar mTwoStepLoading;

    @BLViewInject(id = R.id.two_step_success)
    private ImageView mTwoStepSuccess;

    @BLViewInject(id = R.id.query_type_step_layout)
    private LinearLayout mQueryTypeStepLayout;

    @BLViewInject(id = R.id.query_type_step_loading)
    private ProgressBar mQueryTypeStepLoading;

    @BLViewInject(id = R.id.query_type_step_success)
    private ImageView mQueryTypeStepSuccess;

    @BLViewInject(id = R.id.three_step_layout)
    private LinearLayout mThreeStepLayout;

    @BLViewInject(id = R.id.three_step_loading)
    private ProgressBar mThreeStepLoading;

    @BLViewInject(id = R.id.three_step_success)
    private ImageView mThreeStepSuccess;

    /**
     * These connector views are revealed as the row above each one completes, so a visible line
     * marks a finished step.
     */
    @BLViewInject(id = R.id.center_line_one)
    private View mCenterLineOne;

    @BLViewInject(id = R.id.center_line_query_type)
    private View mCenterLineQueryType;

    @BLViewInject(id = R.id.center_line_two)
    private View mCenterLineTwo;

    /**
     * Stored by apResult and later passed to checkApDevConfigSuccess by startAPDeviceScan; it
     * stays null until the presenter calls apResult.
     */
    private BLAPConfigResult configResult;
    /**
     * Stored by blueResult and passed to startScanBlueDevice at Bluetooth step 2, so blueResult
     * has to arrive before that step to pass a non-null device.
     */
    private BLDNADevice      blueDevice;

    /**
     * Read from INTENT_CONFIG_TYPE, and -1 when the extra is missing; -1 falls to the default
     * branch of every switch, so no setup starts and no labels are set.
     */
    private int mConfigType;
    /**
     * Cleared at AP step 1 and set by startAPDeviceScan. Once true, checkWifiSSidResult ignores
     * any further timer results.
     */
    private boolean    mHasCheckSSid;
    private BLWifiInfo mWifiInfo;
    private BLDNADevice mDevice;
    private ProductInfo mProductInfo;

    /**
     * Callers put these values in INTENT_CONFIG_TYPE, and addSuccess and addFail pass them on to
     * the result page.
     */
    public static final int CONFIG_SMART = 0;
    public static final int CONFIG_AP = 1;
    public static final int CONFIG_FASTCON = 2;
    public static final int CONFIG_FASTCON_SUB = 3;
    public static final int CONFIG_BLUE = 4;

    /**
     * A step code for the optional query-type row between steps 2 and 3, kept apart from the plain
     * step numbers 1, 2 and 3.
     */
    public static final int STEP_QUERY_TYPE = 999;


    /**
     * Each timeout is passed unchanged to the presenter start method of the matching mode; the
     * unit is whatever that method expects.
     */
    private static final int SMART_CONFIG_TIME_OUT = 120;
    private static final int AP_TIME_OUT = 60;
    private static final int FASTCON_TIME_OUT = 20;
    private static final int FASTCON_SUB_TIME_OUT = 70;
    private static final int BLUE_TIME_OUT = 80;
    private static final String TAG = "FindDeviceAddActivity";

    /**
     * Built once, reused while it exists, and set back to null whenever it is dismissed, so the
     * next error builds a fresh dialog.
     */
    private BLAlertDialog   mWifiConnectDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first: attachView and initData both use mAddProudctPresenter,
        // which is null until this call.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_find_device_add);
        mAddProudctPresenter.attachView(this);
        // initData runs before initView because the labels read mConfigType and mWifiInfo; setup
        // starts only after the labels are in place.
        initData();
        setListener();
        initView();
        // Picks the start method by mode; for example, type 1 calls startApConfig(mWifiInfo, this,
        // 60) and type 2 calls startFastcon(mDevice, mProductInfo, 20).
        switch (mConfigType){
            case CONFIG_SMART:
                mAddProudctPresenter.startSmartConfig(mWifiInfo, SMART_CONFIG_TIME_OUT);
                break;
            case CONFIG_AP:
                mAddProudctPresenter.startApConfig(mWifiInfo, this, AP_TIME_OUT);
                break;
            case CONFIG_FASTCON:
                mAddProudctPresenter.startFastcon(mDevice, mProductInfo, FASTCON_TIME_OUT);
                break;
            case CONFIG_FASTCON_SUB:
                mAddProudctPresenter.startSubDevFastcon(mDevice, mProductInfo, FASTCON_SUB_TIME_OUT);
                break;
            case CONFIG_BLUE:
                mAddProudctPresenter.startBlueCfg(mWifiInfo, mDevice, BLUE_TIME_OUT);
                break;
            default:
                break;
        }
    }

    private void initData() {
        // These extra keys are the same ones this activity writes when it opens
        // SmartConfigDeviceListActivity and FindDeviceAddResultActivity.
        mConfigType = getIntent().getIntExtra("INTENT_CONFIG_TYPE", -1);

        mWifiInfo = (BLWifiInfo) getIntent().getSerializableExtra("INTENT_WIFI");

        mDevice = getIntent().getParcelableExtra("INTENT_DEVICE");

        // The product key is the literal "mProductInfo", not an INTENT_ constant; the outgoing
        // intents use the same literal, so a rename must change both.
        mProductInfo = getIntent().getParcelableExtra("mProductInfo");
        BLLogUtils.d(TAG, "mConfigType -> " + mConfigType);
        // no WiFi info passed in, fall back to the presenter's
        if(mWifiInfo == null){
            mWifiInfo = mAddProudctPresenter.getWifiInfo();
        }
        // Logs the Wi-Fi info that was finally chosen, whether it came from the intent or from the
        // presenter.
        BLLogUtils.d(TAG, "Intent WiFi info  -> " + JSON.toJSONString(mWifiInfo));
    }

    private void setListener() {
        // The cancel button and the back key both open the same confirm dialog, so setup is never
        // abandoned without asking.
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                getResources().getColor(R.color.text_color_white),
                new OnSingleClickListener() {
                    @Override public void doOnClick(View v) {
                        showCancelDialog();
                    }
                });
    }

    private void initView() {
        // Set for every mode, but the query-type row is shown only when shouldQueryType is true at
        // step 2 of AP or Bluetooth setup.
        mTVQueryType.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state_query_type));
        // The AP, smart and Bluetooth modes share the SSID wording; FASTCON uses network wording,
        // and FASTCON_SUB labels only two rows because its progress never opens row three.
        switch (mConfigType){
            case CONFIG_SMART:
                mTVFindDeviceTitle.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting, mWifiInfo.getSsid()));
                mTVOne.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state1));
                mTVTwo.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state_wifi));
                mTVThree.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state3, mWifiInfo.getSsid()));
                break;
            case CONFIG_AP:
                mTVFindDeviceTitle.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting, mWifiInfo.getSsid()));
                mTVOne.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state1));
                mTVTwo.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state_wifi));
                mTVThree.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state3, mWifiInfo.getSsid()));
                break;
            case CONFIG_FASTCON:
                mTVFindDeviceTitle.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_network));
                mTVOne.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state1));
                mTVTwo.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state2_network));
                mTVThree.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state3_network));
                break;
            case CONFIG_FASTCON_SUB:
                mTVFindDeviceTitle.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_fcway));
                mTVOne.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_fcway_state1));
                mTVTwo.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_fcway_state2));
                break;
            case CONFIG_BLUE:
                mTVFindDeviceTitle.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting, mWifiInfo.getSsid()));
                mTVOne.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state1));
                mTVTwo.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state_wifi));
                mTVThree.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state3, mWifiInfo.getSsid()));
                break;

            default:
                break;
        }
    }

    /**
     * super is not called, so the back key never closes this screen directly; the dialog decides.
     */
    @Override public void onBackPressed() {
        showCancelDialog();
    }

    private void showCancelDialog() {
        // Only the leave button has a listener, and it navigates home; the continue button carries
        // no listener, so setup keeps running behind it.
        BLAlertDialog
                .Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                toHomePageActivity();
                            }
                        })
                .show();
    }

    private void toHomePageActivity() {
        // Routes to the home path through ARouter and does not call finish here, so the cleanup in
        // onDestroy runs only when the system destroys this activity.
        ARouter.getInstance().build("/common/home").navigation();
    }

    @Override public void onResume() {
        super.onResume();
    }

    /**
     * Cleanup runs for every mode, whatever mConfigType is, so each stop call here has to cope
     * with a setup that was never started.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        // 解除绑定的WiFi网络
        BoundParticularNetHelper.getInstance().unBind2wifi();
        // The bind callback is cleared after unbinding so that no callback reaches this destroyed
        // screen.
        BoundParticularNetHelper.getInstance().setBindCallback(null);

        // 停止一键配网
        mAddProudctPresenter.cancelSmartConfig();

        // 停止AP配网
        mAddProudctPresenter.stopScanApDevice();
        // Detaches the view before the SSID timer is destroyed; a timer result arriving in between
        // therefore meets a detached presenter.
        mAddProudctPresenter.detachView();

        //销毁检查SSID定时器
        mAddProudctPresenter.destoryCheckWifiSSidTimer();

        // Dismissed here so that no dialog window outlives its activity, which Android reports as
        // a leaked window.
        if(mWifiConnectDialog != null) {
            mWifiConnectDialog.dismiss();
            mWifiConnectDialog = null;
        }

    }

    /**
     * Driven by the presenter with step codes 1, 2, STEP_QUERY_TYPE and 3. Each code turns one row
     * done (spinner gone, tick shown, emphasis colour) and opens the next row with a spinner in
     * the theme colour. Codes a mode does not handle are ignored.
     */
    @Override public void updateProgess(int step) {
        switch (mConfigType){
            case CONFIG_AP:
                if(step == 1){  //开始检测设置的wifi
                    // Cleared before the timer starts so the first SSID result from this timer is
                    // acted on, even if an earlier check had set the flag.
                    mHasCheckSSid = false;
                    BLLogUtils.d(TAG, "AP config step1 checkssid");
                    mAddProudctPresenter.startCheckWifiSSidTimer(mWifiInfo);    //开始检测wifiSSid

                    mOneStepLoading.setVisibility(View.GONE);
                    mOneStepSuccess.setVisibility(View.VISIBLE);
                    mTVOne.setTextColor(getResources().getColor(R.color.text_emphasis));

                    mCenterLineOne.setVisibility(View.VISIBLE);
                    mTVTwo.setTextColor(getResources().getColor(R.color.theme_normal));
                    mTwoStepLayout.setVisibility(View.VISIBLE);
                    mTwoStepLoading.setVisibility(View.VISIBLE);
                }else if(step == 2){
                    mTVTwo.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mTwoStepLoading.setVisibility(View.GONE);
                    mTwoStepSuccess.setVisibility(View.VISIBLE);

                    mCenterLineTwo.setVisibility(View.VISIBLE);

                    // When the presenter wants a type query, the query-type row opens next and row
                    // three waits for STEP_QUERY_TYPE; otherwise row three opens at once.
                    if(shouldQueryType()){
                        mTVQueryType.setTextColor(getResources().getColor(R.color.theme_normal));
                        mQueryTypeStepLayout.setVisibility(View.VISIBLE);
                        mQueryTypeStepLoading.setVisibility(View.VISIBLE);
                    }else{
                        mTVThree.setTextColor(getResources().getColor(R.color.theme_normal));
                        mThreeStepLayout.setVisibility(View.VISIBLE);
                        mThreeStepLoading.setVisibility(View.VISIBLE);
                    }
                }else if(step == STEP_QUERY_TYPE){
                    mTVQueryType.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mQueryTypeStepLoading.setVisibility(View.GONE);
                    mQueryTypeStepSuccess.setVisibility(View.VISIBLE);

                    mCenterLineQueryType.setVisibility(View.VISIBLE);
                    mTVThree.setTextColor(getResources().getColor(R.color.theme_normal));
                    mThreeStepLayout.setVisibility(View.VISIBLE);
                    mThreeStepLoading.setVisibility(View.VISIBLE);
                }else if(step == 3){  //完成
                    mTVThree.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mThreeStepLoading.setVisibility(View.GONE);
                    mThreeStepSuccess.setVisibility(View.VISIBLE);
                }
                break;
            case CONFIG_SMART:
                // Smart config has no query-type step; its three codes map straight to the three
                // rows.
                if(step == 1){
                    mOneStepLoading.setVisibility(View.GONE);
                    mOneStepSuccess.setVisibility(View.VISIBLE);
                    mTVOne.setTextColor(getResources().getColor(R.color.text_emphasis));

                    mCenterLineOne.setVisibility(View.VISIBLE);
                    mTVTwo.setTextColor(getResources().getColor(R.color.theme_normal));
                    mTwoStepLayout.setVisibility(View.VISIBLE);
                    mTwoStepLoading.setVisibility(View.VISIBLE);
                }else if(step == 2){
                    mTVTwo.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mTwoStepLoading.setVisibility(View.GONE);
                    mTwoStepSuccess.setVisibility(View.VISIBLE);

                    mCenterLineTwo.setVisibility(View.VISIBLE);
                    mTVThree.setTextColor(getResources().getColor(R.color.theme_normal));
                    mThreeStepLayout.setVisibility(View.VISIBLE);
                    mThreeStepLoading.setVisibility(View.VISIBLE);
                }else if(step == 3){
                    mTVThree.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mThreeStepLoading.setVisibility(View.GONE);
                    mThreeStepSuccess.setVisibility(View.VISIBLE);
                }
                break;
            // FASTCON follows the same three-row pattern as smart config, with no query-type row.
            case CONFIG_FASTCON:
                if(step == 1){
                    mOneStepLoading.setVisibility(View.GONE);
                    mOneStepSuccess.setVisibility(View.VISIBLE);
                    mTVOne.setTextColor(getResources().getColor(R.color.text_emphasis));

                    mCenterLineOne.setVisibility(View.VISIBLE);
                    mTVTwo.setTextColor(getResources().getColor(R.color.theme_normal));
                    mTwoStepLayout.setVisibility(View.VISIBLE);
                    mTwoStepLoading.setVisibility(View.VISIBLE);
                }else if(step == 2){
                    mTVTwo.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mTwoStepLoading.setVisibility(View.GONE);
                    mTwoStepSuccess.setVisibility(View.VISIBLE);

                    mCenterLineTwo.setVisibility(View.VISIBLE);
                    mTVThree.setTextColor(getResources().getColor(R.color.theme_normal));
                    mThreeStepLayout.setVisibility(View.VISIBLE);
                    mThreeStepLoading.setVisibility(View.VISIBLE);
                }else if(step == 3){
                    mTVThree.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mThreeStepLoading.setVisibility(View.GONE);
                    mThreeStepSuccess.setVisibility(View.VISIBLE);
                }
                break;
            case CONFIG_BLUE:
                if(step == 1){
                    mTVOne.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mOneStepLoading.setVisibility(View.GONE);
                    mOneStepSuccess.setVisibility(View.VISIBLE);

                    mCenterLineOne.setVisibility(View.VISIBLE);
                    mTVTwo.setTextColor(getResources().getColor(R.color.theme_normal));
                    mTwoStepLayout.setVisibility(View.VISIBLE);
                    mTwoStepLoading.setVisibility(View.VISIBLE);
                }else if(step == 2){
                    mTVTwo.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mTwoStepLoading.setVisibility(View.GONE);
                    mTwoStepSuccess.setVisibility(View.VISIBLE);

                    mCenterLineTwo.setVisibility(View.VISIBLE);

                    if(shouldQueryType()){
                        mTVQueryType.setTextColor(getResources().getColor(R.color.theme_normal));
                        mQueryTypeStepLayout.setVisibility(View.VISIBLE);
                        mQueryTypeStepLoading.setVisibility(View.VISIBLE);
                    }else{
                        mTVThree.setTextColor(getResources().getColor(R.color.theme_normal));
                        mThreeStepLayout.setVisibility(View.VISIBLE);
                        mThreeStepLoading.setVisibility(View.VISIBLE);
                    }

                    // The Bluetooth scan starts right after the rows are updated, using whatever
                    // blueResult stored, which may be null if that callback has not arrived yet.
                    startBlueDeviceScan(blueDevice);


                }else if(step == STEP_QUERY_TYPE){
                    mTVQueryType.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mQueryTypeStepLoading.setVisibility(View.GONE);
                    mQueryTypeStepSuccess.setVisibility(View.VISIBLE);

                    mCenterLineQueryType.setVisibility(View.VISIBLE);
                    mTVThree.setTextColor(getResources().getColor(R.color.theme_normal));
                    mThreeStepLayout.setVisibility(View.VISIBLE);
                    mThreeStepLoading.setVisibility(View.VISIBLE);
                }else if(step == 3){
                    mTVThree.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mThreeStepLoading.setVisibility(View.GONE);
                    mThreeStepSuccess.setVisibility(View.VISIBLE);
                }
                break;
            case CONFIG_FASTCON_SUB:
                // FASTCON_SUB has two rows: code 1 opens row two and code 3 finishes it. Code 2
                // and STEP_QUERY_TYPE do nothing in this mode.
                if(step == 1){
                    mOneStepLoading.setVisibility(View.GONE);
                    mOneStepSuccess.setVisibility(View.VISIBLE);
                    mTVOne.setTextColor(getResources().getColor(R.color.text_emphasis));

                    mCenterLineOne.setVisibility(View.VISIBLE);
                    mTVTwo.setTextColor(getResources().getColor(R.color.theme_normal));
                    mTwoStepLayout.setVisibility(View.VISIBLE);
                    mTwoStepLoading.setVisibility(View.VISIBLE);
                }else if(step == 3){
                    mTVTwo.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mTwoStepLoading.setVisibility(View.GONE);
                    mTwoStepSuccess.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only stores the result; nothing uses it until the SSID check succeeds or the user skips the
     * check.
     */
    @Override public void apResult(BLAPConfigResult result) {
        configResult = result;
    }

    @Override public void blueResult(BLDNADevice device) {
        blueDevice = device;
    }

    /**
     * Hands the devices found by smart config to SmartConfigDeviceListActivity, along with the
     * Wi-Fi info and the presenter's timeout, using the same extra keys this screen reads.
     */
    @Override
    public void smartConfigList(ArrayList<BLDNADevice> deviceList, ArrayList<ProductInfo> productList, int timeout) {
        Intent intent = new Intent(FindDeviceAddActivity.this, SmartConfigDeviceListActivity.class);
        intent.putExtra("INTENT_WIFI", mWifiInfo);
        intent.putParcelableArrayListExtra("INTENT_DEVICE", deviceList);
        intent.putParcelableArrayListExtra("mProductInfo", productList);
        intent.putExtra("INTENT_TIME_OUT", timeout);

        startActivity(intent);
    }

    /**
     * Lets the presenter get a Context through the view interface without holding the activity
     * type.
     */
    @Override public Context getContext() {
        return this;
    }

    @Override
    public void checkWifiSSidResult(final boolean isWifiSSidValid) {
        // Posted to the UI thread because it touches the dialog and mHasCheckSSid, which the
        // UI-thread callbacks also change.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BLLogUtils.d(TAG, "AP config checkssid: "+isWifiSSidValid);
                // Once mHasCheckSSid is set, later timer results are ignored, so a valid result
                // cannot start the device check twice and an invalid one cannot pop the dialog
                // after the check began.
                if(!mHasCheckSSid){
                    if(isWifiSSidValid){
                        // In the background, a valid result does nothing and the flag stays false,
                        // so a later timer result can still start the check once the app is back
                        // in front.
                        if(BLAppUtils.isAppForeground()){
                            startAPDeviceScan(configResult);
                        }
                    }else{
                        showWifiErrorDiglog();
                    }
                }

            }
        });
    }

    /**
     * Shows the Wi-Fi error dialog, building it only when none exists.
     */
    private void showWifiErrorDiglog() {

        // Skipped while finishing, because showing a dialog on a finishing activity can fail.
        if(isFinishing()){
            return;
        }

        // Reuses the existing dialog across repeated invalid results instead of stacking new ones.
        if(mWifiConnectDialog == null) {
            mWifiConnectDialog = BLAlertDialog
                    .Builder(this)
                    .setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_sure_phone_conncet_wifi, mWifiInfo.getSsid()))
                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                            new BLAlertDialog.OnBLDialogBtnListener() {
                                // Here cancel does not abort setup: through startAPDeviceScan it
                                // starts the device check anyway and closes the dialog.
                                @Override public void onClick(Button button) {
                                    // 跳过检查
                                    startAPDeviceScan(configResult);
                                }
                            }).setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_connect),
                            new BLAlertDialog.OnBLDialogBtnListener() {
                                // Opens the system Wi-Fi settings and stops the AP scan. The SSID
                                // timer is not destroyed and mHasCheckSSid stays false, so a later
                                // valid timer result still starts the device check.
                                @Override public void onClick(Button button) {
                                    // 自动跳转系统WiFi连接页面
                                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

                                    mAddProudctPresenter.stopScanApDevice();
                                }
                            });
        }
        // Prevents a second show of a dialog that is already on screen when invalid results
        // repeat.
        if(!mWifiConnectDialog.isShowing()) {
            mWifiConnectDialog.show();
        }
    }

    //开始AP配网扫描设备
    private void startAPDeviceScan(BLAPConfigResult deviceList){
        // Sets the flag first so that any timer result still in the UI queue is ignored, then
        // destroys the timer and drops the dialog before handing configResult to the presenter.
        mHasCheckSSid = true;
        mAddProudctPresenter.destoryCheckWifiSSidTimer();
        if(mWifiConnectDialog != null) {
            mWifiConnectDialog.dismiss();
            mWifiConnectDialog = null;
        }
        mAddProudctPresenter.checkApDevConfigSuccess(deviceList,this);
    }

    //蓝牙配网扫描设备
    private void startBlueDeviceScan(BLDNADevice deviceList){
        // Drops any leftover Wi-Fi dialog before the Bluetooth scan starts, using the same
        // null-after-dismiss rule as the AP path.
        if(mWifiConnectDialog != null) {
            mWifiConnectDialog.dismiss();
            mWifiConnectDialog = null;
        }
        mAddProudctPresenter.startScanBlueDevice(deviceList);
    }

    @Override public void addSuccess(BLDNADevice device, ProductInfo product) {

        // Every branch except SMART opens FindDeviceAddResultActivity with INTENT_VALUE true and
        // the device and product. FASTCON_SUB leaves out the Wi-Fi info, and the SMART branch
        // starts nothing.
        BLLogUtils.d(TAG, "addSuccess config type: "+mConfigType + BLJSON.toJSONString(device));
        Intent intent = new Intent();
        switch (mConfigType){
            case CONFIG_SMART:
                break;
            case CONFIG_AP:
                // The AP scan is stopped before leaving, so it does not keep running behind the
                // result page.
                mAddProudctPresenter.stopScanApDevice();
                intent.setClass(this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE",CONFIG_AP);
                intent.putExtra("INTENT_WIFI",mWifiInfo);
                intent.putExtra("INTENT_DEVICE",device);
                intent.putExtra("mProductInfo",product);
                intent.putExtra("INTENT_VALUE", true);
                startActivity(intent);
                BLLogUtils.w(TAG, "goto result page");
                break;
            case CONFIG_FASTCON:
                intent.setClass(this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE",CONFIG_FASTCON);
                intent.putExtra("INTENT_WIFI",mWifiInfo);
                intent.putExtra("INTENT_DEVICE",device);
                intent.putExtra("mProductInfo",product);
                intent.putExtra("INTENT_VALUE",true);
                startActivity(intent);
                break;
            case CONFIG_FASTCON_SUB:
                intent.setClass(this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE",CONFIG_FASTCON_SUB);
                intent.putExtra("INTENT_DEVICE",device);
                intent.putExtra("mProductInfo",product);
                intent.putExtra("INTENT_VALUE",true);
                startActivity(intent);
                break;
            case CONFIG_BLUE:
                intent.setClass(this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE",CONFIG_BLUE);
                intent.putExtra("INTENT_WIFI",mWifiInfo);
                intent.putExtra("INTENT_DEVICE",device);
                intent.putExtra("mProductInfo",product);
                intent.putExtra("INTENT_VALUE",true);
                startActivity(intent);
                break;
            default:

                break;
        }
    }

    /**
     * Opens the result page with INTENT_VALUE false and no device or product. Smart config is
     * cancelled and the AP scan is stopped first; AP and FASTCON_SUB do not pass Wi-Fi info.
     */
    @Override public void addFail() {
        Intent intent = new Intent();
        switch (mConfigType){
            case CONFIG_SMART:
                //停止SmartConfig
                mAddProudctPresenter.cancelSmartConfig();

                intent.setClass(this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE",CONFIG_SMART);
                intent.putExtra("INTENT_WIFI",mWifiInfo);
                intent.putExtra("INTENT_VALUE",false);
                startActivity(intent);
                break;
            case CONFIG_AP:
                mAddProudctPresenter.stopScanApDevice();
                intent.setClass(this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE",CONFIG_AP);
                intent.putExtra("INTENT_VALUE",false);
                startActivity(intent);
                BLLogUtils.w(TAG, "addFail, goto result page");
                break;
            case CONFIG_FASTCON:
                intent.setClass(this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE",CONFIG_FASTCON);
                intent.putExtra("INTENT_WIFI",mWifiInfo);
                intent.putExtra("INTENT_VALUE",false);
                startActivity(intent);
                break;
            case CONFIG_FASTCON_SUB:
                intent.setClass(this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE",CONFIG_FASTCON_SUB);
                intent.putExtra("INTENT_VALUE",false);
                startActivity(intent);
                break;
            case CONFIG_BLUE:
                intent.setClass(this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE",CONFIG_BLUE);
                intent.putExtra("INTENT_WIFI",mWifiInfo);
                intent.putExtra("INTENT_VALUE",false);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Opens ProductInfoNotReleaseActivity without finishing this screen or stopping setup.
     */
    @Override public void productInfoNotRelease() {
        Intent intent = new Intent(this, ProductInfoNotReleaseActivity.class);
        startActivity(intent);
    }

    /**
     * 是否需要查询设备类型
     */
    private boolean shouldQueryType() {
        // Asks the presenter every time rather than caching the answer, so steps 2 of AP and
        // Bluetooth setup use the value it holds at that moment.
        return mAddProudctPresenter.shouldQueryType();
    }
}
