/*
 * Shows the devices of one room as shared devices in a vertical list, and turns taps into
 * navigation or power commands. Dagger injection and EventBus registration happen in onAttach. The
 * presenter is attached and the adapter built in onViewCreated, and the presenter reloads the
 * room's list on resume and whenever the page becomes visible. The presenter reports back through
 * onEndpointListSuccess and notifyEndpointStatusChanged, and a one-key control event also
 * refreshes the list. HomeEndpointListPresenter.mRoomID is static and shared by every instance; it
 * records which room's page last became visible.
 */
package cn.com.broadlink.unify.app.main.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.adapter.HomeDeviceListRcvAdapter;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper;
import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;
import cn.com.broadlink.unify.app.main.common.data.EventOneKeyControl;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListPresenter;
import cn.com.broadlink.unify.app.main.view.IHomeEndpointListView;
import cn.com.broadlink.unify.common.BLVibratorUtils;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.ui.widget.BLAppMarketDialog;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomepageShareDevFragment extends HomeDevBaseFragment implements IHomeEndpointListView {

    /**
     * These three fields are public so the members injector can assign them, and they are filled
     * in onAttach before onViewCreated first reads them.
     */
    public HomeEndpointListPresenter mHomeEndpointListEditPresenter;
    public BLEndpointDataManager mBLEndpointDataManager;
    public BLRoomDataManager     mRoomDataManager;
    /**
     * This is the single list the adapter is built on; it is refilled in place and never replaced,
     * so the adapter and the click handlers see the same items at the same positions.
     */
    private List<Object>               mEndpointList = new ArrayList<>();
    private HomeDeviceListRcvAdapter mHomepageDeviceListAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first, because the presenter and data managers are used as soon as
        // the view exists.
        AndroidSupportInjection.inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BLLogUtils.i("onDestroy roomId:" + mRoomInfoID);
        mHomeEndpointListEditPresenter.detachView();
        mHomepageDeviceListAdapter.notifyDataSetChanged();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean canScrollVertically(int i) {
        // Returns false while the list view does not exist, so a container asking before the view
        // is built gets no scrolling.
        return mLvDeviceList != null && mLvDeviceList.canScrollVertically(i);
    }

    @Override
    public void notifyEndpointStatusChanged() {
        mHomepageDeviceListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before onResume asks it to load. initView must run before
        // setListener, because the listeners go on the adapter that initView creates.
        mHomeEndpointListEditPresenter.attachView(this);
        initView();
        setListener();
        mHomepageDeviceListAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(EventOneKeyControl event) {
        mHomepageDeviceListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEndpointListSuccess(List<Object> endpointInfoList) {
        // Clearing and re-adding keeps the adapter's list reference intact; an empty result leaves
        // the list empty.
        mEndpointList.clear();
        mEndpointList.addAll(endpointInfoList);
        mHomepageDeviceListAdapter.notifyDataSetChanged();
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Each call creates a new dialog rather than reusing one.
        return BLProgressDialog.createDialog(getActivity());
    }

    @Override
    public void showMarketDialog() {
        // The market dialog is shown only while the fragment is resumed, so calls that arrive
        // while it is in the background are dropped.
        if(isResumed()) {
            BLAppMarketDialog.triggerMarket(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mHomeEndpointListEditPresenter.initEndpointInfoList(mRoomInfoID);
        BLLogUtils.i("Homepage onResume:" + mRoomInfoID);
        // Every resumed page reloads its own room. Only the page whose room equals the shared
        // mRoomID, which is the last one made visible, registers the status listener, and an empty
        // room id never registers.
        if (!TextUtils.isEmpty(mRoomInfoID) && mRoomInfoID.equals(HomeEndpointListPresenter.mRoomID)) {
            mHomeEndpointListEditPresenter.registerEndpointListStatusListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BLLogUtils.i("Homepage onPause:" + mRoomInfoID);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        if (isVisible) {
            BLLogUtils.i("Homepage onFragmentVisibleChange:" + mRoomInfoID);
            // Writing this room into the shared static field first makes the later onResume check
            // pass for this page only.
            HomeEndpointListPresenter.mRoomID = mRoomInfoID;
            mHomeEndpointListEditPresenter.initEndpointInfoList(HomeEndpointListPresenter.mRoomID);
            mHomeEndpointListEditPresenter.registerEndpointListStatusListener();
        } else {
            mHomeEndpointListEditPresenter.onFragmentInVisible();
        }
    }

    private void initView() {
        mLvDeviceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHomepageDeviceListAdapter = new HomeDeviceListRcvAdapter(mEndpointList, mBLEndpointDataManager, mRoomDataManager, false);
        mLvDeviceList.setAdapter(mHomepageDeviceListAdapter);
    }

    private void setListener() {
        mHomepageDeviceListAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                IntoDeviceMainPageHelper helper = new IntoDeviceMainPageHelper(getActivity());
                // The position indexes mEndpointList directly, which holds exactly the items the
                // adapter displays.
                helper.navigation(mEndpointList.get(position), DeviceModeConfig.DeviceType.SHARED);
            }
        });
        mHomepageDeviceListAdapter.setOnEndpointStatusControlListener(new HomeDeviceListRcvAdapter.OnEndpointStatusControlListener() {

            @Override
            public void onAllControl(DeviceGroupInfo groupInfo, int batchControlPwr) {
            }

            @Override
            public void onControl(BLEndpointInfo endpoint, int intPwr) {
                // A value of -1 opens the device's own page instead of sending a command, and 1001
                // only shows a tip toast. Any other value is treated as a power command.
                if (intPwr == -1) {
                    IntoDeviceMainPageHelper helper = new IntoDeviceMainPageHelper(getActivity());
                    helper.navigation(endpoint);
                } else if (intPwr == 1001) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_mainpage_chilldlock_tip));
                } else {
                    // The vibration comes before the command is sent, and only when the app
                    // setting enables it.
                    if (APPSettingConfig.info().getVibrateStatus()) {
                        BLVibratorUtils.vibrator(getContext());
                    }
                    // For products in the adapter's getRmPids list, the presenter gets only the
                    // endpoint; for all other products, the requested intPwr is passed on.
                    if (mHomepageDeviceListAdapter.getRmPids(getContext()).contains(endpoint.getProductId())) {
                        mHomeEndpointListEditPresenter.devicePowerControl(endpoint);
                    } else {
                        mHomeEndpointListEditPresenter.devicePwrControl(endpoint, intPwr);
                    }
                }
            }
        });
    }

}
