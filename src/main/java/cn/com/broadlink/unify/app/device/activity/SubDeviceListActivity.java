/*
 * Lists a gateway's sub-devices. Each onResume asks SubDeviceListPresenter for the list of the
 * gateway in INTENT_DEVICE. onSubDeviceList then fills two parallel lists, the endpoints and their
 * display labels, with one entry per device at the same position. The ArrayAdapter shows the
 * labels, and a tap uses the position to find the endpoint and open its page by id.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.common.ConstantsDevice;
import cn.com.broadlink.unify.app.device.presenter.SubDeviceListPresenter;
import cn.com.broadlink.unify.app.device.view.ISubDeviceListView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub-devices of a gateway (INTENT_DEVICE), each with its room; a tap opens its control page.
 */
public class SubDeviceListActivity extends TitleActivity implements ISubDeviceListView {

    public BLRoomDataManager mRoomDataManger;
    public SubDeviceListPresenter mSubDeviceListPresenter;

    @BLViewInject(id = R.id.lv_sub_device)
    private ListView mLVSubDevice;
    @BLViewInject(id = R.id.tv_empty, textKey = R.string.device_sub_device_empty)
    private TextView mTVEmpty;

    private BLEndpointInfo mGatewayInfo;
    /**
     * mSubDeviceList and mItems must stay index-aligned, because the click handler reads
     * mSubDeviceList at the position tapped in the list built from mItems.
     */
    private final List<BLEndpointInfo> mSubDeviceList = new ArrayList<>();
    private final List<String> mItems = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_sub_device_list);
        setTitle(BLMultiResourceFactory.text(R.string.device_attr_sub_devices));
        setBackBlackVisible();
        mSubDeviceListPresenter.attachView(this);
        mGatewayInfo = getIntent().getParcelableExtra(ConstantsDevice.INTENT_DEVICE);
        // The adapter holds mItems itself, so later changes are made to that list in place and
        // then announced with notifyDataSetChanged, not by building a new adapter.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mItems);
        mLVSubDevice.setAdapter(mAdapter);
        mLVSubDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Routes to /device/h5 with only the did, so DeviceH5Activity looks the sub-device
                // up itself.
                ARouter.getInstance().build("/device/h5").withString("did", mSubDeviceList.get(position).getEndpointId()).navigation(SubDeviceListActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here instead of in onCreate refreshes the list each time the page comes back
        // into view.
        mSubDeviceListPresenter.loadSubDeviceList(mGatewayInfo.getEndpointId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSubDeviceListPresenter.detachView();
    }

    @Override
    public void onSubDeviceList(List<BLEndpointInfo> subDeviceList) {
        mSubDeviceList.clear();
        // The entries are copied into this field, so later changes to the presenter's list do not
        // shift the click positions.
        mSubDeviceList.addAll(subDeviceList);
        mItems.clear();
        for (BLEndpointInfo endpointInfo : subDeviceList) {
            BLRoomInfo roomInfo = mRoomDataManger.roomInfo(endpointInfo.getRoomId());
            // A sub-device named "Plug" in room "Kitchen" shows as "Plug | Kitchen"; when no room
            // matches, only the name shows.
            mItems.add(roomInfo == null ? endpointInfo.getFriendlyName() : endpointInfo.getFriendlyName() + " | " + roomInfo.getName());
        }
        mAdapter.notifyDataSetChanged();
        // The empty text shows for an empty result and is hidden for any other.
        mTVEmpty.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
