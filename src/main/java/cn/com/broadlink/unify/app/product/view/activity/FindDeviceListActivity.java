/*
 * Lists devices found on the local network and lets the user pick one, then hands the pick to
 * FindDeviceListPresenter. The to...Activity methods here open the screen for each device kind.
 * The list starts from intent extras and is replaced through notifyProductDataChanged while the
 * probe listener registered in onCreate is active; onDestroy removes that listener. The adapter
 * keeps the selected position: the next button reads it, and a list update re-maps it by device
 * id.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceListPresenter;
import cn.com.broadlink.unify.app.product.view.IFindDeviceListMvpView;
import cn.com.broadlink.unify.app.product.view.adapter.ProbeDeviceListAdpter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;

/**
 * The devices found on the LAN that are not in a home yet. The picked one is added the way its
 * kind needs: Wi-Fi device or sub-device straight to a room, fastcon device through the config
 * screen. The list follows the probe while the screen is open.
 */
@Route(path = "/product/addlist")
public class FindDeviceListActivity extends TitleActivity implements IFindDeviceListMvpView, ProbeDeviceListAdpter.DeviceProducProvider {

    /**
     * Attached in onCreate. In onDestroy the probe listener is removed first, then the view is
     * detached.
     */
    public FindDeviceListPresenter mFindDeviceListPresenter;

    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_device_discover_add_devices_tips)
    private TextView mTVHint;

    @BLViewInject(id = R.id.rv_device)
    private RecyclerView mRVDevice;

    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_roomset_join_the_room)
    private TextView mBtnNext;

    @BLViewInject(id = R.id.tv_skip, textKey = R.string.common_roomset_none_my_devices)
    private TextView mTVSkip;

    /**
     * Entries are read as BLDNADevice or FastconEndpointInfo by did(). The adapter shares this
     * same list object, so it is cleared and refilled, never replaced.
     */
    private List<Parcelable> mDeviceList = new ArrayList<>();

    private ProbeDeviceListAdpter mAdapter;

    private BLProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_find_device_list);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_discover_add_devices));
        setBackVisible();
        mFindDeviceListPresenter.attachView(this);
        initData();
        initView();
        setListener();
        mFindDeviceListPresenter.registerProbeDeviceListener(true);
    }

    private void initData() {
        // Three sources are tried in order: a parcelable list under INTENT_ARRAY, a parcelable
        // list under deviceList, then a JSON string under deviceList. The first one present is
        // used.
        ArrayList<Parcelable> list = getIntent().getParcelableArrayListExtra("INTENT_ARRAY");
        if (list == null) {
            list = getIntent().getParcelableArrayListExtra("deviceList");
        }
        if (list != null) {
            mDeviceList.addAll(list);
        } else if (getIntent().getStringExtra("deviceList") != null) {
            // A web panel hands its devices over as a JSON array.
            mDeviceList.addAll(JSON.parseArray(getIntent().getStringExtra("deviceList"), BLDNADevice.class));
        }
    }

    private void initView() {
        mAdapter = new ProbeDeviceListAdpter(mDeviceList, this);
        mRVDevice.setLayoutManager(new LinearLayoutManager(this));
        mRVDevice.setAdapter(mAdapter);
        // Hidden until a device is picked, since its text depends on the kind of device chosen.
        mBtnNext.setVisibility(View.GONE);
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The selection is stored before the presenter is asked for the button text, and
                // the button is shown only after that.
                mAdapter.setSelectPostion(position);
                Parcelable device = mDeviceList.get(position);
                // A sub-device is a BLDNADevice with a non-empty parent did. A FastconEndpointInfo
                // is never counted as one here.
                boolean isSubDev = device instanceof BLDNADevice && !TextUtils.isEmpty(((BLDNADevice) device).getpDid());
                mFindDeviceListPresenter.setNextButtonText(device, isSubDev);
                mBtnNext.setVisibility(View.VISIBLE);
            }
        });
        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                int position = mAdapter.getSelectPostion();
                // The bounds check covers a selection of -1, or one left past the end after the
                // list shrank.
                if (position >= 0 && position < mDeviceList.size()) {
                    mFindDeviceListPresenter.toAddDevice(mDeviceList.get(position));
                }
            }
        });
        mTVSkip.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mFindDeviceListPresenter.toConfigActivity();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops later probe results from calling back into this destroyed
        // screen.
        mFindDeviceListPresenter.removeProbeDeviceListener();
        mFindDeviceListPresenter.detachView();
    }

    @Override
    public ProductInfo productInfo(String pid) {
        // Lets the adapter look up a product by pid through the presenter.
        return mFindDeviceListPresenter.productInfo(pid);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BLProgressDialog progressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = BLProgressDialog.createDialog(this);
        }
        return mProgressDialog;
    }

    /**
     * A null list means only product info arrived; the shown devices stay. A new list keeps the
     * picked device picked while it is still listed.
     */
    @Override
    public void notifyProductDataChanged(ArrayList<Parcelable> productListParcelable) {
        if (productListParcelable != null) {
            // Example: with B picked at position 1 of [A, B, C], a new list [B, C] finds B at 0,
            // so the selection becomes 0 and the button stays. If B is gone, picked stays -1 and
            // the button hides.
            int picked = mAdapter.getSelectPostion();
            String did = picked >= 0 && picked < mDeviceList.size() ? did(mDeviceList.get(picked)) : null;
            mDeviceList.clear();
            mDeviceList.addAll(productListParcelable);
            picked = -1;
            // The loop runs only when a did was saved. If two entries share that did, the last
            // match wins.
            for (int i = 0; did != null && i < mDeviceList.size(); i++) {
                if (did.equals(did(mDeviceList.get(i)))) {
                    picked = i;
                }
            }
            mAdapter.setSelectPostion(picked);
            mBtnNext.setVisibility(picked >= 0 ? View.VISIBLE : View.GONE);
        }
        // Runs on both paths, so a product-only update with a null list still redraws the rows.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Entries of any other type, or with no did, give null and so can never keep the selection.
     */
    private static String did(Parcelable device) {
        if (device instanceof FastconEndpointInfo) {
            return ((FastconEndpointInfo) device).getDid();
        }
        return device instanceof BLDNADevice ? ((BLDNADevice) device).getDid() : null;
    }

    /**
     * Devices that need a home picked first (the button then reads "add to home") go to the home
     * list; the others straight to the room list of the current home.
     */
    @Override
    public void toAddWiFiDeviceActivity(BLDNADevice mLocalNetworkDevice, ProductInfo mProductInfo) {
        // The destination depends on the button's shown text matching the localized
        // common_device_discover_add_to_home string exactly. Any other text set through
        // setNextButtonText leads to the room list.
        boolean chooseHome = mBtnNext.getText().toString().equals(BLMultiResourceFactory.text(R.string.common_device_discover_add_to_home));
        Intent intent = new Intent(this, chooseHome ? FindDeviceChooseHomeActivity.class : FindDeviceChooseRoomActivity.class);
        intent.putExtra("INTENT_DEVICE", (Parcelable) mLocalNetworkDevice);
        intent.putExtra("mProductInfo", mProductInfo);
        startActivity(intent);
    }

    @Override
    public void toAddSubDeviceActivity(BLDNADevice mLocalNetworkDevice, ProductInfo mProductInfo) {
        // Sub-devices skip the home choice and go to the room list, which then falls back to the
        // cached current home.
        Intent intent = new Intent(this, FindDeviceChooseRoomActivity.class);
        intent.putExtra("INTENT_DEVICE", (Parcelable) mLocalNetworkDevice);
        intent.putExtra("mProductInfo", mProductInfo);
        startActivity(intent);
    }

    @Override
    public void toAddFastconDeviceActivity(BLDNADevice mLocalNetworkDevice, ProductInfo mProductInfo) {
        // Fastcon devices go through FindDeviceAddActivity with a config type that selects its
        // flow.
        toFindDeviceAdd(FindDeviceAddActivity.CONFIG_FASTCON, mLocalNetworkDevice, mProductInfo);
    }

    @Override
    public void toAddFastconSubDeviceActivity(BLDNADevice mLocalNetworkDevice, ProductInfo mProductInfo) {
        toFindDeviceAdd(FindDeviceAddActivity.CONFIG_FASTCON_SUB, mLocalNetworkDevice, mProductInfo);
    }

    /**
     * Shared by both fastcon paths; only the config type differs between them.
     */
    private void toFindDeviceAdd(int configType, BLDNADevice device, ProductInfo productInfo) {
        Intent intent = new Intent(this, FindDeviceAddActivity.class);
        intent.putExtra("INTENT_CONFIG_TYPE", configType);
        intent.putExtra("INTENT_DEVICE", (Parcelable) device);
        intent.putExtra("mProductInfo", productInfo);
        startActivity(intent);
    }

    @Override
    public void setNextButtonText(String nextButtonText) {
        // toAddWiFiDeviceActivity reads this text back later to choose its destination.
        mBtnNext.setText(nextButtonText);
    }

    @Override
    public void toAPConfig() {
        startActivity(new Intent(this, AddDeviceGuide2Activity.class));
    }

    @Override
    public void toSmartConfig() {
        startActivity(new Intent(this, AddDeviceGuide1Activity.class));
    }
}
