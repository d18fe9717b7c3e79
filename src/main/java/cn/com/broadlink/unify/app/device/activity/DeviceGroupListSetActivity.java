/*
 * Lists the channel names of the endpoint from INTENT_DEVICE and opens DeviceGroupSetActivity for
 * the tapped channel. The presenter reloads the groups on every onResume and delivers them to
 * onGroupList. That method refills two parallel lists: the group objects, and the names the
 * adapter shows.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.common.ConstantsDevice;
import cn.com.broadlink.unify.app.device.presenter.DeviceGroupListSetPresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceGroupListSetView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.fastjson.JSON;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of a device (INTENT_DEVICE) under their names; a tap renames one.
 */
public class DeviceGroupListSetActivity extends TitleActivity implements IDeviceGroupListSetView {

    public DeviceGroupListSetPresenter mDeviceGroupListSetPresenter;

    @BLViewInject(id = R.id.lv_group)
    private ListView mLVGroup;

    private BLEndpointInfo mEndpointInfo;
    /**
     * Kept index-aligned with mGroupNames, so a list position selects its group.
     */
    private final List<BLDevGroupInfo> mGroupList = new ArrayList<>();
    /**
     * Backing list of the adapter. It is changed in place and the adapter notified, never
     * replaced.
     */
    private final List<String> mGroupNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_group_list_set);
        setTitle(BLMultiResourceFactory.text(R.string.common_general_each_switch_rename));
        setBackBlackVisible();
        mDeviceGroupListSetPresenter.attachView(this);
        mEndpointInfo = getIntent().getParcelableExtra(ConstantsDevice.INTENT_DEVICE);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mGroupNames);
        mLVGroup.setAdapter(mAdapter);
        mLVGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DeviceGroupListSetActivity.this, DeviceGroupSetActivity.class);
                // Sends the presenter's stored copy of the endpoint when there is one, otherwise
                // the one from the intent.
                BLEndpointInfo endpointInfo = mDeviceGroupListSetPresenter.endpointInfo(mEndpointInfo.getEndpointId());
                intent.putExtra(ConstantsDevice.INTENT_DEVICE, endpointInfo == null ? mEndpointInfo : endpointInfo);
                // The group is passed as a JSON string, which DeviceGroupSetActivity parses back
                // into a BLDevGroupInfo.
                intent.putExtra(ConstantsDevice.INTENT_GROUP, JSON.toJSONString(mGroupList.get(position)));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows a name that was just changed in the child screen.
        mDeviceGroupListSetPresenter.loadGroupList(mEndpointInfo.getEndpointId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDeviceGroupListSetPresenter.detachView();
    }

    @Override
    public void onGroupList(List<BLDevGroupInfo> groupList) {
        // Both lists are cleared and refilled in the same pass to keep their indexes aligned.
        mGroupList.clear();
        mGroupList.addAll(groupList);
        mGroupNames.clear();
        for (BLDevGroupInfo groupInfo : groupList) {
            mGroupNames.add(groupInfo.getVDevice().getName());
        }
        mAdapter.notifyDataSetChanged();
    }
}
