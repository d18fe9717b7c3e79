/*
 * Shows the members a device is shared with, and lets the owner share it again or revoke a member.
 * On creation the activity reads the device from the intent, wires the list and listeners, and
 * starts a pull-to-refresh. The refresh handler asks the presenter for members, and the presenter
 * reports back through loadUserInfoSuccess, loadUserInfoFail or userInfoEmpty. Each of these shows
 * one of the list, the error panel or the empty text, and ends the refresh animation. Revoking a
 * member goes through a confirmation dialog to the presenter, which reports back through
 * removeUserSuccess. The member list is a single ArrayList owned here and handed to the adapter,
 * so it is changed in place and then followed by notifyDataSetChanged.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler;
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.adapter.DeviceMemberAdapter;
import cn.com.broadlink.unify.app.device.presenter.DeviceSharePresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceShareView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

public class DeviceShareActivity extends TitleActivity implements IDeviceShareView {

    @BLViewInject(id = R.id.tv_share_title, textKey = R.string.common_device_share1)
    private TextView mTVShareTitle;
    @BLViewInject(id = R.id.tv_share_hint, textKey = R.string.common_device_share_control)
    private TextView mTVShareHint;
    @BLViewInject(id = R.id.rl_share)
    private RelativeLayout mRLShare;
    @BLViewInject(id = R.id.tv_share_data_hint, textKey = R.string.common_device_shared_member)
    private TextView mTVShareDataHint;
    @BLViewInject(id = R.id.rv_data)
    private RecyclerView mRVData;
    @BLViewInject(id = R.id.pull_refresh_view)
    private PtrClassicRefreshLayout mPtrClassicRefreshLayout;
    @BLViewInject(id = R.id.ll_error)
    private LinearLayout mLLError;
    @BLViewInject(id = R.id.tv_error, textKey = R.string.common_general_network_error)
    private TextView mTVError;
    @BLViewInject(id = R.id.btn_reload, textKey = R.string.common_general_button_reload)
    private Button mBtnReload;
    @BLViewInject(id = R.id.tv_empty, textKey = R.string.common_device_shared_member_no)
    private TextView mTVEmpty;
    /**
     * Public so the members injector can assign it; it stays null until AndroidInjection.inject
     * runs in onCreate.
     */
    public DeviceSharePresenter    mDeviceSharePresenter;
    private DeviceMemberAdapter    mAdapter;
    private BLEndpointInfo         mEndpointInfo;
    /**
     * The adapter keeps this same instance, so it is never reassigned; every update clears or
     * removes entries in place.
     */
    private List<BLGetUserInfoResult.UserInfo> mUserInfoList = new ArrayList<BLGetUserInfoResult.UserInfo>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_share);
        // Must come before attachView on the next step, because the presenter field is filled only
        // by injection.
        AndroidInjection.inject(this);

        // Attached before the first refresh, so the presenter has a view to call back into once
        // the member list arrives.
        mDeviceSharePresenter.attachView(this);

        initData();

        initView();

        setListener();

        // Fires the handler set in setListener, which makes the first load; it has to run after
        // setListener or there would be no handler yet.
        mPtrClassicRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this activity once it has been
        // destroyed.
        mDeviceSharePresenter.detachView();
    }

    private void initData() {
        // Every later handler reads the endpoint id, gateway id or name from this object, so
        // callers must pass it under "INTENT_DEVICE".
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
    }

    private void initView() {
        setBackBlackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_device_share));
        // Binds the adapter to mUserInfoList itself, not a copy; this is why the callbacks below
        // mutate that list instead of replacing it.
        mAdapter = new DeviceMemberAdapter(this, mUserInfoList);
        mRVData.setLayoutManager(new LinearLayoutManager(this));
        mRVData.setAdapter(mAdapter);
        mPtrClassicRefreshLayout.getHeader().setStyle(R.mipmap.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal),
                getResources().getDrawable(R.drawable.animated_progress_style_blue));
    }

    private void setListener() {

        mRLShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // When the device has sub-devices, a confirmation dialog comes before the QR share
                // page; otherwise the page opens at once.
                boolean haveSubDev = mDeviceSharePresenter.haveSubDev(mEndpointInfo.getEndpointId());
                if (haveSubDev) {
                    BLAlertDialog.Builder(DeviceShareActivity.this).setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_share_gateway_confirm)).setConfimButton
                            (BLMultiResourceFactory.text(R.string.common_general_continue), new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button button) {
                                    toShareInfoActivity();
                                }
                            }).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).show();
                } else {
                    toShareInfoActivity();
                }
            }
        });

        mPtrClassicRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Hides any earlier error panel as the reload starts; the list or empty view is
                // chosen again by whichever presenter callback follows.
                mLLError.setVisibility(View.GONE);
                mDeviceSharePresenter.getUserInfoList(mEndpointInfo.getEndpointId());
            }
        });

        mAdapter.setOnDeleteListener(new DeviceMemberAdapter.OnDeleteListener() {
            @Override
            public void onDelete(final BLGetUserInfoResult.UserInfo userInfo) {
                // The prompt is filled with the member's nickname and the device's friendly name.
                BLAlertDialog.Builder(DeviceShareActivity.this).setMessage(BLMultiResourceFactory.text(R.string.common_device_shared_member_remove_note, userInfo.getNickname(), mEndpointInfo.getFriendlyName())).
                        setConfimButton(BLMultiResourceFactory.text(R.string.common_device_shared_member_remove), new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                // Only the request is sent here; the member is removed from the
                                // list in removeUserSuccess, after the presenter reports success.
                                mDeviceSharePresenter.delShare(mEndpointInfo.getEndpointId(), mEndpointInfo.getGatewayId(), userInfo.getUserid());
                            }
                        }).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).show();
            }
        });

        mBtnReload.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Reload follows the same path as a manual pull, through onRefreshBegin.
                mPtrClassicRefreshLayout.autoRefresh();
            }
        });

    }

    private void toShareInfoActivity() {
        Intent intent = new Intent(DeviceShareActivity.this, DeviceQrCodeShareActivity.class);
        // Passes the same endpoint under the same "INTENT_DEVICE" key this activity was started
        // with.
        intent.putExtra("INTENT_DEVICE", mEndpointInfo);
        startActivity(intent);
    }

    @Override
    public void loadUserInfoSuccess(List<BLGetUserInfoResult.UserInfo> userInfoList) {
        mRVData.setVisibility(View.VISIBLE);
        mLLError.setVisibility(View.GONE);
        mTVEmpty.setVisibility(View.GONE);
        // The refresh is ended before the data swap; clear plus addAll keeps the adapter's
        // reference valid.
        mPtrClassicRefreshLayout.refreshComplete();
        mUserInfoList.clear();
        mUserInfoList.addAll(userInfoList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadUserInfoFail() {
        mRVData.setVisibility(View.GONE);
        mLLError.setVisibility(View.VISIBLE);
        mTVEmpty.setVisibility(View.GONE);
        // The previous list contents are left as they were; only visibility changes.
        mPtrClassicRefreshLayout.refreshComplete();
    }

    @Override
    public void userInfoEmpty() {
        mRVData.setVisibility(View.GONE);
        mLLError.setVisibility(View.GONE);
        mTVEmpty.setVisibility(View.VISIBLE);
        mPtrClassicRefreshLayout.refreshComplete();
    }

    @Override
    public void removeUserSuccess(String userId) {
        // Removes only the first entry whose user id matches. The break is required: removing from
        // the list during an enhanced for loop would throw ConcurrentModificationException on the
        // next iteration.
        for (BLGetUserInfoResult.UserInfo userInfo : mUserInfoList) {
            if (userInfo.getUserid().equals(userId)) {
                mUserInfoList.remove(userInfo);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
        // If the last member was just removed, switch to the empty state. No refreshComplete is
        // needed, since no refresh is running here.
        if (mUserInfoList.size() == 0) {
            mRVData.setVisibility(View.GONE);
            mLLError.setVisibility(View.GONE);
            mTVEmpty.setVisibility(View.VISIBLE);
        }
    }

}
