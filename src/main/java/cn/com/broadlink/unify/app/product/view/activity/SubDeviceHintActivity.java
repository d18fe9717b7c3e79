/*
 * Shown after a sub-device is added: it tells which gateway the sub-device depends on and then
 * moves on to the add-finished screen. initData reads the endpoint from the intent, looks up its
 * gateway through the injected endpoint manager, and then looks up the gateway's room through the
 * room manager. initView fills the hint, icon, name and room from whatever was found. Back is
 * swallowed, so the button that forwards the same endpoint is the way forward.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;

import com.alibaba.android.arouter.launcher.ARouter;
import dagger.android.AndroidInjection;

public class SubDeviceHintActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_device_property_sub_device_use_tips)
    private TextView mTVTitle;
    @BLViewInject(id = R.id.tv_hint_1, textKey = R.string.common_device_property_sub_device_connect_master_device)
    private TextView mTVHint1;
    @BLViewInject(id = R.id.device_icon)
    private ImageView mIVIcon;
    @BLViewInject(id = R.id.device_name)
    private TextView  mTVName;
    @BLViewInject(id = R.id.device_model)
    private TextView mTVRoom;
    @BLViewInject(id = R.id.tv_hint_2, textKey = R.string.common_device_property_sub_device_depend_on_master_device)
    private TextView mTVHint2;
    @BLViewInject(id = R.id.tv_hint_3, textKey = R.string.common_device_property_sub_device_tip_about_master_device)
    private TextView mTVHint3;
    @BLViewInject(id = R.id.tv_link, textKey = R.string.common_device_property_sub_device_explain)
    private TextView mTVLink;
    @BLViewInject(id = R.id.tv_next, textKey = R.string.common_general_button_i_know)
    private TextView mTVNext;

    /**
     * Both managers are assigned by SubDeviceHintActivity_MembersInjector and stay null until
     * AndroidInjection.inject runs in onCreate.
     */
    public BLEndpointDataManager mBLEndpointDataManager;
    public BLRoomDataManager     mRoomDataManager;

    private BLEndpointInfo       mEndpointInfo;
    private BLEndpointInfo       mGatewayEndpointInfo;
    private BLRoomInfo           mGatewayRoomInfo;

    private void initData() {
        // The INTENT_ENDPOINT extra is required, because its gateway id is read straight away.
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_ENDPOINT");
        mGatewayEndpointInfo = mBLEndpointDataManager.endpointInfo(mEndpointInfo.getGatewayId());
        if (null != mGatewayEndpointInfo) {
            // The room lookup runs only when the gateway was found; otherwise mGatewayRoomInfo
            // stays null and the room label keeps its layout text.
            mGatewayRoomInfo = mRoomDataManager.roomInfo(mGatewayEndpointInfo.getRoomId());
        }
    }

    private void initView() {
        // The first hint is a formatted string with the sub-device's own friendly name filled in.
        mTVHint1.setText(BLMultiResourceFactory.text(R.string.common_device_property_sub_device_connect_master_device, mEndpointInfo.getFriendlyName()));
        if (null != mGatewayEndpointInfo) {
            // Without a gateway, the icon and name views keep their layout defaults.
            BLImageLoader.load(this, mGatewayEndpointInfo.getIcon()).centerInside().into(mIVIcon);
            mTVName.setText(mGatewayEndpointInfo.getFriendlyName());
        }
        if (null != mGatewayRoomInfo) {
            mTVRoom.setText(mGatewayRoomInfo.getName());
        }
    }

    private void setListener() {
        mTVLink.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Opens the in-app web page at the URL that the online H5 manager returns for the
                // given id string.
                ARouter.getInstance().build("/common/web")
                        .withString("url", OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.DEVICE_TWO_NETWORK_TYPE"))
                        .navigation();
            }
        });

        mTVNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(SubDeviceHintActivity.this, AddDeviceFinishActivity.class);
                intent.putExtra("INTENT_ENDPOINT", mEndpointInfo);
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty, so the system back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_device_hint);
        // Injection follows setContentView here but must precede initData, which calls both
        // managers.
        AndroidInjection.inject(this);

        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        initData();
        initView();
        setListener();
    }
}
