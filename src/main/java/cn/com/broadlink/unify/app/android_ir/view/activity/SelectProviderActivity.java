/*
 * Lets the user pick a TV carrier for a remote and save it, together with the chosen region, on
 * that remote's IRDeviceInfo. Tapping the region text starts SelectAreaActivity for a result.
 * onActivityResult stores the returned country, province and city, shows them, and calls
 * loadProviders to fetch that region's carriers from the cloud. Tapping a carrier runs
 * saveProvider, which writes the carrier and region codes onto mDeviceInfo and pushes the update.
 * A successful save closes the screen. The area fields must be set by onActivityResult before a
 * carrier can be listed or saved.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.ircode.BLAndroidIRDeviceManager;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeManager;
import cn.com.broadlink.unify.libs.ircode.data.GetProviderInfoResult;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the TV carrier of the remote INTENT_DEVICE_INFO: first the region (SelectAreaActivity),
 * then one of its carriers, which is saved with the region on the device. A region without
 * carriers opens NoProviderActivity.
 */
public class SelectProviderActivity extends TitleActivity {

    /**
     * Request code that marks results coming back from the area picker.
     */
    private static final int REQ_AREA = 1;

    @BLViewInject(id = R.id.tv_region_hint, textKey = R.string.common_general_carrier_region)
    private TextView mTVRegionHint;
    @BLViewInject(id = R.id.tv_region)
    private TextView mTVRegion;
    @BLViewInject(id = R.id.lv_provider)
    private ListView mLVProvider;

    private IRDeviceInfo mDeviceInfo;
    /**
     * Chosen country, read with getCountry and getCode without a null check, so it must be present
     * in any accepted area result.
     */
    private CountryInfo   mCountryInfo;
    /**
     * Province and city may be null. Every later use checks for null and passes null on to the
     * request and to the device.
     */
    private ProvincesInfo mProvincesInfo;
    private CityInfo      mCityInfo;
    /**
     * Carriers in the order shown on screen. The item click indexes into it by list position.
     */
    private List<GetProviderInfoResult.ProviderInfo> mProviderList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_select_provider);
        setTitle(BLMultiResourceFactory.text(R.string.common_general_carrier_choose));
        setBackBlackVisible();
        mDeviceInfo = (IRDeviceInfo) getIntent().getSerializableExtra("INTENT_DEVICE_INFO");
        mTVRegion.setText(BLMultiResourceFactory.text(R.string.common_general_select_region));
        mTVRegion.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                startActivityForResult(new Intent(SelectProviderActivity.this, SelectAreaActivity.class), REQ_AREA);
            }
        });
        mLVProvider.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                saveProvider(mProviderList.get(position));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the area picker is handled. A cancelled pick leaves the previous
        // region and carriers unchanged.
        if (requestCode == REQ_AREA && resultCode == RESULT_OK) {
            mCountryInfo = data.getParcelableExtra("INTENT_COUNTRY");
            mProvincesInfo = data.getParcelableExtra("INTENT_PROVINCES");
            mCityInfo = data.getParcelableExtra("INTENT_CITY");
            // The region label joins the available names with spaces. A country A with province B
            // and no city shows "A B".
            String region = mCountryInfo.getCountry();
            if (mProvincesInfo != null) {
                region = region + " " + mProvincesInfo.getProvince();
            }
            if (mCityInfo != null) {
                region = region + " " + mCityInfo.getCity();
            }
            mTVRegion.setText(region);
            // Every accepted area choice triggers a fresh carrier request for the new region.
            loadProviders();
        }
    }

    private void loadProviders() {
        // Clears the old carriers and detaches the old adapter first, so rows from the previous
        // region cannot be tapped while the new request is pending.
        mProviderList = new ArrayList<>();
        mLVProvider.setAdapter(null);
        // Region codes go to the cloud lookup, with null for a missing province or city. The call
        // runs on an IO thread and reports on the main thread.
        new BLIRCodeManager().getProviderList(mCountryInfo.getCode(), mProvincesInfo == null ? null : mProvincesInfo.getCode(), mCityInfo == null ? null : mCityInfo.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<GetProviderInfoResult>() {
                    @Override
                    public void onNext(GetProviderInfoResult result) {
                        // If the server reports failure, the list stays empty and nothing further
                        // is shown.
                        if (!result.isSuccess()) {
                            return;
                        }
                        // A null carrier list is treated as empty.
                        mProviderList = result.getProviders() == null ? new ArrayList<GetProviderInfoResult.ProviderInfo>() : result.getProviders();
                        // A region with no carriers opens NoProviderActivity for the same device.
                        // This screen stays underneath it.
                        if (mProviderList.isEmpty()) {
                            Intent intent = new Intent(SelectProviderActivity.this, NoProviderActivity.class);
                            intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
                            startActivity(intent);
                            return;
                        }
                        List<String> names = new ArrayList<>();
                        for (GetProviderInfoResult.ProviderInfo providerInfo : mProviderList) {
                            names.add(providerInfo.getProvider());
                        }
                        // Names are added in the same order as mProviderList, so a row's position
                        // selects the matching carrier.
                        mLVProvider.setAdapter(new ArrayAdapter<>(SelectProviderActivity.this, android.R.layout.simple_list_item_1, names));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void saveProvider(GetProviderInfoResult.ProviderInfo providerInfo) {
        // The carrier id is stored as its string form, alongside the country, province and city
        // codes of the current region.
        mDeviceInfo.setProviderId(String.valueOf(providerInfo.getProviderid()));
        mDeviceInfo.setCountryId(mCountryInfo.getCode());
        // These fields are set on mDeviceInfo before the update is sent, so they remain on the
        // in-memory object whatever the outcome.
        mDeviceInfo.setProvinceId(mProvincesInfo == null ? null : mProvincesInfo.getCode());
        mDeviceInfo.setCityId(mCityInfo == null ? null : mCityInfo.getCode());
        // Progress dialog shown while the device update runs.
        final BLProgressDialog progressDialog = BLProgressDialog.createDialog(this);
        progressDialog.show();
        new BLAndroidIRDeviceManager().deviceInfoUpdate(mDeviceInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean saved) {
                        // The screen closes only when the update returns true. A false result just
                        // dismisses the dialog and leaves the screen open.
                        if (saved) {
                            back();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reuse onComplete so the progress dialog is dismissed on both
                        // success and failure.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                    }
                });
    }
}
