/*
 * Final screen after adding a device, offering three exits: open the device's own page, go to the
 * home route, or keep adding. It reads the endpoint from the "INTENT_ENDPOINT" extra, then chooses
 * between the all-done and voice-control layouts. It merges the probed Wi-Fi, sub and fastcon
 * lists from ProbeDeviceContainer into one list. Continuing to add passes that list to
 * FindDeviceListActivity and then finishes every tracked activity except HomepageActivity
 * instances. Back is swallowed, so the buttons are the only way off the page.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper;
import cn.com.broadlink.unify.app.main.common.ProbeDeviceContainer;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 配网结束页面
 */
public class AddDeviceFinishActivity extends TitleActivity {

    @BLViewInject(id = R.id.voice_tip_layout)
    private LinearLayout mVocieControlLayout;

    @BLViewInject(id = R.id.btn_device_page, textKey = R.string.common_device_discover_button_use_device_now)
    private TextView mBtnDevicePage;

    @BLViewInject(id = R.id.btn_home_page, textKey = R.string.common_device_discover_button_back_home_page)
    private TextView mBtnHomePage;

    @BLViewInject(id = R.id.btn_continue_add, textKey = R.string.common_device_discover_button_add_another_device)
    private TextView mBtnContinueAdd;

    @BLViewInject(id = R.id.all_done_layout)
    private LinearLayout mAllDoneLayout;

    @BLViewInject(id = R.id.tv_no_voice_title, textKey = R.string.common_device_discover_all_done)
    private TextView mTVNoVoiceTitle;

    private BLEndpointInfo         mEndpointInfo;
    private ArrayList<Parcelable> mDeviceList = new ArrayList<>();

    /**
     * Defaults to false, so initView shows the all-done layout and hides the voice-control layout
     * unless this is set to true first.
     */
    private boolean mIsHasVoiceControl = false;

    private void initView() {
        mBtnContinueAdd.setVisibility(View.GONE);
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));

        if (!mIsHasVoiceControl) {
            mAllDoneLayout.setVisibility(View.VISIBLE);
            mVocieControlLayout.setVisibility(View.GONE);
        } else {
            mAllDoneLayout.setVisibility(View.GONE);
            mVocieControlLayout.setVisibility(View.VISIBLE);
        }

        // Lists are appended in Wi-Fi, sub-device, fastcon order, and that order is what
        // FindDeviceListActivity receives.
        ProbeDeviceContainer container = ProbeDeviceContainer.instance();
        mDeviceList.addAll(container.getWifiDeviceList());
        mDeviceList.addAll(container.getSubDeviceList());
        mDeviceList.addAll(container.getFastconDeviceList());

        if (mDeviceList.isEmpty()) {
            mBtnContinueAdd.setVisibility(View.GONE);
        }
        // A devicetypeFlag of 2 hides continue-add and switches both remaining buttons to the
        // group texts.
        if (mEndpointInfo.getDevicetypeFlag() == 2) {
            mBtnContinueAdd.setVisibility(View.GONE);
            mBtnDevicePage.setText(BLMultiResourceFactory.text(R.string.common_main_group_use_now));
            mBtnHomePage.setText(BLMultiResourceFactory.text(R.string.common_main_group_back_homepage));
        }
    }

    private void setListener() {
        mBtnDevicePage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                IntoDeviceMainPageHelper helper = new IntoDeviceMainPageHelper(AddDeviceFinishActivity.this);
                // Builds a new helper on each click, bound to this activity, and delegates opening
                // the device page for mEndpointInfo to it.
                helper.navigation(mEndpointInfo);
            }
        });

        mBtnHomePage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Navigates by route path through ARouter; this activity is not finished here.
                ARouter.getInstance().build("/common/home").navigation();
            }
        });

        mBtnContinueAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                // The merged device list travels as a Parcelable ArrayList under "INTENT_ARRAY",
                // so the receiving screen must read it with that key.
                intent.putExtra("INTENT_ARRAY", mDeviceList);
                intent.setClass(AddDeviceFinishActivity.this, FindDeviceListActivity.class);
                startActivity(intent);
                // Called after startActivity so the next screen is requested before the tracked
                // activities are closed.
                finishActivity();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_finish);
        // getParcelableExtra yields null when the extra is absent, and initView dereferences
        // mEndpointInfo, so callers must supply "INTENT_ENDPOINT".
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_ENDPOINT");
        initView();
        setListener();
    }

    private void finishActivity() {
        // Walks BLAppUtils' activity list and finishes each entry that is not a HomepageActivity,
        // so home-page instances stay open beneath the newly started screen.
        for (Activity activity : BLAppUtils.getActivityList()) {
            if (!(activity instanceof HomepageActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * Without a call to super, the system back key neither finishes this page nor navigates
     * elsewhere.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this page.
    }
}
