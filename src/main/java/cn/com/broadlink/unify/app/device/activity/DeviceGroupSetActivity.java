/*
 * Edits either an endpoint or one of its channels, depending on whether INTENT_GROUP is present.
 * In channel mode only the name field shows, and saving sends the product profile's group list
 * with the renamed group to the presenter. In device mode the name field and a single-choice room
 * list show. Saving renames first when the name changed; modifyInfoResult then calls saveRoom with
 * a refreshed endpoint, so a combined edit makes two presenter calls in order. Every path ends by
 * going back or by showing a failure toast.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.common.ConstantsDevice;
import cn.com.broadlink.unify.app.device.presenter.DeviceInfoModifyPresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceInfoModifyMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.fastjson.JSON;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

/**
 * Renames a device (INTENT_DEVICE) and moves it to another room; with INTENT_GROUP (a vGroup entry
 * as JSON) it renames that channel of the device instead.
 */
public class DeviceGroupSetActivity extends TitleActivity implements IDeviceInfoModifyMvpView {

    public DeviceInfoModifyPresenter mDeviceInfoModifyPresenter;

    @BLViewInject(id = R.id.input_name, hintKey = R.string.common_device_property_device_name)
    private BLInputTextView mInputName;
    @BLViewInject(id = R.id.tv_room_title, textKey = R.string.device_attr_room)
    private TextView mTVRoomTitle;
    @BLViewInject(id = R.id.lv_room)
    private ListView mLVRoom;

    private BLEndpointInfo mEndpointInfo;
    /**
     * Non-null only in channel mode; its vDevice is replaced on save.
     */
    private BLDevGroupInfo mGroupInfo;
    private List<BLRoomInfo> mRoomList = new ArrayList<>();
    /**
     * Room currently chosen in the list; it starts as the endpoint's own room.
     */
    private String mRoomId;
    private String mNewName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_group_set);
        setBackBlackVisible();
        mDeviceInfoModifyPresenter.attachView(this);
        mEndpointInfo = getIntent().getParcelableExtra(ConstantsDevice.INTENT_DEVICE);
        String group = getIntent().getStringExtra(ConstantsDevice.INTENT_GROUP);
        // No INTENT_GROUP extra means device mode.
        mGroupInfo = group == null ? null : JSON.parseObject(group, BLDevGroupInfo.class);
        mRoomId = mEndpointInfo.getRoomId();
        setTitle(BLMultiResourceFactory.text(mGroupInfo == null ? R.string.device_attr_title : R.string.common_general_each_switch_rename));
        initView();
        addRightBtn(BLMultiResourceFactory.text(R.string.device_set_save), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                save();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDeviceInfoModifyPresenter.detachView();
    }

    private void initView() {
        if (mGroupInfo != null) {
            // A channel without a vDevice shows an empty name.
            mInputName.setText(mGroupInfo.getVDevice() == null ? "" : mGroupInfo.getVDevice().getName());
            mTVRoomTitle.setVisibility(View.GONE);
            mLVRoom.setVisibility(View.GONE);
            return;
        }
        mInputName.setText(mEndpointInfo.getFriendlyName());
        // Rooms come from the cached room list. With an empty cache the list is empty and mRoomId
        // stays at the endpoint's room.
        mRoomList.addAll(new BLRoomDataManager().roomCacheList());
        List<String> names = new ArrayList<>();
        for (BLRoomInfo roomInfo : mRoomList) {
            names.add(roomInfo.getName());
        }
        mLVRoom.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mLVRoom.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < mRoomList.size(); i++) {
            // Checks the row of the current room. A room id missing from the cache leaves no row
            // checked.
            if (mRoomList.get(i).getRoomid().equals(mRoomId)) {
                mLVRoom.setItemChecked(i, true);
            }
        }
        mLVRoom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mRoomId = mRoomList.get(position).getRoomid();
            }
        });
    }

    private void save() {
        // Leading and trailing spaces are dropped, so a name of only spaces counts as empty.
        mNewName = mInputName.getText().trim();
        if (mNewName.isEmpty()) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.device_set_name_empty));
            return;
        }
        if (mGroupInfo != null) {
            // A new VDeviceInfo holding only the entered name replaces the channel's previous one.
            BLDevGroupInfo.VDeviceInfo vDevice = new BLDevGroupInfo.VDeviceInfo();
            vDevice.setName(mNewName);
            mGroupInfo.setVDevice(vDevice);
            BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByDid(mEndpointInfo.getEndpointId());
            // The profile's full group list is sent along with the changed group; without a
            // profile, null is passed instead.
            mDeviceInfoModifyPresenter.modifyGroup(profileInfo == null ? null : profileInfo.getGroups(), mEndpointInfo, mGroupInfo);
        } else if (!mNewName.equals(mEndpointInfo.getFriendlyName())) {
            mDeviceInfoModifyPresenter.modifyName(mEndpointInfo, mNewName);
        } else {
            saveRoom();
        }
    }

    private void saveRoom() {
        // When the room is unchanged there is nothing to save, and the screen simply closes.
        if (mRoomId != null && !mRoomId.equals(mEndpointInfo.getRoomId())) {
            mDeviceInfoModifyPresenter.modifyRoom(mEndpointInfo, mRoomId);
        } else {
            back();
        }
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void endpointNameExist(List<BLDevGroupInfo> groupInfoList) {
        // Shown when the new name is already taken; the list passed in is not used here.
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_configure_has_same_name_device));
    }

    @Override
    public void modifyInfoResult(Act act, BaseDataResult result) {
        if (result == null || !result.isSuccess()) {
            BLToastUtils.show(result == null ? BLMultiResourceFactory.text(R.string.common_general_network_error) : result.getMsg());
            return;
        }
        if (act == Act.MODIFY_NAME) {
            // The endpoint is reloaded after the rename, so saveRoom compares against the stored
            // room and later screens get the new name.
            mEndpointInfo = mDeviceInfoModifyPresenter.endpointInfo(mEndpointInfo.getEndpointId());
            saveRoom();
        } else {
            back();
        }
    }
}
