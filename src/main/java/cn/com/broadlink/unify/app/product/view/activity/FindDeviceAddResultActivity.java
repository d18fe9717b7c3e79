/*
 * Shows a success or failure page built from its extras: INTENT_VALUE for the outcome,
 * INTENT_DEVICE for the BLDNADevice and mProductInfo for the product. On success, Next carries the
 * device and product on to FindDeviceChooseRoomActivity. On failure, Next restarts
 * AddDeviceGuide1Activity. Both Next paths finish this page. The home button and the back key both
 * go to the /common/home route through ARouter instead of back through the setup screens.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Result of a network config (INTENT_VALUE). On success the found device goes on to its room;
 * on failure the user may start the setup guide again or leave.
 */
public class FindDeviceAddResultActivity extends TitleActivity {

    /**
     * Title, hint and Next texts are left unset by injection because initView fills them according
     * to mSuccess.
     */
    @BLViewInject(id = R.id.tv_title)
    private TextView mTVTitle;

    @BLViewInject(id = R.id.tv_hint)
    private TextView mTVHint;

    @BLViewInject(id = R.id.btn_next)
    private TextView mBtnNext;

    @BLViewInject(id = R.id.btn_home_page, textKey = R.string.common_device_discover_button_back_home_page)
    private TextView mBtnHomePage;

    /**
     * All three are read once in onCreate; initView and the Next handler both branch on mSuccess.
     */
    private boolean mSuccess;

    private BLDNADevice mDevice;

    private ProductInfo mProductInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_device_add_result);
        // A missing INTENT_VALUE counts as failure.
        mSuccess = getIntent().getBooleanExtra("INTENT_VALUE", false);
        mDevice = getIntent().getParcelableExtra("INTENT_DEVICE");
        // The product extra key is the literal "mProductInfo", and the same key is used when
        // passing the product on below.
        mProductInfo = getIntent().getParcelableExtra("mProductInfo");
        initView();
        setListener();
    }

    private void initView() {
        if (mSuccess) {
            mTVTitle.setText(BLMultiResourceFactory.text(R.string.common_device_add_success));
            // The product name is preferred, and the device's own name shows only when no product
            // info came in.
            mTVHint.setText(mProductInfo != null ? mProductInfo.getName() : mDevice.getName());
            mBtnNext.setText(BLMultiResourceFactory.text(R.string.common_general_button_next));
        } else {
            mTVTitle.setText(BLMultiResourceFactory.text(R.string.common_device_add_fail));
            mTVHint.setText(BLMultiResourceFactory.text(R.string.common_device_add_fail_hint));
            mBtnNext.setText(BLMultiResourceFactory.text(R.string.common_device_add_try_again));
        }
    }

    private void setListener() {
        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                if (mSuccess) {
                    intent.setClass(FindDeviceAddResultActivity.this, FindDeviceChooseRoomActivity.class);
                    // The cast selects the Parcelable putExtra overload, matching how onCreate
                    // reads the device with getParcelableExtra.
                    intent.putExtra("INTENT_DEVICE", (Parcelable) mDevice);
                    intent.putExtra("mProductInfo", mProductInfo);
                } else {
                    intent.setClass(FindDeviceAddResultActivity.this, AddDeviceGuide1Activity.class);
                }
                startActivity(intent);
                // The result page is finished on either path, so back from the next screen does
                // not show it again.
                finish();
            }
        });
        mBtnHomePage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toHomePage();
            }
        });
    }

    private void toHomePage() {
        // Navigation goes by the route path, so the home screen class is not referenced here.
        ARouter.getInstance().build("/common/home").navigation();
    }

    /**
     * super.onBackPressed is not called, so back does not finish this page; it only opens the home
     * route.
     */
    @Override
    public void onBackPressed() {
        toHomePage();
    }
}
