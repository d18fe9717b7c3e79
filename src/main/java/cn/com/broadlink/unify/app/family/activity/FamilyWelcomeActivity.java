/*
 * Shows a welcome screen for a family. It reads the family and its selected country, province and
 * city from the launching intent, then shows the name and a space-separated address. Both the
 * start button and back() open the home route with the family id before the screen closes.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public class FamilyWelcomeActivity extends BaseActivity {

    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_homeset_button_start_to_use)
    private Button              mBtCommit;
    @BLViewInject(id = R.id.tv_family_address)
    private TextView            mTvFamilyAddress;
    @BLViewInject(id = R.id.tv_family_name)
    private TextView            mTvFamilyName;
    @BLViewInject(id = R.id.tv_welcome, textKey = R.string.common_homeset_welcome_home)
    private TextView            mTvWelcome;

    private CityInfo            mSelectCityInfo;
    private CountryInfo         mSelectCountryInfo;
    private BLFamilyInfo        mFamilyInfo;
    private ProvincesInfo       mSelectProvincesInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // INTENT_FAMILY and INTENT_COUNTRY must be supplied because initView calls their getters
        // without a null check; province and city are optional.
        mFamilyInfo = getIntent().getParcelableExtra("INTENT_FAMILY");
        mSelectCountryInfo = getIntent().getParcelableExtra("INTENT_COUNTRY");
        mSelectProvincesInfo = getIntent().getParcelableExtra("INTENT_PROVINCES");
        mSelectCityInfo = getIntent().getParcelableExtra("INTENT_CITY");
        setLisntener();
        initView();
    }

    private void initView() {
        mTvFamilyName.setText(mFamilyInfo.getName());
        mTvFamilyAddress.setText(mSelectCountryInfo.getCountry());
        // Province and city are each appended only when present, so country "A" with only city "C"
        // shows "A C".
        if (mSelectProvincesInfo != null) {
            mTvFamilyAddress.append(" " + mSelectProvincesInfo.getProvince());
        }
        // For example, country "A", province "B" and city "C" shows "A B C".
        if (mSelectCityInfo != null) {
            mTvFamilyAddress.append(" " + mSelectCityInfo.getCity());
        }
    }

    private void setLisntener() {
        // The start button reuses back(), so tapping it follows the same navigation path as
        // back().
        mBtCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                back();
            }
        });
    }

    @Override
    public void back() {
       // Opens the "/common/home" route with the family id under INTENT_ID, then super.back()
       // closes this screen, so the id is passed before this activity goes away.
       ARouter.getInstance()
                    .build("/common/home")
                    .withString("INTENT_ID", mFamilyInfo.getFamilyId())
                    .navigation();
        super.back();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_family_welcome;
    }
}
