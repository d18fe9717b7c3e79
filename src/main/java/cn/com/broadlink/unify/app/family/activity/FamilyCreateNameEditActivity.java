/*
 * Collects a new family's name, checks it for emoji and special characters, and either moves on to
 * the address-picker screen with that name or creates the family here once a location has been
 * chosen. Each text change updates the Next button, the title-bar Save button and the error hint
 * together, so all three always agree. Tapping the location row opens SelectCountryAndCityActivity
 * for a result, and onActivityResult stores the chosen country, province and city and shows them
 * as a label. Save passes the name and location codes to the presenter. When crateFamilySuccess is
 * invoked, it opens the welcome screen with the family and location and closes this screen. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.app.family.presenter.FamilyCreatePresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyCreateMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import dagger.android.AndroidInjection;

public class FamilyCreateNameEditActivity extends TitleActivity implements IFamilyCreateMvpView {

    /**
     * Request code for the location picker; onActivityResult reads the location extras only when
     * the result carries this code and RESULT_OK.
     */
    private static final int      RQ_EDIT_POSITION = 100;
    @BLViewInject(id = R.id.itv_family_name, hintKey = R.string.common_general_input)
    private BLInputTextView       mItvFamilyName;
    @BLViewInject(id = R.id.ll_family_position)
    private LinearLayout          ll_family_position;
    @BLViewInject(id = R.id.tv_position)
    private TextView              tv_position;
    @BLViewInject(id = R.id.tv_error_hint, textKey = R.string.common_general_cannot_cantain_special_characters)
    private TextView              mTvErrorHint;
    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_general_button_next_region_set)
    private Button                mBtnNext;
    @BLViewInject(id = R.id.tv_homename, textKey = R.string.common_homeset_family_name)
    private TextView              tv_homename;
    @BLViewInject(id = R.id.tv_homelocation, textKey = R.string.common_homeset_home_location)
    private TextView              tv_homelocation;
    /**
     * Assigned from outside through FamilyCreateNameEditActivity_MembersInjector, so it is null
     * until AndroidInjection.inject runs in onCreate.
     */
    public FamilyCreatePresenter  mFamilyCreatePresenter;
    /**
     * Built in initView and handed to the presenter through progressDialog().
     */
    private BLProgressDialog      mProgressDialog;
    /**
     * Null until a location comes back from the picker; Save shows a toast and does nothing while
     * this, provincesInfo or cityInfo is still null.
     */
    private CountryInfo           countryInfo;
    private ProvincesInfo         provincesInfo;
    private CityInfo              cityInfo;

    private void initView() {
        // Draws a line drawable under the edit text, in the bottom slot of its relative compound
        // drawables.
        mItvFamilyName.getEditText()
                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.shape_line));
        mItvFamilyName.getEditText()
                .setHintTextColor(getColor(R.color.text_hint));

        // Kept so progressDialog() can return the same dialog every time.
        mProgressDialog = BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    private void setListener() {

        // Cancel on the left of the title bar simply leaves the screen without creating anything.
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_color_white), new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                back();
            }
        });

        mItvFamilyName.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {

            @Override
            public void onChanged(boolean isModify) {
                String name = mItvFamilyName.getText()
                        .trim();
                if (isModify && mItvFamilyName.getText()
                        .trim()
                        .length() > 0) {
                    if (BLRegexUtils.isEmoji(name) || BLRegexUtils.isSpecialChar(name)) {
                        mBtnNext.setEnabled(false);
                        showRightButton(false);
                        mTvErrorHint.setVisibility(View.VISIBLE);
                    }
                    else {
                        mBtnNext.setEnabled(true);
                        showRightButton(true);
                        mTvErrorHint.setVisibility(View.GONE);
                    }
                }
                else {
                    mBtnNext.setEnabled(false);
                    showRightButton(false);
                    mTvErrorHint.setVisibility(View.GONE);
                }
            }
        });

        ll_family_position.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                // The result comes back through onActivityResult under RQ_EDIT_POSITION.
                intent.setClass(FamilyCreateNameEditActivity.this, SelectCountryAndCityActivity.class);
                startActivityForResult(intent, RQ_EDIT_POSITION);
            }
        });

        mBtnNext.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                // The trimmed name is carried as INTENT_NAME, and
                // FamilyCreateSelectAddressActivity reads it back under that same key.
                String name = mItvFamilyName.getText()
                        .trim();
                Intent intent = new Intent();
                intent.putExtra("INTENT_NAME", name);
                intent.setClass(FamilyCreateNameEditActivity.this, FamilyCreateSelectAddressActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The right side of the title bar is cleared first, so each call rebuilds it: either one Save
     * button or nothing.
     */
    private void showRightButton(boolean isShow) {
        removeRightAllViews();
        if (isShow) {
            addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_save), getResources().getColor(R.color.text_color_white), new OnSingleClickListener() {

                @Override
                public void doOnClick(View v) {
                    String name = mItvFamilyName.getText()
                            .trim();
                    // A location is required before saving; picking it is separate from typing the
                    // name, so this check happens at tap time.
                    if (countryInfo == null || provincesInfo == null || cityInfo == null) {
                        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_set_location_please));
                        return;
                    }
                    // "Other areas" entries are sent as no province / no city
                    if (!TextUtils.isEmpty(name) && countryInfo != null && provincesInfo != null && cityInfo != null && !BLRegexUtils.isEmoji(name) &&
                            !BLRegexUtils.isSpecialChar(name)) {
                        // Example: a province code of "Other areas" with a city code "C1" sends
                        // null for the province and "C1" for the city. The country code is always
                        // sent as is.
                        mFamilyCreatePresenter.createFamily(name, countryInfo.getCode(), (provincesInfo != null && !provincesInfo.getCode()
                                .equals("Other areas")) ? provincesInfo.getCode() : null, (cityInfo != null && !cityInfo.getCode()
                                .equals("Other areas")) ? cityInfo.getCode() : null);
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before attachView below, because it is what sets
        // mFamilyCreatePresenter.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_family_create_name_edit);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_create_family));

        mFamilyCreatePresenter.attachView(this);

        // Runs after setContentView because both calls use views from this layout.
        setListener();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFamilyCreatePresenter.detachView();
    }

    @Override
    public BLProgressDialog progressDialog() {
        return mProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs each time the window regains focus, including on return from the location picker,
        // so the keyboard comes back up for the name field.
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mItvFamilyName.getEditText());
        }
    }

    @Override
    public void crateFamilySuccess(BLFamilyInfo familyInfo) {
        // The welcome screen gets the new family together with the same location objects chosen
        // here, under the same INTENT_ keys the picker used.
        Intent intent = new Intent();
        intent.putExtra("INTENT_FAMILY", familyInfo);
        intent.putExtra("INTENT_COUNTRY", countryInfo);
        intent.putExtra("INTENT_PROVINCES", provincesInfo);
        intent.putExtra("INTENT_CITY", cityInfo);
        intent.setClass(this, FamilyWelcomeActivity.class);
        startActivity(intent);
        // Closes this screen once the welcome screen has been started.
        super.back();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or some other request, leaves the stored location and the label as
        // they were.
        if (requestCode == RQ_EDIT_POSITION && resultCode == RESULT_OK) {
            countryInfo = data.getParcelableExtra("INTENT_COUNTRY");
            provincesInfo = data.getParcelableExtra("INTENT_PROVINCES");
            cityInfo = data.getParcelableExtra("INTENT_CITY");

            // All three fields are overwritten first, but the label changes only when a country
            // came back. Example: country "A", province "B" and city null gives "A B". A province
            // or city whose name is null is left out along with its separating space.
            if (countryInfo != null) {
                StringBuffer address = new StringBuffer(countryInfo.getCountry());
                if (provincesInfo != null && provincesInfo.getProvince() != null) {
                    address.append(" ");
                    address.append(provincesInfo.getProvince());
                }
                if (cityInfo != null && cityInfo.getCity() != null) {
                    address.append(" ");
                    address.append(cityInfo.getCity());
                }
                tv_position.setText(address);
            }
        }
    }
}
