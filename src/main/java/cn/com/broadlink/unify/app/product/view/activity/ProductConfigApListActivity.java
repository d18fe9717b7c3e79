/*
 * Shows the SSIDs the device reports while the phone is on its hotspot. It sends the chosen SSID,
 * or null for manual entry, to the SSID input screen. ProductConfigApListPrestener is built here
 * and runs a scan timer from onResume to onPause. It reports through showProgressBar and
 * onConfigApListFound, both of which use runOnUiThread before touching views.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.broadlink.sdk.data.controller.BLAPInfo;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.presenter.ProductConfigApListPrestener;
import cn.com.broadlink.unify.app.product.view.IProductConfigApListMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi networks the device sees while the phone is on its hotspot. The picked one (or one
 * typed in) is the network the device joins.
 */
public class ProductConfigApListActivity extends TitleActivity implements IProductConfigApListMvpView {

    @BLViewInject(id = R.id.tv_wifi_info_title, textKey = R.string.common_device_congfig_wich_wifi_connect)
    private TextView mTVTitle;

    @BLViewInject(id = R.id.pb_scan)
    private ProgressBar mPBScan;

    @BLViewInject(id = R.id.lv_ap)
    private ListView mLVAp;

    @BLViewInject(id = R.id.tv_error, textKey = R.string.common_device_scan_ap_unable)
    private TextView mTVError;

    @BLViewInject(id = R.id.tv_input_ssid, textKey = R.string.common_device_congfig_connot_fine_ssid)
    private TextView mTVInputSsid;

    private ProductConfigApListPrestener mPresenter;

    /**
     * Backs the adapter directly and is refilled in place on each non-empty scan result.
     */
    private List<String> mSsidList = new ArrayList<>();

    private ArrayAdapter<String> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_config_ap_list);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_configure_ap_ap_config));
        setBackVisible();
        // Created here rather than injected. attachView must follow before onResume starts the
        // timer.
        mPresenter = new ProductConfigApListPrestener(this);
        mPresenter.attachView(this);
        mAdapter = new ArrayAdapter<>(this, R.layout.item_product_text, R.id.tv_name, mSsidList);
        mLVAp.setAdapter(mAdapter);
        setListener();
    }

    private void setListener() {
        mLVAp.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                toInputSsid(mSsidList.get(position));
            }
        });
        mTVInputSsid.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Passes null as INTENT_WIFI_SSID when the user wants to type a network that is
                // not listed.
                toInputSsid(null);
            }
        });
    }

    private void toInputSsid(String ssid) {
        Intent intent = new Intent(this, ApConfigInputConnectSSIDActivity.class);
        intent.putExtra("INTENT_WIFI_SSID", ssid);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning runs only while the screen is in front. onPause stops the timer, so no scans
        // run while it is hidden.
        mPresenter.startScanAPTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopScanAPTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void showProgressBar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPBScan.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onConfigApListFound(final List<BLAPInfo> list, final int status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPBScan.setVisibility(View.GONE);
                // A timeout shows the error and keeps whatever SSIDs were shown before.
                if (status == ProductConfigApListPrestener.ERROR_TIMOOUT) {
                    mTVError.setVisibility(View.VISIBLE);
                    return;
                }
                // A null or empty list without a timeout changes nothing: the old SSIDs and the
                // error state stay.
                if (list != null && !list.isEmpty()) {
                    mTVError.setVisibility(View.GONE);
                    mSsidList.clear();
                    // One row per reported AP, in the order given, so a repeated SSID appears
                    // twice.
                    for (BLAPInfo apInfo : list) {
                        mSsidList.add(apInfo.getSsid());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
