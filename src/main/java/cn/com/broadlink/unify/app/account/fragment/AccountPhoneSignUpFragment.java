/*
 * Runs the phone-number sign-up screen: it collects a phone number, a verification code and
 * agreement consent, and keeps a selected country record whose area code is sent on and used when
 * the number is checked. Each time the fragment becomes visible, the country is reloaded from
 * saved settings or from the current server's default. A picker screen can then replace that
 * country. Requests for a code go to the host through OnCommitListener, and the host answers by
 * calling onVCodeSendSucc, accountExist or showErrorTip. The Next button checks the number again
 * and passes the phone number, area code and code to the password screen.
 */
package cn.com.broadlink.unify.app.account.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermActivity;
import cn.com.broadlink.unify.app.account.activity.SelectCountryServerActivity;
import cn.com.broadlink.unify.app.account.common.CountryZipCodeProvider;
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo;
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountPhoneSignUpFragment extends BaseFragment {
    /**
     * REQUEST_CODE_SELECT_COUNTRY is sent when the server row is tapped, and onActivityResult
     * checks it to decide whether the whole country record is replaced.
     */
    public static final int    REQUEST_CODE_SELECT_COUNTRY   = 0x01;
    public static final int    REQUEST_CODE_SELECT_AREA_CODE = 0x02;
    @BLViewInject(id = R.id.v_tel_number, hintKey = R.string.common_account_signup_input_phone)
    private BLInputTextView      mVTelNumber;
    @BLViewInject(id = R.id.v_verify_code, hintKey = R.string.common_account_input_verification_code)
    private BLInputCountdownView mVVerifyCode;
    @BLViewInject(id = R.id.ll_select_server)
    private RelativeLayout       mLLSelectServer;
    @BLViewInject(id = R.id.tv_server_name)
    private TextView             mTvSelectServer;
    @BLViewInject(id = R.id.tv_tel_pre)
    private TextView             mTvTelPre;
    @BLViewInject(id = R.id.tv_error_phone, textKey = R.string.common_account_phone_format_error)
    private TextView             mTVErrorPhone;
    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_general_button_next)
    private Button               mBtCommit;
    @BLViewInject(id = R.id.cb_agree)
    private CheckBox             mCBAgree;
    @BLViewInject(id = R.id.tv_agreement)
    private TextView             tv_agreement;
    @BLViewInject(id = R.id.tv_privacy)
    private TextView             tv_privacy;
    @BLViewInject(id = R.id.tv_country_tip, textKey = R.string.common_account_after_registration_cannot_be_modified)
    private TextView             mCountryTip;
    /**
     * Set by initData or by a picker result. initData and initView read it without a null check,
     * so one of the lookups must find a match.
     */
    private CountryZipCodeInfo mCountryZipCodeInfo;
    private OnCommitListener    mOnCommitListener;
    /**
     * Sent as the "INTENT_CODE" extra, passed to onCommit, and given as the default-region
     * argument when the number is parsed in isValidNumber.
     */
    private String mCountryAreaCode = "86";
    private String mCountryCode     = "1";

    public static AccountPhoneSignUpFragment newInstance() {
        return new AccountPhoneSignUpFragment();
    }

    /**
     * A saved country code takes priority. If none is saved, the country is taken from the current
     * server host and written back to settings, so later calls go straight to the first branch.
     */
    private void initData() {
        final String countryCode       = APPSettingConfig.info().getCountryCode();
        if (!TextUtils.isEmpty(countryCode)) {
            mCountryZipCodeInfo = getCountryZipCodeInfo(countryCode);
        }
        else {
            mCountryZipCodeInfo = getDefaultCountryZipCodeInfo(APPSettingConfig.info().getHost());
            APPSettingConfig.info().setCountryCode(mCountryZipCodeInfo.getCountryCode());
        }
        mCountryAreaCode = mCountryZipCodeInfo.getCountryAreaCode();
        mCountryCode = mCountryZipCodeInfo.getCountryCode();
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_account_phone_sign_up;
    }

    /**
     * Runs on every visibility change and after every picker result, so it must only set view
     * state and must not add listeners.
     */
    private void initView() {
        mTvSelectServer.setText(mCountryZipCodeInfo.getCountryName());
        mVTelNumber.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        mVVerifyCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        mVVerifyCode.getRightTextView().setText(BLMultiResourceFactory.text(R.string.common_account_signup_get_verification_code));
        mVVerifyCode.getRightTextView().setTextColor(getResources().getColor(R.color.text_blue));
        tv_agreement.setText(new BLSpanUtils().append(BLMultiResourceFactory.text(R.string.common_account_agreement)).setUnderline()
                .create());
        tv_privacy.setText(new BLSpanUtils().append(BLMultiResourceFactory.text(R.string.common_account_privacy)).setUnderline()
                .create());
    }

    /**
     * Listeners are registered once here, while data is loaded on visibility. The listeners read
     * the fields when they fire, so they always see the latest country.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
    }

    private void setListener() {
        mVTelNumber.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean haveContent) {
                // The button is enabled only when the phone, the code and the checkbox are all
                // set. The code watcher and the checkbox click recompute this same condition, so
                // changing the rule means editing all three.
                mBtCommit.setEnabled(haveContent && mCBAgree.isChecked() && !TextUtils.isEmpty(
                        mVVerifyCode.getText()));
                // Any edit to the phone number clears an earlier error, including messages set
                // through showErrorTip.
                mTVErrorPhone.setVisibility(View.GONE);
            }
        });
        mTvTelPre.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {

            }
        });
        mBtCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Both checks must pass: the simple mobile pattern and a full parse and validity
                // check by libphonenumber.
                String phone = mVTelNumber.getText();
                if (BLRegexUtils.isMobileSimple(phone) && isValidNumber(
                        phone)) {
                    Intent intent = new Intent(mApplication, AccountPasswordInputActivity.class);
                    // The password screen reads these extras under these exact keys, and
                    // "TYPE_SIGN_UP" selects its sign-up flow.
                    intent.putExtra("INTENT_NAME", mVTelNumber.getText());
                    intent.putExtra("INTENT_CODE", mCountryAreaCode);
                    intent.putExtra("INTENT_VALUE", mVVerifyCode.getText());
                    intent.putExtra("INTENT_ACTION", "TYPE_SIGN_UP");
                    startActivity(intent);
                }
                else {
                    mTVErrorPhone.setVisibility(View.VISIBLE);
                    mTVErrorPhone.setText(BLMultiResourceFactory.text(R.string.common_account_phone_format_error));
                }
            }
        });
        mLLSelectServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SelectCountryServerActivity.class);
                intent.putExtra("INTENT_DATA", mCountryZipCodeInfo);
                startActivityForResult(intent, REQUEST_CODE_SELECT_COUNTRY);
            }
        });

        // Only validates the number and hands it to the host. The countdown does not start here;
        // it waits for the host to call onVCodeSendSucc after the code is sent.
        mVVerifyCode.setOnReSendClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                String phone = mVTelNumber.getText();
                if (BLRegexUtils.isMobileSimple(phone) && isValidNumber(
                        phone)) {

                    if (mOnCommitListener != null) {
                        mOnCommitListener.onCommit(phone, mCountryAreaCode);
                    }
                }
                else {
                    mTVErrorPhone.setVisibility(View.VISIBLE);
                    mTVErrorPhone.setText(BLMultiResourceFactory.text(R.string.common_account_phone_format_error));
                }
            }
        });

        mVVerifyCode.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the Editable length because the view's own text may not be updated yet
                // while this callback runs.
                mBtCommit.setEnabled(editable.length() > 0 && mCBAgree.isChecked() && !TextUtils.isEmpty(mVTelNumber.getText()));
            }
        });

        mCBAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the checkbox state after the click, so the new checked value is used.
                mBtCommit.setEnabled(mCBAgree.isChecked() && !TextUtils.isEmpty(mVTelNumber.getText()) && !TextUtils.isEmpty(
                        mVVerifyCode.getText()));
            }
        });

        tv_agreement.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Both links open the same activity and differ only in the INTENT_VALUE identifier
                // string.
                Intent intent = new Intent(getActivity(), PrivacyTermActivity.class);
                intent.putExtra("INTENT_VALUE", "cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.USER_AGREEMENT");
                startActivity(intent);
            }
        });

        tv_privacy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(getActivity(), PrivacyTermActivity.class);
                intent.putExtra("INTENT_VALUE", "cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.PRIVACY_POLICY");
                startActivity(intent);
            }
        });

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Becoming visible reloads the country from settings. This fragment does not save a
        // country picked in onActivityResult, so the next time it becomes visible the saved
        // country comes back.
        if (isVisible) {
            initData();
            initView();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing. On success the result intent is expected to carry a
        // CountryZipCodeInfo under "INTENT_DATA".
        if (resultCode == Activity.RESULT_OK) {
            mTVErrorPhone.setVisibility(View.GONE);
            CountryZipCodeInfo item = data.getParcelableExtra("INTENT_DATA");
            // Only the country request replaces the stored record, and with it the displayed name.
            // For any other request code, just the two codes change and the name stays from the
            // old record.
            if (requestCode == REQUEST_CODE_SELECT_COUNTRY) {
                mCountryZipCodeInfo = item;
            }
            mCountryCode = item.getCountryCode();
            mCountryAreaCode = item.getCountryAreaCode();
            initView();
        }
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {mOnCommitListener = onCommitListener;}

    /**
     * Called by the host when sign-up finds the number already registered. Confirming opens login
     * with the typed number filled in and finishes the host activity.
     */
    public void accountExist() {
        BLAlertDialog.Builder(getContext())
                .setMessage(BLMultiResourceFactory.text(R.string.common_account_account_already_exists_login))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_account_signin_button_signin), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btnView) {
                        Intent intent = new Intent(mApplication, AccountLoginActivity.class);
                        intent.putExtra("INTENT_ACCOUNT", mVTelNumber.getText());
                        startActivity(intent);
                        getActivity().finish();
                    }
                })
                .show();
    }

    /**
     * Lets the host open the keyboard on the phone field, for example once the fragment is shown.
     */
    public void inputRequestFocus() {
        BLKeyboardUtils.showSoftInput(mVTelNumber.getEditText());
    }

    /**
     * Shows a host-supplied message in the same view used for format errors. The next phone edit
     * or picker result hides it again.
     */
    public void showErrorTip(String error) {
        mTVErrorPhone.setVisibility(View.VISIBLE);
        mTVErrorPhone.setText(error);

    }

    /**
     * Whatever text the prefix view shows is placed before the typed number. If that text starts
     * with "+", libphonenumber ignores the region argument and uses the embedded country code. Any
     * parse failure or other exception returns false, and the caller shows the format error.
     */
    private boolean isValidNumber(String mobileSchool) {
        try {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber mobilePhoneNumber = util.parse(mTvTelPre.getText() + mobileSchool, mCountryAreaCode);
            return util.isValidNumber(mobilePhoneNumber);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Starts the resend countdown, so call it only after the host confirms the code was sent.
     */
    public void onVCodeSendSucc() {
        mVVerifyCode.startCount();
    }

    /**
     * The host gets the raw typed number and the current area code, and is responsible for
     * requesting the verification code.
     */
    public interface OnCommitListener {
        void onCommit(String tel, String cc);
    }

    /**
     * Scans every group of the provider's country map in turn and returns the first entry whose
     * country code matches exactly. It returns null when nothing matches.
     */
    private CountryZipCodeInfo getCountryZipCodeInfo(String countryCode) {
        Map<String, ArrayList<CountryZipCodeInfo>> groupedCountryMap = CountryZipCodeProvider.getInstance().getGroupedCountryMap();
        for (Map.Entry<String, ArrayList<CountryZipCodeInfo>> stringArrayListEntry : groupedCountryMap.entrySet()) {
            ArrayList<CountryZipCodeInfo> value = stringArrayListEntry.getValue();
            for (CountryZipCodeInfo countryZipCodeInfo : value) {
                if (countryZipCodeInfo.getCountryCode().equals(countryCode)) {
                    return countryZipCodeInfo;
                }
            }
        }
        return null;
    }

    /**
     * Finds the server whose host equals the given host and looks up that server's default country
     * code. It returns null when no server matches or the lookup finds nothing; a null host never
     * matches, because the comparison is called on the server's host.
     */
    private CountryZipCodeInfo getDefaultCountryZipCodeInfo(String host) {
        List<APPServerInfo> APPServerInfos = AppServiceManager.getInstance().serverList(getActivity());
        for (APPServerInfo APPServerInfo : APPServerInfos) {
            if (APPServerInfo.getHost().equals(host)) {
                return getCountryZipCodeInfo(APPServerInfo.getDefaultCountryCode());
            }
        }
        return null;
    }


}
