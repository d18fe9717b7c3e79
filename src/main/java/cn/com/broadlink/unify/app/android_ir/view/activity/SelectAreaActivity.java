/*
 * Hosts a three-step country, province and city picker in R.id.body and returns the chosen area to
 * the activity that started it. The country list is added first with no back-stack entry. The
 * province and city steps replace it, each one pushing a back-stack entry, so back() pops one step
 * at a time and leaves the activity only from the country list. onLocation stores a previous
 * choice so that the city step can preselect it, and selectLocation sends the three picks back
 * with RESULT_OK and finishes.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.android_ir.view.fragment.SelectCityFragment;
import cn.com.broadlink.unify.app.android_ir.view.fragment.SelectCountryFragment;
import cn.com.broadlink.unify.app.android_ir.view.fragment.SelectProvinceFragment;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

public class SelectAreaActivity extends TitleActivity {

    /**
     * Last area stored by onLocation; toSelectCityFragment uses it to forward the stored city when
     * the country and province match.
     */
    private ProvincesInfo mSelectProvincesInfo;
    private CountryInfo   mSelectCountryInfo;
    private CityInfo      mSelectCityInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackBlackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_general_select_country));
        initView();
    }

    private void initView() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = new SelectCountryFragment();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Added without addToBackStack, so at this step the back-stack count is 0 and back() falls
        // through to super.back.
        fragmentTransaction.add(R.id.body, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void back() {
        // A count of 0 means the country list is showing; at a count of 1, popping returns to the
        // country list, so the title is reset first. Deeper pops keep the region title, which both
        // later steps set.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            super.back();
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                setTitle(BLMultiResourceFactory.text(R.string.common_general_select_country));
            }
            getSupportFragmentManager().popBackStack();

        }
    }

    public void toSelectProvinceFragment(CountryInfo countryInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("INTENT_COUNTRY", countryInfo);

        Fragment fragment = new SelectProvinceFragment();
        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Each step pushes an entry, so back() can pop to the previous list instead of closing the
        // activity.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.body, fragment);
        fragmentTransaction.commit();
        setTitle(BLMultiResourceFactory.text(R.string.common_general_select_region));
    }

    public void toSelectCityFragment(CountryInfo countryInfo, ProvincesInfo provincesInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("INTENT_COUNTRY", countryInfo);
        bundle.putParcelable("INTENT_PROVINCES", provincesInfo);

        // The stored city is forwarded only when both the country and the province codes equal the
        // stored ones; for example, stored A/X with a pick of A/X passes the stored city, while a
        // pick of A/Y passes none.
        if (mSelectCountryInfo != null && mSelectCountryInfo.getCode().equals(countryInfo.getCode())) {
            if (mSelectProvincesInfo != null && mSelectProvincesInfo.getCode().equals(provincesInfo.getCode())) {
                bundle.putParcelable("INTENT_CITY", mSelectCityInfo);
            }
        }

        Fragment fragment = new SelectCityFragment();
        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.body, fragment);
        fragmentTransaction.commit();
        setTitle(BLMultiResourceFactory.text(R.string.common_general_select_region));
    }


    /**
     * Callback to finish calling Activity
     *
     * @param countryInfo
     * @param provincesInfo
     * @param cityInfo
     */
    public void selectLocation(CountryInfo countryInfo, ProvincesInfo provincesInfo, CityInfo cityInfo) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_COUNTRY", countryInfo);
        intent.putExtra("INTENT_PROVINCES", provincesInfo);
        intent.putExtra("INTENT_CITY", cityInfo);
        // The picks go back under the same keys used for the fragment arguments, and finish closes
        // the picker.
        setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * store user select Area
     *
     * @param mSelectCountryInfo
     * @param mSelectProvincesInfo
     * @param mSelectCityInfo
     */
    public void onLocation(CountryInfo mSelectCountryInfo, ProvincesInfo mSelectProvincesInfo, CityInfo mSelectCityInfo) {
        // Only records the choice for later preselection; nothing reaches the caller until
        // selectLocation runs.
        this.mSelectCountryInfo = mSelectCountryInfo;
        this.mSelectProvincesInfo = mSelectProvincesInfo;
        this.mSelectCityInfo = mSelectCityInfo;
    }
}
