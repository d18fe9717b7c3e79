/*
 * Property page for a device that was shared to the current user. It shows the icon, the name and
 * the sharer's nickname, and offers a device-info link, a per-switch rename entry and a remove
 * action. The endpoint id from the intent fixes the product profile groups once in onCreate. The
 * endpoint record itself is read again from the presenter on every onResume, so changes made on
 * the pages opened from here appear on return. Removal goes through a confirmation dialog to the
 * presenter, whose result comes back in onDeleteEndpointResult.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.presenter.ShareDeviceAttrPresenter;
import cn.com.broadlink.unify.app.device.view.IShareDeviceAttrView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import dagger.android.AndroidInjection;
import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

@Route(path = "/device/shareAttribute")
public class ShareDeviceAttrActivity extends TitleActivity implements IShareDeviceAttrView {

    /**
     * Public so injection can assign it; it is null until AndroidInjection.inject runs.
     */
    public                  ShareDeviceAttrPresenter mShareDeviceAttrPresenter;
    @BLViewInject(id = R.id.iv_device_icon)
    private                 ImageView                mIVDeviceIcon;
    @BLViewInject(id = R.id.siv_device_sharer, textKey = R.string.common_device_sharer)
    private                 BLSingleItemView         mSivDeviceSharer;
    @BLViewInject(id = R.id.siv_device_name, textKey = R.string.common_device_property_device_name)
    private                 BLSingleItemView         mSivDeviceName;
    @BLViewInject(id = R.id.siv_device_information, textKey = R.string.common_device_property_device_info)
    private                 BLSingleItemView         mSivDeviceInformation;
    @BLViewInject(id = R.id.siv_device_load, textKey = R.string.common_general_each_switch_rename)
    private                 BLSingleItemView         mSivDeviceLoad;
    @BLViewInject(id = R.id.siv_device_delete_device, textKey = R.string.common_device_remove_device)
    private                 BLSingleItemView         mSivDeviceDeleteDevice;

    private                  BLEndpointInfo           mBLEndpointInfo;
    private                 String                   mEndpointId;
    /**
     * Stays null unless the product profile has a non-empty group list.
     */
    private                  List<BLProductProfileInfo.GroupInfo> mDefaultGroupList = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject first, because attachView on the next line needs the presenter.
        AndroidInjection.inject(this);
        mShareDeviceAttrPresenter.attachView(this);

        setContentView(R.layout.activity_share_device_attr);
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        setBackBlackVisible();

        initData();

        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mShareDeviceAttrPresenter.detachView();
    }

    private void initData() {
        // The endpoint id arrives under "did"; it keys both the profile lookup and the presenter's
        // endpoint lookup.
        mEndpointId = getIntent().getStringExtra("did");
        BLProductProfileInfo productProfileInfo = EndpointProfileTools.profileInfoByDid(mEndpointId);
        // Only a non-empty group list is kept, so an empty one is treated the same as no profile.
        if (productProfileInfo != null && productProfileInfo.getGroups() != null && !productProfileInfo.getGroups().isEmpty()) {
            mDefaultGroupList = productProfileInfo.getGroups();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is rebuilt on each resume rather than once, so the name and sharer refresh
        // after returning from a sub-page.
        initView();
    }

    private void initView() {
        // When the presenter has no record for this id, the method returns early and the views
        // keep whatever they showed before.
        mBLEndpointInfo = mShareDeviceAttrPresenter.endpointInfo(mEndpointId);
        if(null == mBLEndpointInfo){
            return;
        }
        BLImageLoader.load(this, mBLEndpointInfo.getIcon()).placeholder(R.mipmap.icon_homepage_equ).into(mIVDeviceIcon);

        mSivDeviceName.setValue(mBLEndpointInfo.getFriendlyName());

        // The sharer nickname is requested on each resume and filled in later by
        // loadUserInfoComplete.
        mShareDeviceAttrPresenter.loadUserInfo(mBLEndpointInfo.getEndpointId());

        // The rename entry appears only for multi-group products: a profile with 2 groups shows
        // it, while 1 group or none hides it.
        if (mDefaultGroupList != null && mDefaultGroupList.size() > 1) {
            mSivDeviceLoad.setVisibility(View.VISIBLE);
        } else {
            mSivDeviceLoad.setVisibility(View.GONE);
        }
    }

    private void setListener() {

        mSivDeviceInformation.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(ShareDeviceAttrActivity.this, DeviceInfoActivity.class);
                // Uses the same "INTENT_DEVICE" key as the other device pages, with the endpoint
                // read in the latest initView.
                intent.putExtra("INTENT_DEVICE", mBLEndpointInfo);
                startActivity(intent);
            }
        });

        mSivDeviceLoad.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(ShareDeviceAttrActivity.this, DeviceGroupListSetActivity.class);
                intent.putExtra("INTENT_DEVICE", mBLEndpointInfo);
                startActivity(intent);
            }
        });

        mSivDeviceDeleteDevice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                BLAlertDialog.Builder(ShareDeviceAttrActivity.this).setMessage(BLMultiResourceFactory.text(R.string.common_device_share_remove)).
                setConfimButton(BLMultiResourceFactory.text(R.string.common_device_shared_member_remove), new BLAlertDialog.OnBLDialogBtnListener() {

                    @Override
                    public void onClick(Button bt) {

                        // Guards the removal, since initView can leave mBLEndpointInfo null when
                        // no record was found.
                        if (mBLEndpointInfo != null) {
                            mShareDeviceAttrPresenter.removeDevice(mBLEndpointInfo);
                        }
                    }
                }).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).show();
            }
        });

    }

    @Override
    public BLProgressDialog progressDialog() {
        // Builds a new dialog with no message on each call.
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void onDeleteEndpointResult(BaseResult result) {
        // A null or unsuccessful result leaves the page open and unchanged.
        if (result != null && result.isSuccess()) {
            //刷新主页
            MessageRoomListInfo messageRoomListInfo = new MessageRoomListInfo(null);
            // The event is posted before navigating, so subscribers on the default bus get it when
            // home reopens.
            EventBus.getDefault().post(messageRoomListInfo);
            ARouter.getInstance().build("/common/home").navigation();
            back();
        }
    }

    @Override
    public void loadUserInfoComplete(BLGetUserInfoResult.UserInfo userInfo) {
        // Shows the nickname of the user returned for this endpoint as the sharer value.
        mSivDeviceSharer.setValue(userInfo.getNickname());
    }
}
