/*
 * Shows one room's devices, or the family-wide list, and passes power control on to
 * HomeEndpointListPresenter. The presenter fills mEndpointList through onEndpointListSuccess and
 * asks for redraws through notifyEndpointStatusChanged; both only refresh the adapter. The list
 * loads on each resume and each time the page becomes visible. Status updates start on resume only
 * for the page whose id matches the static HomeEndpointListPresenter.mRoomID, which the visible
 * page sets. Row switches go through a code check in onControl before any command is sent.
 */
package cn.com.broadlink.unify.app.main.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.adapter.HomeDeviceListRcvAdapter;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper;
import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;
import cn.com.broadlink.unify.app.main.common.data.EventOneKeyControl;
import cn.com.broadlink.unify.app.main.presenter.DeviceGroupHelper;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListPresenter;
import cn.com.broadlink.unify.app.main.view.IHomeEndpointListView;
import cn.com.broadlink.unify.common.BLVibratorUtils;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.ui.widget.BLAppMarketDialog;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home page device list of one room, or of the whole family ("ID_ALL_DEVICE", with the room
 * shown in each row and groups when group display is on). Taps open the device page; the row
 * switch toggles power.
 */
public class HomepageDevFragment extends HomeDevBaseFragment implements IHomeEndpointListView {

    /**
     * The presenter behind all list callbacks; attached in onViewCreated and detached in
     * onDestroy.
     */
    public HomeEndpointListPresenter mHomeEndpointListEditPresenter;
    public BLEndpointDataManager     mBLEndpointDataManager;
    public BLRoomDataManager         mRoomDataManager;

    /**
     * A mixed list of BLEndpointInfo rows and other row types; the tap handler checks the type
     * before it navigates.
     */
    private List<Object>             mEndpointList = new ArrayList<>();
    private HomeDeviceListRcvAdapter mHomepageDeviceListAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
        // Registered on attach and unregistered in onDestroy, so EventOneKeyControl can arrive
        // before the view and adapter exist; onEvent checks the adapter for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHomeEndpointListEditPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHomeEndpointListEditPresenter.attachView(this);
        mLvDeviceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The last argument is true only when mRoomInfoID is "ID_ALL_DEVICE"; calling equals on
        // the literal also handles a null room id.
        mHomepageDeviceListAdapter = new HomeDeviceListRcvAdapter(mEndpointList, mBLEndpointDataManager, mRoomDataManager,
                "ID_ALL_DEVICE".equals(mRoomInfoID));
        mLvDeviceList.setAdapter(mHomepageDeviceListAdapter);
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, whether or not this page is the one shown.
        mHomeEndpointListEditPresenter.initEndpointInfoList(mRoomInfoID);
        // Only the page whose id matches the last visible room restarts status updates, and
        // isEmpty guards a null id. For example, with pages "r1" and "r2" and mRoomID "r2", only
        // "r2" registers.
        if (!TextUtils.isEmpty(mRoomInfoID) && mRoomInfoID.equals(HomeEndpointListPresenter.mRoomID)) {
            mHomeEndpointListEditPresenter.registerEndpointListStatusListener();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Records this page as current in a static field shared by every page, which onResume
            // compares against.
            HomeEndpointListPresenter.mRoomID = mRoomInfoID;
            mHomeEndpointListEditPresenter.initEndpointInfoList(mRoomInfoID);
            mHomeEndpointListEditPresenter.registerEndpointListStatusListener();
        } else {
            // A hidden page tells the presenter it is no longer shown.
            mHomeEndpointListEditPresenter.onFragmentInVisible();
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false before the view is bound, so callers may ask at any time.
        return mLvDeviceList != null && mLvDeviceList.canScrollVertically(direction);
    }

    @Subscribe
    public void onEvent(EventOneKeyControl event) {
        // Redraws from the current list only; nothing is reloaded.
        if (mHomepageDeviceListAdapter != null) {
            mHomepageDeviceListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEndpointListSuccess(List<Object> endpointInfoList) {
        // Refilled in place because the adapter was built on this list instance.
        mEndpointList.clear();
        mEndpointList.addAll(endpointInfoList);
        if (mHomepageDeviceListAdapter != null) {
            mHomepageDeviceListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyEndpointStatusChanged() {
        if (mHomepageDeviceListAdapter != null) {
            mHomepageDeviceListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(getActivity());
    }

    @Override
    public void showMarketDialog() {
        // Skipped unless the fragment is resumed, so a page in the background does not open the
        // dialog.
        if (isResumed()) {
            BLAppMarketDialog.triggerMarket(getActivity());
        }
    }

    private void setListener() {
        mHomepageDeviceListAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Rows of other types ignore taps.
                if (mEndpointList.get(position) instanceof BLEndpointInfo) {
                    new IntoDeviceMainPageHelper(getActivity()).navigation(mEndpointList.get(position));
                }
            }
        });
        mHomepageDeviceListAdapter.setOnEndpointStatusControlListener(new HomeDeviceListRcvAdapter.OnEndpointStatusControlListener() {
            @Override
            public void onAllControl(DeviceGroupInfo groupInfo, int batchControlPwr) {
                // Picks the group's members from the full endpoint cache, then sends the same
                // power value to all of them.
                List<BLEndpointInfo> devices = DeviceGroupHelper.getInstance().groupDeviceList(mBLEndpointDataManager.endpointCacheList(), groupInfo);
                mHomeEndpointListEditPresenter.devicePwrAllControl(devices, batchControlPwr);
            }

            @Override
            public void onControl(BLEndpointInfo endpoint, int intPwr) {
                // Same codes as the shared-device page: -1 opens the device, 1001 is the child lock.
                if (intPwr == -1) {
                    new IntoDeviceMainPageHelper(getActivity()).navigation(endpoint);
                } else if (intPwr == HomeDeviceListRcvAdapter.NOTIFY_CHILD_LOCK) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_mainpage_chilldlock_tip));
                } else {
                    // Vibration is a user setting and is checked on each tap.
                    if (APPSettingConfig.info().getVibrateStatus()) {
                        BLVibratorUtils.vibrator(getContext());
                    }
                    // Devices whose product id is in getRmPids go through devicePowerControl
                    // without the requested value; all other devices get devicePwrControl with
                    // intPwr.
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
