/*
 * Loads a family endpoint by the did extra and shows its icon, name and room, plus the rows that
 * apply to it. Each row opens a follow-up screen with the endpoint under INTENT_DEVICE. The view
 * is refilled on every onResume, so edits made in those screens show on return, and a missing
 * endpoint closes the screen. Removing the device asks for confirmation, passes the endpoint to
 * the presenter, and receives the outcome through onDeleteEndpointResult. The presenter is
 * attached in onCreate after injection and detached in onDestroy.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.presenter.DeviceAttrPresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceAttrMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import dagger.android.AndroidInjection;

/**
 * A family device's properties ("did"): name and room, information, channel names, sub-devices,
 * firmware, sharing, and removal from the family.
 */
@Route(path = "/device/attribute")
public class DeviceAttrActivity extends TitleActivity implements IDeviceAttrMvpView {

    /**
     * Set by AndroidInjection.inject in onCreate; every later use depends on that call coming
     * first.
     */
    public DeviceAttrPresenter mDeviceAttrPresenter;

    @BLViewInject(id = R.id.iv_device_icon)
    private ImageView mIVDeviceIcon;
    @BLViewInject(id = R.id.siv_device_name, textKey = R.string.common_device_property_device_name)
    private BLSingleItemView mSivName;
    @BLViewInject(id = R.id.siv_device_room, textKey = R.string.device_attr_room)
    private BLSingleItemView mSivRoom;
    @BLViewInject(id = R.id.siv_device_information, textKey = R.string.common_device_property_device_info)
    private BLSingleItemView mSivInfo;
    @BLViewInject(id = R.id.siv_device_load, textKey = R.string.common_general_each_switch_rename)
    private BLSingleItemView mSivGroups;
    @BLViewInject(id = R.id.siv_sub_device, textKey = R.string.device_attr_sub_devices)
    private BLSingleItemView mSivSubDevices;
    @BLViewInject(id = R.id.siv_firmware, textKey = R.string.device_firmware_title)
    private BLSingleItemView mSivFirmware;
    @BLViewInject(id = R.id.siv_share, textKey = R.string.common_device_share)
    private BLSingleItemView mSivShare;
    @BLViewInject(id = R.id.btn_delete, textKey = R.string.common_device_remove_device)
    private Button mBtnDelete;

    private String mEndpointId;
    private BLEndpointInfo mEndpointInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView below, since the presenter field is empty until
        // then.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_attr);
        setTitle(BLMultiResourceFactory.text(R.string.device_attr_title));
        setBackBlackVisible();
        mDeviceAttrPresenter.attachView(this);
        // Only the id is kept here; the endpoint itself is read from the presenter in onResume.
        mEndpointId = getIntent().getStringExtra("did");
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a rename or room change made in a child screen shows here. A
        // device removed elsewhere makes the screen close with a toast.
        mEndpointInfo = mDeviceAttrPresenter.endpointInfo(mEndpointId);
        if (mEndpointInfo == null) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.device_h5_no_device));
            back();
            // The return keeps the view from being filled from a null endpoint.
            return;
        }
        BLImageLoader.load(this, mEndpointInfo.getIcon()).placeholder(R.mipmap.icon_homepage_equ).into(mIVDeviceIcon);
        mSivName.setValue(mEndpointInfo.getFriendlyName());
        BLRoomInfo roomInfo = mDeviceAttrPresenter.roomInfo(mEndpointInfo.getRoomId());
        // A room id that the presenter cannot resolve shows an empty value.
        mSivRoom.setValue(roomInfo == null ? "" : roomInfo.getName());
        BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByDid(mEndpointId);
        // The channel rename row shows only when the product profile lists more than one group.
        // For example, 2 groups show it, while 1 group or no profile hides it.
        mSivGroups.setVisibility(profileInfo != null && profileInfo.getGroups() != null && profileInfo.getGroups().size() > 1);
        // The sub-device row shows only when the presenter reports the device as a gateway.
        mSivSubDevices.setVisibility(mDeviceAttrPresenter.isGateway(mEndpointId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDeviceAttrPresenter.detachView();
    }

    /**
     * Passes the endpoint read at the latest onResume, so the child screen receives the current
     * name and room.
     */
    private void open(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("INTENT_DEVICE", mEndpointInfo);
        startActivity(intent);
    }

    private void setListener() {
        // Name and room share one listener because DeviceGroupSetActivity edits both.
        OnSingleClickListener toSet = new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                open(DeviceGroupSetActivity.class);
            }
        };
        mSivName.setOnClickListener(toSet);
        mSivRoom.setOnClickListener(toSet);
        mSivInfo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                open(DeviceInfoActivity.class);
            }
        });
        mSivGroups.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                open(DeviceGroupListSetActivity.class);
            }
        });
        mSivSubDevices.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                open(SubDeviceListActivity.class);
            }
        });
        mSivFirmware.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                open(DeviceFirmwareActivity.class);
            }
        });
        mSivShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                open(DeviceShareActivity.class);
            }
        });
        mBtnDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                BLAlertDialog.Builder(DeviceAttrActivity.this)
                        .setMessage(BLMultiResourceFactory.text(R.string.device_attr_delete_confirm, mEndpointInfo.getFriendlyName()))
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_remove_device), new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                // The outcome arrives later in onDeleteEndpointResult.
                                mDeviceAttrPresenter.deleteEndpoint(mEndpointInfo);
                            }
                        })
                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).show();
            }
        });
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Creates a new dialog on each call; showing and dismissing it is left to the caller.
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void onDeleteEndpointResult(BaseResult result) {
        // On success the home screen is opened and this screen is finished. A null result is shown
        // as a network error, and any other failure shows the server message.
        if (result != null && result.isSuccess()) {
            ARouter.getInstance().build("/common/home").navigation();
            back();
        } else {
            BLToastUtils.show(result == null ? BLMultiResourceFactory.text(R.string.common_general_network_error) : result.getMsg());
        }
    }
}
