/*
 * Multi-choice list of the devices GroupDeviceListSelectPresenter offers for one product id. With
 * INTENT_DEVICE it edits that group: it reloads the group from the cache, pre-checks the current
 * members and saves through the presenter, whose reply arrives in onModifyResult. Without it, the
 * product id comes from INTENT_ID, and the button builds group extras for
 * FindDeviceChooseRoomActivity. mDeviceList and the adapter rows share indices, so a checked
 * position maps straight to its endpoint.
 */
package cn.com.broadlink.unify.app.device_group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device_group.presenter.GroupDeviceListSelectPresenter;
import cn.com.broadlink.unify.app.device_group.view.IGroupDeviceListSelectView;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices of a group. A new group ("INTENT_ID" = the product, "INTENT_NAME" = its type name)
 * goes on to the room and name steps of adding a device; an existing group ("INTENT_DEVICE")
 * saves its new devices here. A group needs at least two devices.
 */
public class GroupDeviceListSelectActivity extends TitleActivity implements IGroupDeviceListSelectView {

    /**
     * These three are written directly by GroupDeviceListSelectActivity_MembersInjector during
     * AndroidInjection.inject and are null before it.
     */
    public BLRoomDataManager              mBLRoomMangaer;
    public BLEndpointDataManager          mEndpointDataManager;
    public GroupDeviceListSelectPresenter mGroupDevListSelectPresnter;

    @BLViewInject(id = R.id.tv_hint, textKey = R.string.device_group_select_hint)
    private TextView mTVHint;
    @BLViewInject(id = R.id.lv_device)
    private ListView mLVDevice;
    @BLViewInject(id = R.id.tv_error, textKey = R.string.device_group_select_too_few)
    private TextView mTVError;
    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_general_button_next)
    private Button   mBtnNext;

    /**
     * Product id that decides which devices are listed: the group's own in edit mode, else
     * INTENT_ID.
     */
    private String               mPid;
    /**
     * Set only in edit mode; whether it is null decides between save and the add flow when the
     * button is pressed.
     */
    private BLEndpointInfo       mGroupInfo;
    /**
     * Same order as the list rows: row i is mDeviceList.get(i).
     */
    private List<BLEndpointInfo> mDeviceList = new ArrayList<>();
    private BLProgressDialog     mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_group_device_list_select);
        setTitle(BLMultiResourceFactory.text(R.string.device_group_select_title));
        setBackVisible();
        mGroupDevListSelectPresnter.attachView(this);
        BLEndpointInfo groupInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
        if (groupInfo != null) {
            // The cached copy supplies the member list used for pre-checking; the parcel supplies
            // the product id.
            mGroupInfo = mEndpointDataManager.endpointInfo(groupInfo.getEndpointId());
            mPid = groupInfo.getProductId();
            // In edit mode the button reads Save instead of Next.
            mBtnNext.setText(BLMultiResourceFactory.text(R.string.common_general_button_save));
        } else {
            mPid = getIntent().getStringExtra("INTENT_ID");
        }
        initView();
    }

    private void initView() {
        mDeviceList.addAll(mGroupDevListSelectPresnter.deviceList(mPid));
        List<String> names = new ArrayList<>();
        for (BLEndpointInfo endpointInfo : mDeviceList) {
            BLRoomInfo roomInfo = mBLRoomMangaer.roomInfo(endpointInfo.getRoomId());
            // Row label is the name plus the room in parentheses, e.g. "Lamp (Bedroom)"; with no
            // cached room it is just "Lamp".
            names.add(roomInfo == null ? endpointInfo.getFriendlyName() : endpointInfo.getFriendlyName() + " (" + roomInfo.getName() + ")");
        }
        mLVDevice.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mLVDevice.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // For every member item, each row with the same endpoint id is checked; members not
        // offered for this product are ignored.
        if (mGroupInfo != null && mGroupInfo.getGroupdevice() != null) {
            for (BLGroupItemInfo itemInfo : mGroupInfo.getGroupdevice()) {
                for (int i = 0; i < mDeviceList.size(); i++) {
                    if (mDeviceList.get(i).getEndpointId().equals(itemInfo.getEndpointId())) {
                        mLVDevice.setItemChecked(i, true);
                    }
                }
            }
        }
        mLVDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any tap hides the too-few error that the button may have shown.
                mTVError.setVisibility(View.GONE);
            }
        });
        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                List<BLEndpointInfo> selected = selectedDevices();
                // Fewer than two checked rows shows the error and goes no further; e.g. one
                // checked device is refused.
                if (selected.size() < 2) {
                    mTVError.setVisibility(View.VISIBLE);
                    return;
                }
                // Edit mode saves the new member list here, while create mode hands the selection
                // on to the add-device steps.
                if (mGroupInfo != null) {
                    mGroupDevListSelectPresnter.modifyGroupDevices(mGroupInfo, selected);
                } else {
                    toChooseRoom(selected);
                }
            }
        });
    }

    private List<BLEndpointInfo> selectedDevices() {
        List<BLEndpointInfo> selected = new ArrayList<>();
        SparseBooleanArray checked = mLVDevice.getCheckedItemPositions();
        for (int i = 0; i < mDeviceList.size(); i++) {
            // Walks rows 0 to size-1, so the result follows list order, not tap order; a null
            // checked array gives an empty list.
            if (checked != null && checked.get(i)) {
                selected.add(mDeviceList.get(i));
            }
        }
        return selected;
    }

    /**
     * The group is saved by the add-device steps (room, then name) as a device with flag 2.
     */
    private void toChooseRoom(List<BLEndpointInfo> selected) {
        Intent intent = new Intent(this, FindDeviceChooseRoomActivity.class);
        // The presenter builds all four extras from the product id and the selection. The product
        // info also takes INTENT_NAME and the first selected device, which exists because at least
        // two are checked.
        intent.putExtra("INTENT_DEVICE", mGroupDevListSelectPresnter.groupDevice(mPid, selected));
        intent.putExtra("mProductInfo", mGroupDevListSelectPresnter.groupProduct(mPid, getIntent().getStringExtra("INTENT_NAME"), selected.get(0)));
        intent.putExtra("INTENT_GROUP", mGroupDevListSelectPresnter.groupItems(selected));
        intent.putExtra("INTENT_CATEGORYID", mGroupDevListSelectPresnter.categoryId(mPid));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detach, presenter callbacks that check isViewAttached no longer reach this screen.
        mGroupDevListSelectPresnter.detachView();
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Created on first request and reused afterwards.
        if (mProgressDialog == null) {
            mProgressDialog = BLProgressDialog.createDialog(this);
        }
        return mProgressDialog;
    }

    @Override
    public void onModifyResult(BaseResult result) {
        // On success the screen closes; when it was opened from DeviceGroupAttrActivity, that
        // screen re-reads the group on resume. A null result shows the network-error text.
        if (result != null && result.isSuccess()) {
            back();
        } else {
            BLToastUtils.show(result == null ? BLMultiResourceFactory.text(R.string.common_general_network_error) : result.getMsg());
        }
    }
}
