/*
 * Screen for one group endpoint. It keeps only the endpoint id from the launching intent. On every
 * resume it re-reads the group through DeviceGroupAttrPresenter and fills in the name, room and
 * member count, and it closes if the group is gone. Taps open a name edit dialog, a list of cached
 * rooms, GroupDeviceListSelectActivity, or a delete confirmation. Each change goes through the
 * presenter, which reports back through onModifyResult or onDeleteResult. The presenter is
 * attached in onCreate and detached in onDestroy.
 */
package cn.com.broadlink.unify.app.device_group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.uiwidget.dialog.BLEditDialog;
import cn.com.broadlink.uiwidget.dialog.BLListAlert;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device_group.presenter.DeviceGroupAttrPresenter;
import cn.com.broadlink.unify.app.device_group.view.IDeviceGroupAttrView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;

import dagger.android.AndroidInjection;

import java.util.List;

/**
 * A group's properties ("INTENT_DEVICE"): its name, its room, its devices, and its removal.
 */
public class DeviceGroupAttrActivity extends TitleActivity implements IDeviceGroupAttrView {

    /**
     * Written directly by DeviceGroupAttrActivity_MembersInjector during AndroidInjection.inject,
     * so it stays public and is null before that call.
     */
    public DeviceGroupAttrPresenter mDevGroupAttrPresenter;

    @BLViewInject(id = R.id.siv_group_name, textKey = R.string.device_group_attr_name)
    private BLSingleItemView mSivName;
    @BLViewInject(id = R.id.siv_group_room, textKey = R.string.device_attr_room)
    private BLSingleItemView mSivRoom;
    @BLViewInject(id = R.id.siv_group_devices, textKey = R.string.device_group_attr_devices)
    private BLSingleItemView mSivDevices;
    @BLViewInject(id = R.id.btn_delete, textKey = R.string.device_group_attr_delete)
    private Button           mBtnDelete;

    /**
     * Only the id is kept, so each refresh reads the latest cached group, including member changes
     * made on the selection screen.
     */
    private String           mEndpointId;
    /**
     * Replaced on each refreshView; every click handler acts on the copy read at the last refresh.
     */
    private BLEndpointInfo   mGroupInfo;
    /**
     * Created lazily by progressDialog and then reused.
     */
    private BLProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter is touched below, or mDevGroupAttrPresenter is still null.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_group_attr);
        setTitle(BLMultiResourceFactory.text(R.string.device_group_attr_title));
        setBackVisible();
        mDevGroupAttrPresenter.attachView(this);
        // The parcelled endpoint is used only for its id; its other fields may be older than the
        // cache.
        BLEndpointInfo groupInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
        mEndpointId = groupInfo.getEndpointId();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume also picks up edits made on GroupDeviceListSelectActivity
        // after returning from it.
        refreshView();
    }

    private void refreshView() {
        mGroupInfo = mDevGroupAttrPresenter.groupInfo(mEndpointId);
        // The group is no longer cached, for example after a delete, so the screen closes instead
        // of showing stale values.
        if (mGroupInfo == null) {
            back();
            return;
        }
        mSivName.setValue(mGroupInfo.getFriendlyName());
        BLRoomInfo roomInfo = mDevGroupAttrPresenter.roomInfo(mGroupInfo.getRoomId());
        mSivRoom.setValue(roomInfo == null ? "" : roomInfo.getName());
        // Example: members [a, b, c] show "3"; a null member list shows "0". Likewise, a room id
        // with no cached room shows an empty room value.
        mSivDevices.setValue(String.valueOf(mGroupInfo.getGroupdevice() == null ? 0 : mGroupInfo.getGroupdevice().size()));
    }

    private void setListener() {
        mSivName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                BLEditDialog.Builder(DeviceGroupAttrActivity.this)
                        .setTitle(BLMultiResourceFactory.text(R.string.device_group_attr_name))
                        .setValue(mGroupInfo.getFriendlyName())
                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel), null)
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_save), getResources().getColor(R.color.theme_normal), new BLEditDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(String value) {
                                // A null, empty or all-space input is refused with a toast and
                                // nothing is sent. Otherwise the trimmed text goes on, e.g. "
                                // Hall  " becomes "Hall".
                                if (TextUtils.isEmpty(value == null ? null : value.trim())) {
                                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.device_group_attr_name_empty));
                                    return;
                                }
                                mDevGroupAttrPresenter.modifyName(mGroupInfo, value.trim());
                            }
                        }).show();
            }
        });
        mSivRoom.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                final List<BLRoomInfo> roomList = mDevGroupAttrPresenter.roomList();
                // names is filled in roomList order, so the index the alert reports picks the
                // matching room directly.
                String[] names = new String[roomList.size()];
                for (int i = 0; i < roomList.size(); i++) {
                    names[i] = roomList.get(i).getName();
                }
                BLListAlert.showAlert(DeviceGroupAttrActivity.this, names, BLMultiResourceFactory.text(R.string.common_general_button_cancel), new BLListAlert.OnItemClickLister() {
                    @Override
                    public void onClick(int index) {
                        mDevGroupAttrPresenter.modifyRoom(mGroupInfo, roomList.get(index));
                    }
                });
            }
        });
        mSivDevices.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(DeviceGroupAttrActivity.this, GroupDeviceListSelectActivity.class);
                // Passing the group as INTENT_DEVICE makes the selection screen edit this group
                // rather than create a new one.
                intent.putExtra("INTENT_DEVICE", mGroupInfo);
                startActivity(intent);
            }
        });
        mBtnDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                BLAlertDialog.Builder(DeviceGroupAttrActivity.this)
                        .setMessage(BLMultiResourceFactory.text(R.string.device_group_attr_delete_confirm, mGroupInfo.getFriendlyName()))
                        .setConfimButton(BLMultiResourceFactory.text(R.string.device_group_attr_delete), new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                // Reached only from the confirm button; cancelling sends nothing.
                                mDevGroupAttrPresenter.deleteGroup(mGroupInfo);
                            }
                        })
                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching makes the presenter's pending callbacks skip this screen, because each one
        // checks isViewAttached.
        mDevGroupAttrPresenter.detachView();
    }

    @Override
    public BLProgressDialog progressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = BLProgressDialog.createDialog(this);
        }
        return mProgressDialog;
    }

    @Override
    public void groupNameExist() {
        // The name check failed locally, so no request was sent and the old name stays.
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_name_exist_in_room));
    }

    @Override
    public void onModifyResult(BaseResult result) {
        // A null result comes from the presenter's onError and shows a network-error toast; a
        // failed result shows its own message.
        if (result != null && result.isSuccess()) {
            refreshView();
        } else {
            BLToastUtils.show(result == null ? BLMultiResourceFactory.text(R.string.common_general_network_error) : result.getMsg());
        }
    }

    @Override
    public void onDeleteResult(BaseResult result) {
        if (result != null && result.isSuccess()) {
            // On success the home route opens and this screen closes, since the group it shows no
            // longer exists.
            ARouter.getInstance().build("/common/home").navigation();
            back();
        } else {
            BLToastUtils.show(result == null ? BLMultiResourceFactory.text(R.string.common_general_network_error) : result.getMsg());
        }
    }
}
