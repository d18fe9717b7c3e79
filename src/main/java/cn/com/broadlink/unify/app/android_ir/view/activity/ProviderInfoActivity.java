/*
 * Shows the carrier and region linked to an IR device passed in through the intent, and lets the
 * user choose or change that carrier. onCreate reads the device first, then builds the view state
 * and wires the buttons. A device with a provider id waits for the country data to load, then
 * fetches the provider info on an io thread and fills the info panel on the main thread. A device
 * without one gets the empty panel. The select and change buttons check the device's stored
 * channels and ask for confirmation first when there are any, before opening
 * SelectProviderActivity.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.MatchCountryProvinceInfo;
import cn.com.broadlink.unify.app.family.presenter.CountryContentProvider;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeManager;
import cn.com.broadlink.unify.libs.ircode.data.GetProviderInfoResult;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRChannelInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProviderInfoActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_provider_hint, textKey = R.string.common_general_carrier)
    private TextView               mTVProviderHint;
    @BLViewInject(id = R.id.tv_provider)
    private TextView               mTVProvider;
    @BLViewInject(id = R.id.tv_location_hint, textKey = R.string.common_general_carrier_region)
    private TextView               mTVLocationHint;
    @BLViewInject(id = R.id.tv_location)
    private TextView               mTVLocation;
    @BLViewInject(id = R.id.ll_load)
    private LinearLayout           mLLLoad;
    @BLViewInject(id = R.id.tv_loading, textKey = R.string.common_general_load_ing)
    private TextView               mTVLoading;
    @BLViewInject(id = R.id.ll_error)
    private LinearLayout           mLLError;
    @BLViewInject(id = R.id.tv_error, textKey = R.string.common_general_load_failure)
    private TextView               mTVError;
    @BLViewInject(id = R.id.btn_reload, textKey = R.string.common_general_button_reload)
    private Button                 mBtnReload;
    @BLViewInject(id = R.id.ll_empty)
    private LinearLayout           mLLEmpty;
    @BLViewInject(id = R.id.tv_empty, textKey = R.string.common_general_carrier_not_add)
    private TextView               mTVEmpty;
    @BLViewInject(id = R.id.btn_select_provider, textKey = R.string.common_general_carrier_choose)
    private TextView               mBtnSelectProvider;
    @BLViewInject(id = R.id.btn_change_provider, textKey = R.string.common_general_carrier_change)
    private TextView               mBtnChangeProvider;
    @BLViewInject(id = R.id.rl_info)
    private RelativeLayout         mRLInfo;
    /**
     * Device read from the INTENT_DEVICE_INFO extra; its provider id, region codes and id drive
     * every load and query here, and it is passed on to SelectProviderActivity.
     */
    private IRDeviceInfo mDeviceInfo;
    private CountryContentProvider mCountryContentProvider;
    private BLIRCodeManager     mIrDataMananger;
    /**
     * Holds each provider-info subscription, including one more per reload, so onDestroy can
     * dispose all of them at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops a late result from reaching the observer after
        // the activity is torn down.
        mDisposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIrDataMananger = new BLIRCodeManager();
        setContentView(R.layout.activity_provider_info);

        setBackBlackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_general_carrier_inform));

        // initData has to run first, since initView and the listeners read mDeviceInfo and
        // mCountryContentProvider without null checks.
        initData();
        initView();
        setListener();
    }

    private void initData() {
        // Callers must supply the device under this key; initView calls getProviderId on it
        // directly.
        mDeviceInfo = (IRDeviceInfo) getIntent().getSerializableExtra("INTENT_DEVICE_INFO");
        mCountryContentProvider = CountryContentProvider.getInstance();
    }

    private void initProviderInfo() {
        // Only reached when the provider id is non-empty, because initView checks that; a
        // non-numeric id makes parseInt throw NumberFormatException before any request is made.
        final int providerId = Integer.parseInt(mDeviceInfo.getProviderId());
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // observer can change views directly.
        mDisposables.add(mIrDataMananger.getProviderInfo(providerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<GetProviderInfoResult>() {
                    @Override
                    public void onComplete() {
                        // Runs at the end of every attempt, so the loading panel is hidden
                        // whatever the outcome.
                        mLLLoad.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava delivers only one terminal event, onError or onComplete, so
                        // onError calls onComplete itself to hide the loader after showing the
                        // error panel.
                        mLLError.setVisibility(View.VISIBLE);
                        onComplete();
                    }

                    @Override
                    public void onNext(GetProviderInfoResult result) {
                        // Only a non-null, successful result reveals the info panel; any other
                        // result leaves it hidden, and the loader then disappears in onComplete.
                        if (result != null && result.isSuccess()) {
                            mRLInfo.setVisibility(View.VISIBLE);
                            mTVProvider.setText(result.getRespbody().getProvider());

                            // The region text joins the matched country, province and city names
                            // with spaces and skips any level that is null; for example, a country
                            // "A" and a province "B" with no city give "A B". The match object
                            // itself is used without a null check.
                            MatchCountryProvinceInfo matchCountryProvinceInfo = mCountryContentProvider.findContryInfoByCode(mDeviceInfo.getCountryId(), mDeviceInfo.getProvinceId(), mDeviceInfo.getCityId());
                            String information = "";
                            if (matchCountryProvinceInfo.getCountryInfo() != null) {
                                information = matchCountryProvinceInfo.getCountryInfo().getCountry();
                            }
                            if (matchCountryProvinceInfo.getProvincesInfo() != null) {
                                information = new StringBuilder().append(information).append(" ").append(matchCountryProvinceInfo.getProvincesInfo().getProvince()).toString();
                            }
                            if (matchCountryProvinceInfo.getCityInfo() != null) {
                                information = new StringBuilder().append(information).append(" ").append(matchCountryProvinceInfo.getCityInfo().getCity()).toString();
                            }

                            mTVLocation.setText(information);

                        }

                    }
                }));
    }

    private void initView() {
        // Without a provider id there is nothing to fetch, so the loader is swapped straight for
        // the empty panel.
        if (TextUtils.isEmpty(mDeviceInfo.getProviderId())) {
            mLLLoad.setVisibility(View.GONE);
            mLLEmpty.setVisibility(View.VISIBLE);
        } else {
            // The provider info is requested only after the country data has loaded, because
            // onNext resolves the region codes through that same provider; the start callback has
            // nothing to do.
            mCountryContentProvider.initData(new CountryContentProvider.OnCountryDataLoadLister() {
                @Override
                public void onStartLoadData() {

                }

                @Override
                public void onLoadSuccess(HashMap<String, ArrayList<CountryInfo>> data) {
                    initProviderInfo();
                }
            });
        }

    }

    private void setListener() {
        mBtnChangeProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The channels are queried from the database on each tap; a null or empty list
                // skips the dialog, while any saved channel triggers the change confirmation
                // first.
                List<IRChannelInfo> mChannelInfoList = new DBIRCodeHelper().queryChannelInfoByDeviceId(mDeviceInfo.getId());

                if (mChannelInfoList != null && mChannelInfoList.size() > 0) {
                    showProviderHint(true);
                } else {
                    toSelectProviderActivity();
                }
            }
        });
        mBtnSelectProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check as the change button, but the confirmation uses the choose wording.
                List<IRChannelInfo> mChannelInfoList = new DBIRCodeHelper().queryChannelInfoByDeviceId(mDeviceInfo.getId());

                if (mChannelInfoList != null && mChannelInfoList.size() > 0) {
                    showProviderHint(false);
                } else {
                    toSelectProviderActivity();
                }
            }
        });
        mBtnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload swaps the error panel back to the loader and repeats only the provider
                // request; the country data is already loaded by then, because the error panel
                // only appears after initProviderInfo ran from onLoadSuccess.
                mLLError.setVisibility(View.GONE);
                mLLLoad.setVisibility(View.VISIBLE);
                initProviderInfo();
            }
        });
    }

    /**
     * isChange selects the change or the choose confirmation message; only the confirm button has
     * a listener, and it opens the selector.
     */
    private void showProviderHint(final boolean isChange) {
        BLAlertDialog.Builder(ProviderInfoActivity.this)
                .setMessage(isChange ? BLMultiResourceFactory.text(R.string.common_general_carrier_change_confirm) : BLMultiResourceFactory.text(R.string.common_general_carrier_choose_confirm))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_ir_confirm),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button btn) {
                                toSelectProviderActivity();
                            }
                        }
                )
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .show();
    }

    private void toSelectProviderActivity() {
        Intent intent = new Intent(ProviderInfoActivity.this, SelectProviderActivity.class);
        // The device goes out under the same extra key this activity reads it from.
        intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
        startActivity(intent);
    }
}
