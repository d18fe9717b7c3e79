/*
 * Startup screen that runs the app's first-launch flow. onCreate injects the presenter through
 * Dagger, attaches this activity as the presenter's view, starts two background services and asks
 * the presenter where to go. The presenter answers through the ILoadingMvpView methods: it can
 * show guide pages in a ViewPager, or move on to login, server selection, home, resource download
 * or activation. Most moves go through toActivity, which waits one second on a Timer and then
 * closes this screen. The presenter is attached before init and detached in onDestroy.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.uiwidget.indicator.FlowIndicator;
import cn.com.broadlink.unify.UnifyApplication;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermActivity;
import cn.com.broadlink.unify.app.account.activity.SelectCountryServerActivity;
import cn.com.broadlink.unify.app.family.presenter.CountryContentProvider;
import cn.com.broadlink.unify.app.main.adapter.SplashViewPagerAdapter;
import cn.com.broadlink.unify.app.main.presenter.LoadingPresenter;
import cn.com.broadlink.unify.app.main.service.BLCopyAssetUIService;
import cn.com.broadlink.unify.app.main.service.DeviceProbeService;
import cn.com.broadlink.unify.app.main.view.ILoadingMvpView;
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;
import cn.com.broadlink.unify.libs.notification.tools.PushMessagePool;
import cn.com.broadlink.unify.ui.widget.BLPrivacyDialog;

import dagger.android.AndroidInjection;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LoadingActivity extends BaseActivity implements ILoadingMvpView {

    /**
     * Public and non-final so the Dagger members injector can assign it directly. It stays null
     * until AndroidInjection.inject runs at the top of onCreate.
     */
    public LoadingPresenter mLoadingPresenter;

    /**
     * Each field is tagged with a layout view id, and the two labelled controls also carry a text
     * key. setListener uses mSplashViewpager, mTvSkip and mBtnTryNow, so these must be filled
     * before it runs.
     */
    @BLViewInject(id = R.id.load_layout)
    private RelativeLayout      mLoadLayout;
    @BLViewInject(id = R.id.iv_loading)
    private ImageView           mIVLoading;
    @BLViewInject(id = R.id.splash_layout)
    private FrameLayout         mSplashLayout;
    @BLViewInject(id = R.id.splash_viewpager)
    private ViewPager           mSplashViewpager;
    @BLViewInject(id = R.id.indicator_layout)
    private LinearLayout        mIndicatorLayout;
    @BLViewInject(id = R.id.point_view)
    private FlowIndicator       mPointView;
    @BLViewInject(id = R.id.tv_skip,textKey = R.string.common_language_skip)
    private TextView            mTvSkip;
    @BLViewInject(id = R.id.btn_try_now,textKey = R.string.common_startup_page_try_now)
    private Button              mBtnTryNow;

    /**
     * Created only in intoGuide. onPageSelected reads its page count, so page events assume the
     * guide has already been shown.
     */
    private SplashViewPagerAdapter mSplashViewAdapter;

    @Override
    public int provideLayout() {
        return R.layout.activity_loading;
    }

    /**
     * Hands a push message id from the launching intent to the shared push pool as the opened
     * message. A missing or empty extra is ignored.
     */
    private void initPushData(Intent intent) {
        String msgId = intent.getStringExtra("INTENT_MESSAGE_ID");
        if (!TextUtils.isEmpty(msgId)) {
            PushMessagePool.getInstance().setOpenMessage(msgId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate and before any use of mLoadingPresenter below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        initPushData(getIntent());
        initView();
        mSystemBarTintManager.setStatusBarTintColor(Color.TRANSPARENT);
        // Attaching before init gives the presenter a view to call back into.
        mLoadingPresenter.attachView(this);
        startService(new Intent(this, DeviceProbeService.class));
        startService(new Intent(this,BLCopyAssetUIService.class));
        // Starts the presenter's choice of the next screen, whose answer arrives through the
        // ILoadingMvpView methods such as intoGuide or toHomeActivity.
        mLoadingPresenter.init(this);
        setListener();
        // The stored night mode setting is applied on every launch.
        initNightMode(this);
        CountryContentProvider.getInstance().destory();
    }

    private void setListener() {
        mSplashViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the dot indicator to the current page. On the last page the dots are
                // hidden and the try-now button is shown; for example, that is index 2 of a
                // three-page adapter. Any other page does the reverse.
                mPointView.setSeletion(position);
                if (position == mSplashViewAdapter.getCount() - 1) {
                    mIndicatorLayout.setVisibility(View.GONE);
                    mBtnTryNow.setVisibility(View.VISIBLE);
                } else {
                    mIndicatorLayout.setVisibility(View.VISIBLE);
                    mBtnTryNow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Skip and try-now both call the presenter's intoApp, so leaving the guide early and
        // finishing it lead down the same path.
        mTvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingPresenter.intoApp(LoadingActivity.this);
            }
        });
        mBtnTryNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingPresenter.intoApp(LoadingActivity.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy drops the presenter's link to this activity.
        mLoadingPresenter.detachView();
    }

    @Override
    public void intoGuide(List<View> views) {
        // Sets the dot count to the number of guide pages and swaps the loading layout for the
        // splash layout. It then hands the pages to a new adapter.
        mPointView.setCount(views.size());
        mLoadLayout.setVisibility(View.GONE);
        mSplashLayout.setVisibility(View.VISIBLE);
        mSplashViewAdapter = new SplashViewPagerAdapter(views);
        mSplashViewpager.setAdapter(mSplashViewAdapter);
    }

    public void initNightMode(Context context) {
        // First applies the stored night_mode value as it is, then may override it. A non-empty
        // NIGHT_TIMER_PERIOD is split on "-" into a start phase and an end phase. If the current
        // time falls inside that scope, night mode is forced on.
        String night_mode = BLPreferencesUtils.getString(context, "night_mode");

        String night_timer_period = BLPreferencesUtils.getString(context, "NIGHT_TIMER_PERIOD");
        UnifyApplication.changeNightMode(night_mode);
        if (!TextUtils.isEmpty(night_timer_period)) {
            String[] phases = night_timer_period.split("-");
            if (BLDateUtils.isCurrentInTimeScope(phases[0],phases[1])) {
                UnifyApplication.changeNightMode("NIGHT_MODE_YES");
            }
        }
    }

    @Override
    public void toAccountLoginActivity() {
        // Posts to the UI thread because showPrivacyDialog builds and shows a dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPrivacyDialog();
            }
        });

    }

    @Override
    public void toAppServerSelectActivity() {
        toActivity(SelectCountryServerActivity.class);
    }

    @Override
    public void restartBLSdk() {
        ((UnifyApplication) getApplication()).restartBLSdk();
    }

    @Override
    public void toHomeActivity() {
        toActivity(HomepageActivity.class);
    }

    private void initView() {

    }

    private void showPrivacyDialog() {
        // The flag defaults to true, so a fresh install sees the dialog. Agreeing stores false,
        // and later launches then go straight to login through the else branch.
        if (BLPreferencesUtils.getBoolean(this, "privacy_show", true)) {

            String text = BLMultiResourceFactory.text(R.string.common_privacy_alert_content);
            String subText = BLMultiResourceFactory.text(R.string.common_privacy_alert_privacy_tip);
            // Finds the privacy tip inside the alert text; if the tip appears more than once,
            // lastIndexOf picks the last one. The whole text gets the normal text colour and a 16
            // dp size. Only when the tip is found (start above -1) is its range made clickable in
            // the theme colour. For example, a 14-character tip at index 40 covers characters 40
            // to 54.
            int start = text.lastIndexOf(subText);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_normal)), 0, text.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, text.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (start > -1) {
                spannableStringBuilder.setSpan(new ColorClickSpan(getResources().getColor(R.color.theme_normal)) {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(LoadingActivity.this, PrivacyTermActivity.class);
                        // The privacy terms screen receives the policy id as a plain string extra.
                        intent.putExtra("INTENT_VALUE", "cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.PRIVACY_POLICY");
                        startActivity(intent);
                    }
                }, start, start + subText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Disagree closes the app through UnifyApplication.finish. Agree records consent and
            // then moves to login after the one-second delay.
            BLPrivacyDialog.Builder(this)
                    .setTitle(R.string.common_privacy_alert_title)
                    .setMessage(spannableStringBuilder)
                    .setCacelButton(R.string.common_privacy_alert_disagree, new BLPrivacyDialog.OnBLDialogBtnListener() {
                        @Override
                        public void onClick(Button btn) {
                            ((UnifyApplication) BLAppUtils.getApp()).finish();
                        }
                    })
                    .setConfimButton(R.string.common_privacy_alert_agree, new BLPrivacyDialog.OnBLDialogBtnListener() {
                        @Override
                        public void onClick(Button btn) {
                            BLPreferencesUtils.putBoolean(LoadingActivity.this, "privacy_show", false);
                            toActivity(AccountLoginActivity.class);
                        }
                    }).show();
        } else {
            toActivity(AccountLoginActivity.class);
        }

    }

    // Opens the given screen after a one-second delay and closes this one.
    private void toActivity(final Class clz) {
        // The task runs on the Timer's own thread. It first cancels the timer so that thread ends
        // after the single run, then starts the target screen and calls back to leave this one.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                Intent it = new Intent();
                it.setClass(LoadingActivity.this, clz);
                LoadingActivity.this.startActivity(it);
                LoadingActivity.this.back();
            }
        }, 1000);
    }

    @Override
    public void toAppResDownloadActivity(String language) {
        // Unlike toActivity, this method and toAppActivateActivity start their target at once,
        // with no delay. The language is passed under the "language" extra.
        Intent it = new Intent(this, AppResourceDownloadActivity.class);
        it.putExtra("language", language);
        startActivity(it);
        back();
    }

    @Override
    public void toAppActivateActivity() {
        Intent it = new Intent();
        // The activation screen is opened with the "skip" extra set to true.
        it.putExtra("skip", true);
        it.setClass(this, AppActivateScanQRCodeActivity.class);
        startActivity(it);
        back();
    }



    /**
     * Clickable span that draws its link text in a fixed colour and without the default underline;
     * subclasses supply onClick. As an inner class, each instance holds a reference to this
     * activity.
     */
    public abstract class ColorClickSpan extends ClickableSpan {
        private int color;

        public ColorClickSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // The paint is styled only when one is passed.
            if (paint != null) {
                paint.setColor(color);
                paint.setUnderlineText(false);
            }
        }

    }
}
