/*
 * Reuses SelectCountryAndCityActivity's location picker as the second step of family creation.
 * When an address is chosen, the family is created right away with the name passed in as
 * INTENT_NAME. The presenter reports success through crateFamilySuccess, which forwards the family
 * and the chosen location to the welcome screen. When no name arrived, the back button is hidden,
 * and leaving with nothing on the fragment back stack exits the app instead of returning.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.app.family.presenter.FamilyCreatePresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyCreateMvpView;
import cn.com.broadlink.unify.app.main.common.AppExitHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import dagger.android.AndroidInjection;

public class FamilyCreateSelectAddressActivity extends SelectCountryAndCityActivity implements IFamilyCreateMvpView {

    public FamilyCreatePresenter mFamilyCreatePresenter;
    private BLProgressDialog     mProgressDialog;
    /**
     * Set in onAddressSelected and reused in crateFamilySuccess, so the welcome screen gets the
     * same location that was sent to the presenter.
     */
    private CountryInfo          mSelectCountryInfo;
    private ProvincesInfo        mSelectProvincesInfo;
    private CityInfo             mSelectCityInfo;
    /**
     * Null or empty when the screen is opened without INTENT_NAME, and back() and initView behave
     * differently in that case.
     */
    private String               mFamilyName;

    private void initView() {
        if (TextUtils.isEmpty(mFamilyName)) {
            mBackBtn.setVisibility(View.GONE);
        }

        mProgressDialog = BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public void back() {
        // Without a family name and with nothing on the back stack, leaving exits the app
        if (!TextUtils.isEmpty(mFamilyName) || getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (TextUtils.isEmpty(mFamilyName) && getSupportFragmentManager().getBackStackEntryCount() > 0) {
                mBackBtn.setVisibility(View.GONE);
            }
            super.back();
        }
        else {
            AppExitHelper.exit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so the presenter field is already set for
        // everything that follows.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_set_home_location));

        // Read before initView, which uses it to decide whether to show the back button.
        mFamilyName = getIntent().getStringExtra("INTENT_NAME");
        mFamilyCreatePresenter.attachView(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFamilyCreatePresenter.detachView();
    }

    @Override
    public void onAddressSelected(CountryInfo selectCountryInfo, ProvincesInfo selectProvincesInfo, CityInfo selectCityInfo) {
        mSelectCountryInfo = selectCountryInfo;
        mSelectProvincesInfo = selectProvincesInfo;
        mSelectCityInfo = selectCityInfo;

        BLLogUtils.i(mSelectCountryInfo.getCountry() + ":" + selectCountryInfo.getCode());
        if (mSelectProvincesInfo != null) {
            BLLogUtils.i(mSelectProvincesInfo.getProvince() + ":" + selectProvincesInfo.getCode());
        }
        if (mSelectCityInfo != null) {
            BLLogUtils.i(mSelectCityInfo.getCity() + ":" + selectCityInfo.getCode());
        }

        mFamilyCreatePresenter.createFamily(mFamilyName, selectCountryInfo.getCode(),(selectProvincesInfo != null && !selectProvincesInfo.getCode().equals("Other areas"))?selectProvincesInfo.getCode():null , (selectCityInfo != null && !selectCityInfo.getCode().equals("Other areas"))?selectCityInfo.getCode():null );
    }

    @Override
    public BLProgressDialog progressDialog() {
        return mProgressDialog;
    }

    @Override
    public void crateFamilySuccess(BLFamilyInfo familyInfo) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_FAMILY", familyInfo);
        intent.putExtra("INTENT_COUNTRY", mSelectCountryInfo);
        intent.putExtra("INTENT_PROVINCES", mSelectProvincesInfo);
        intent.putExtra("INTENT_CITY", mSelectCityInfo);
        intent.setClass(this, FamilyWelcomeActivity.class);
        startActivity(intent);
        // Closes this screen through the superclass back, bypassing the exit-app check in this
        // class's override.
        super.back();
    }
}
