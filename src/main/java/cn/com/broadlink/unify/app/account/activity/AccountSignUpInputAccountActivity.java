/*
 * Hosts account sign-up as a two-page tab view, with an email page and a phone-number page, and
 * sends each page's commit to a verify-code presenter. Each page's commit listener stores the
 * entered account and calls checkAccountExit; only the phone page passes a country code. The
 * presenter answers through the view callbacks. The activity forwards them to whichever page the
 * pager last marked as primary. The presenter is attached in onCreate after injection and detached
 * in onDestroy.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.tablayout.BLTabLayout;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.fragment.AccountEmailSignUpFragment;
import cn.com.broadlink.unify.app.account.fragment.AccountPhoneSignUpFragment;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.view.IAccountSignUpVerifyCodeVIew;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

public class AccountSignUpInputAccountActivity extends TitleActivity implements IAccountSignUpVerifyCodeVIew  {

    @BLViewInject(id = R.id.tl_top)
    private BLTabLayout          mTlTop;                      // 顶部菜单
    @BLViewInject(id = R.id.vp_cotent)
    private ViewPager            mVpContent;
    public AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter;
    /**
     * Tab titles, with index 0 for email and index 1 for phone. getPageTitle reads this array by
     * page position, so it must keep the same length and order as mTableFragmentList.
     */
    private String[]             mTabStrs;
    /**
     * Pages in display order. The email page must come first, because onPageSelected treats
     * position 0 as the email page.
     */
    private List<BaseFragment>   mTableFragmentList = new ArrayList<>();
    private MyPagerAdapter       mMyPagerAdapter;

    private AccountEmailSignUpFragment mSignUpByEmailFragment;
    private AccountPhoneSignUpFragment mSignUpByPhoneFragment;
    /**
     * Account text from the most recent commit on either page, stored before the existence check
     * starts.
     */
    private String mPhoneOrEmail = null;
    /**
     * Country code from the most recent phone commit; null until a phone commit happens.
     */
    private String mCountryCode = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_sign_up);
        // Sets mAccountSendVerifyCodePresenter, so it has to run before attachView below
        // dereferences that field.
        AndroidInjection.inject(this);
        setBackBlackVisible();
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));

        mSignUpByPhoneFragment   = AccountPhoneSignUpFragment.newInstance();
        mSignUpByEmailFragment   = AccountEmailSignUpFragment.newInstance();

        mTableFragmentList.clear();
        mTableFragmentList.add(mSignUpByEmailFragment);
        mTableFragmentList.add(mSignUpByPhoneFragment);
        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mTableFragmentList);

        mTabStrs = new String[]{BLMultiResourceFactory.text(R.string.common_account_signup_email_address),
            BLMultiResourceFactory.text(R.string.common_account_signup_phone_number)};
        mTlTop.addTab(mTlTop.newTab().setText(mTabStrs[0]));
        mTlTop.addTab(mTlTop.newTab().setText(mTabStrs[1]));

        mVpContent.setAdapter(mMyPagerAdapter);
        mTlTop.setupWithViewPager(mVpContent);
        mTlTop.setTabsFromPagerAdapter(mMyPagerAdapter);


        // From here on the presenter can call back into this activity, for example through
        // accountExist, showErrorTip or the verify-code callbacks.
        mAccountSendVerifyCodePresenter.attachView(this);


        mSignUpByEmailFragment.setOnCommitListener(new AccountEmailSignUpFragment.OnCommitListener() {
            @Override
            public void onCommit(String email) {
                mPhoneOrEmail = email;
                // Email accounts pass no country code.
                mAccountSendVerifyCodePresenter.checkAccountExit(email, null);
            }
        });

        mSignUpByPhoneFragment.setOnCommitListener(new AccountPhoneSignUpFragment.OnCommitListener() {
            @Override
            public void onCommit(String phonenumber, String countryCode) {
                mPhoneOrEmail = phonenumber;
                mCountryCode = countryCode;
                mAccountSendVerifyCodePresenter.checkAccountExit(phonenumber, countryCode);
            }
        });


        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the email page, matching the order of mTableFragmentList; every
                // other position is treated as the phone page.
                if (position == 0) {
                    mSignUpByEmailFragment.inputRequestFocus();
                } else {
                    mSignUpByPhoneFragment.inputRequestFocus();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check keeps teardown from throwing if the presenter was never set.
        if(mAccountSendVerifyCodePresenter != null){
            mAccountSendVerifyCodePresenter.detachView();
        }
    }

    @Override
    public void onVCodeSendSucc(BLBaseResult result) {

        // Only the phone page reacts to a sent code; when the email page is current, nothing
        // happens.
        if(mMyPagerAdapter.getCurrentFragment() instanceof AccountPhoneSignUpFragment){
            ((AccountPhoneSignUpFragment)mMyPagerAdapter.getCurrentFragment()).onVCodeSendSucc();
        }

    }

    @Override
    public void onVCodeSendFailed(BLBaseResult result) {
        BLToastUtils.show(BLHttpErrCodeMsgUtils.errorMsg(result));
    }

    @Override
    public void showErrorTip(String tips) {
        // The pager holds only two pages, so any current page that is not the phone page is cast
        // to the email page.
        if(mMyPagerAdapter.getCurrentFragment() instanceof AccountPhoneSignUpFragment){
            ((AccountPhoneSignUpFragment)mMyPagerAdapter.getCurrentFragment()).showErrorTip(tips);
        }else{
            ((AccountEmailSignUpFragment)mMyPagerAdapter.getCurrentFragment()).showErrorTip(tips);
        }
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Builds a new dialog each time it is called, using the localized sending text.
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_account_signup_sending));
    }

    @Override
    public void accountExist() {
        // Uses the same two-page dispatch as showErrorTip.
        if(mMyPagerAdapter.getCurrentFragment() instanceof AccountPhoneSignUpFragment){
            ((AccountPhoneSignUpFragment)mMyPagerAdapter.getCurrentFragment()).accountExist();
        }else{
            ((AccountEmailSignUpFragment)mMyPagerAdapter.getCurrentFragment()).accountExist();
        }
    }

    /**
     * Serves the fixed page list and remembers which page the pager shows, so the view callbacks
     * above can reach it.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> mTableList;
        /**
         * Null until the pager first calls setPrimaryItem.
         */
        private BaseFragment       mCurrentFragment;

        public MyPagerAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.mTableList = list;
        }

        @Override
        public BaseFragment getItem(int position) {
            return mTableList.get(position);
        }

        public BaseFragment getCurrentFragment() {
            return mCurrentFragment;
        }

        @Override
        public int getCount() {
            return mTableList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabStrs[position];
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager passes the fragment for the shown position, so the cast holds for every
            // page in mTableList.
            BaseFragment baseFragment = (BaseFragment) object;
            mCurrentFragment = baseFragment;
            super.setPrimaryItem(container, position, object);
        }
    }

}
