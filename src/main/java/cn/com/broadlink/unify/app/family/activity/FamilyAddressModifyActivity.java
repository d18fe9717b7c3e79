/*
 * Reuses the country, province and city picker of SelectCountryAndCityActivity to change a
 * family's location. When the picker reports a choice, its codes go to FamilyInfoModifyPresenter
 * together with the family taken from the intent. The view offers a saving dialog through
 * progressDialog(), and onModifySuccess() ends the screen.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.os.Bundle;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.app.family.presenter.FamilyInfoModifyPresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyInfoModifyMvpView;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import dagger.android.AndroidInjection;

/**
 * Picks a new address for the family of INTENT_FAMILY and saves it; RESULT_OK once saved.
 */
public class FamilyAddressModifyActivity extends SelectCountryAndCityActivity implements IFamilyInfoModifyMvpView {

    public FamilyInfoModifyPresenter mFamilyInfoModifyPresenter;

    private BLFamilyInfo             mFamilyInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so the presenter is already set while the parent's
        // creation code runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_set_home_location));
        // Read once from the intent and passed unchanged to each save.
        mFamilyInfo = getIntent().getParcelableExtra("INTENT_FAMILY");
        mFamilyInfoModifyPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFamilyInfoModifyPresenter.detachView();
    }

    @Override
    public void onAddressSelected(CountryInfo selectCountryInfo, ProvincesInfo selectProvincesInfo, CityInfo selectCityInfo) {
        // selectCountryInfo must be non-null, but province and city may be missing, and then null
        // codes are sent. For example, a choice with only a country gives (countryCode, null,
        // null).
        mFamilyInfoModifyPresenter.modifyFamilyAddress(mFamilyInfo, selectCountryInfo.getCode(),
                selectProvincesInfo != null ? selectProvincesInfo.getCode() : null, selectCityInfo != null ? selectCityInfo.getCode() : null);
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public void onModifySuccess(BLFamilyInfo familyInfo) {
        // The family passed back is not used; the caller only receives RESULT_OK.
        setResult(RESULT_OK);
        back();
    }
}
