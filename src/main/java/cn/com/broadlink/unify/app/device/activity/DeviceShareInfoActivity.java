/*
 * Landing page for a device share the user has received. It shows the main device from an endpoint
 * list passed in the intent, how many more devices come with it, and who shared it. The user can
 * then accept or decline. initData must run before initView, because initView reads the main
 * endpoint chosen there. The sharer's nickname arrives later through onGetUserInfoSuccess, once
 * the presenter has loaded it. Accepting hands the QR code string to the presenter; on
 * addDeviceSuccess the home route opens with a flag and this screen closes.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.presenter.DeviceShareInfoPresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceShareInfoView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ResultGetEndpointInfoListByQrCode;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import dagger.android.AndroidInjection;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * Registered with ARouter under this path, so other modules open the page by route rather than by
 * class.
 */
@Route(path = "/device/share")
public class DeviceShareInfoActivity extends TitleActivity implements IDeviceShareInfoView {
    @BLViewInject(id = R.id.iv_icon) private ImageView mIVIcon;
    @BLViewInject(id = R.id.tv_from_user) private TextView mTVFromUser;
    @BLViewInject(id = R.id.tv_name) private TextView mTVName;
    @BLViewInject(id = R.id.tv_device_count) private TextView mTVDeviceCount;
    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_device_share_sharer_tip) private TextView mTVHint;
    @BLViewInject(id = R.id.btn_accept, textKey = R.string.common_device_share_accept_now) private Button mButtonAccept;
    @BLViewInject(id = R.id.btn_reject, textKey = R.string.common_device_share_accept_not_now) private Button mButtonReject;
    /**
     * Public so the members injector can assign it.
     */
    public DeviceShareInfoPresenter mDeviceShareInfoPresenter;

    private List<ResultGetEndpointInfoListByQrCode.EndpointInfo> mEndpointInfoList;
    /**
     * The first listed endpoint with an empty gateway id; it stays null when every entry has a
     * gateway id.
     */
    private ResultGetEndpointInfoListByQrCode.EndpointInfo mMainEndpointInfo;
    private String mDeviceQrCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before attachView, which needs the presenter field set.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_share_info);
        titleBarGone();
        mDeviceShareInfoPresenter.attachView(this);
        initData();
        setListener();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDeviceShareInfoPresenter.detachView();
    }

    private void initData() {
        // Both extras, "qrCode" and "endpointInfoList", must be supplied by the caller; the loop
        // below reads the list directly.
        mDeviceQrCode = getIntent().getStringExtra("qrCode");
        mEndpointInfoList = getIntent().getParcelableArrayListExtra("endpointInfoList");
        for (ResultGetEndpointInfoListByQrCode.EndpointInfo endpointInfo : mEndpointInfoList) {
            // The first entry without a gateway id is taken as the main device; the loop stops
            // there.
            if (TextUtils.isEmpty(endpointInfo.getGatewayId())) {
                mMainEndpointInfo = endpointInfo;
                break;
            }
        }
    }

    private void initView() {
        BLImageLoader.load(this, mMainEndpointInfo.getIcon()).placeholder(R.mipmap.icon_homepage_equ).error(R.mipmap.icon_homepage_equ).into(mIVIcon);
        mTVName.setText(mMainEndpointInfo.getName());
        // The count leaves out the main device, so a list of 3 shows 2. With a single entry the
        // count text is not set here.
        if (mEndpointInfoList.size() > 1) {
            mTVDeviceCount.setText(BLMultiResourceFactory.text(R.string.common_device_share_info_count, String.valueOf(mEndpointInfoList.size() - 1)));
        }
        // The sharer is looked up by the main endpoint's user id; the result comes back in
        // onGetUserInfoSuccess.
        mDeviceShareInfoPresenter.loadUserDetailInfo(mMainEndpointInfo.getUserId());
    }

    private void setListener() {
        mButtonAccept.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mDeviceShareInfoPresenter.addShare(mDeviceQrCode);
            }
        });

        mButtonReject.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Declining opens home without the share flag, then closes this page.
                ARouter.getInstance().build("/common/home").navigation();
                back();
            }
        });
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Builds a new dialog with the loading text on each call.
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_loading));
    }

    @Override
    public void onGetUserInfoSuccess(BLGetUserInfoResult.UserInfo userInfo) {
        mTVFromUser.setText(BLMultiResourceFactory.text(R.string.common_device_share_sharer, userInfo.getNickname()));
    }

    @Override
    public void addDeviceSuccess() {
        // Only a successful add opens home with SHARE_DEVICE_PAGE set to true.
        ARouter.getInstance().build("/common/home").withBoolean("SHARE_DEVICE_PAGE", true).navigation();
        back();
    }

}
