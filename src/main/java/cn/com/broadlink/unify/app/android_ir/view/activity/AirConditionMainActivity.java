/*
 * Drives an infrared air-conditioner remote screen: it loads a code file for the unit, shows
 * power, mode, wind and temperature controls, and turns each change into an IR frame sent through
 * the phone's transmitter. onCreate reads the intent, then either builds the UI at once when the
 * code file is already on disk or downloads it first, possibly after a verification screen. One
 * AcStatusCacheInfo holds the current power, temperature, mode and wind; listeners edit it, redraw
 * icons, then call sendCode, which encodes it with the code file. Mode 0 controls a saved device
 * and caches its state per device id, while mode 1 tests a candidate code during adding and asks
 * whether it worked. initView always runs before setListener, because the listeners read the
 * support lists and state that initView fills.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.broadlink.blirdaconlib.BLIrdaConLib;
import cn.com.broadlink.blirdaconlib.BLIrdaConProduct;
import cn.com.broadlink.blirdaconlib.BLIrdaConState;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.android_ir.constants.ConstantsIr;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.base.activity.helper.TitleBarPopupViewHelper;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeManager;
import cn.com.broadlink.unify.libs.ircode.IRAcCodeFileManager;
import cn.com.broadlink.unify.libs.ircode.IRElectricTypes;
import cn.com.broadlink.unify.libs.ircode.data.AcStatusCacheInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRBrandInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Activity whose views are bound by BLViewInject from the annotated ids, some with a localized
 * text key; it also serves as the click listener for the nine mode and wind option rows handled in
 * onClick.
 */
public class AirConditionMainActivity extends BaseActivity implements View.OnClickListener {
    @BLViewInject(id = R.id.pop_layout)
    private LinearLayout           mPopLayout;
    @BLViewInject(id = R.id.pop_content_layout)
    private LinearLayout           mPopContentLayout;
    @BLViewInject(id = R.id.pop_shadow_layout)
    private View                   mPopShadowLayout;
    @BLViewInject(id = R.id.ll_page)
    private LinearLayout           mLLpage;
    @BLViewInject(id = R.id.ll_match_bottom)
    private LinearLayout           mLLMatch;
    @BLViewInject(id = R.id.ll_error)
    private LinearLayout           mLLError;
    @BLViewInject(id = R.id.ll_error_content)
    private LinearLayout           mLLErrorContent;
    @BLViewInject(id = R.id.img_content)
    private RelativeLayout         mImgContent;
    @BLViewInject(id = R.id.tv_temp_show)
    private TextView               mTvTempShow;
    @BLViewInject(id = R.id.title_view, textKey = R.string.common_panel_air_conditioner)
    private TextView               mTitleView;
    @BLViewInject(id = R.id.img_more)
    private ImageView              mImgMore;
    @BLViewInject(id = R.id.fl_content)
    private FrameLayout            mFLContent;
    @BLViewInject(id = R.id.sub_title_view)
    private TextView               mSubTitleView;
    @BLViewInject(id = R.id.title_layout)
    private RelativeLayout         mTitleLayout;
    @BLViewInject(id = R.id.img_switch)
    private ImageView              mImgSwitch;
    @BLViewInject(id = R.id.ll_switch)
    private LinearLayout           mLlSwitch;
    @BLViewInject(id = R.id.tv_switch, textKey = R.string.common_function_power)
    private TextView               mTvSwitch;
    @BLViewInject(id = R.id.img_mode)
    private ImageView              mImgMode;
    @BLViewInject(id = R.id.ll_mode)
    private LinearLayout           mLlMode;
    @BLViewInject(id = R.id.tv_mode, textKey = R.string.common_ac_air_mode)
    private TextView               mTvMode;
    @BLViewInject(id = R.id.img_mode_show)
    private ImageView              mImgModeShow;
    @BLViewInject(id = R.id.img_wind)
    private ImageView              mImgWind;
    @BLViewInject(id = R.id.ll_wind)
    private LinearLayout           mLlWind;
    @BLViewInject(id = R.id.tv_wind, textKey = R.string.common_function_wind_speed)
    private TextView               mTvWind;
    @BLViewInject(id = R.id.img_wind_show)
    private ImageView              mImgWindShow;
    @BLViewInject(id = R.id.img_temp)
    private ImageView              mImgTemp;
    @BLViewInject(id = R.id.ll_temp)
    private LinearLayout           mLlTemp;
    @BLViewInject(id = R.id.tv_temp, textKey = R.string.common_ac_air_temperature)
    private TextView               mTvTemp;
    @BLViewInject(id = R.id.img_arrow)
    private ImageView              mImgArrow;
    @BLViewInject(id = R.id.tv_temp_unit, textKey = R.string.common_ac_temperature_unit)
    private TextView               mTvTempUnit;
    @BLViewInject(id = R.id.tv_min_temp)
    private TextView               mMinTempText;
    @BLViewInject(id = R.id.tv_max_temp)
    private TextView               mMaxTempText;
    @BLViewInject(id = R.id.temp_seekbar)
    private SeekBar                mTempSeekBar;
    @BLViewInject(id = R.id.seek_text)
    private TextView               mTvTempSeekBar;
    @BLViewInject(id = R.id.bottom_layout)
    private LinearLayout           mBottomLayout;
    @BLViewInject(id = R.id.ll_status_mode)
    private LinearLayout           mLlStatusMode;
    @BLViewInject(id = R.id.img_mode_auto)
    private ImageView              mImgModeAuto;
    @BLViewInject(id = R.id.img_mode_cold)
    private ImageView              mImgModeCold;
    @BLViewInject(id = R.id.img_mode_heat)
    private ImageView              mImgModeHeat;
    @BLViewInject(id = R.id.img_mode_ventilate)
    private ImageView              mImgModeVentilate;
    @BLViewInject(id = R.id.img_mode_dehum)
    private ImageView              mImgModeDehum;
    @BLViewInject(id = R.id.ll_mode_auto)
    private LinearLayout           mLlModeAuto;
    @BLViewInject(id = R.id.ll_mode_cold)
    private LinearLayout           mLlModeCold;
    @BLViewInject(id = R.id.ll_mode_heat)
    private LinearLayout           mLlModeHeat;
    @BLViewInject(id = R.id.ll_mode_ventilate)
    private LinearLayout           mLlModeVentilate;
    @BLViewInject(id = R.id.ll_mode_dehum)
    private LinearLayout           mLlModeDehum;
    @BLViewInject(id = R.id.tv_mode_auto, textKey = R.string.common_ac_mode_auto)
    private TextView               mTvModeAuto;
    @BLViewInject(id = R.id.tv_mode_cold, textKey = R.string.common_ac_mode_cold)
    private TextView               mTvModeCold;
    @BLViewInject(id = R.id.tv_mode_heat, textKey = R.string.common_ac_mode_heat)
    private TextView               mTvModeHeat;
    @BLViewInject(id = R.id.tv_mode_ventilate, textKey = R.string.common_ac_mode_ventilate)
    private TextView               mTvModeVentilate;
    @BLViewInject(id = R.id.tv_mode_dehum, textKey = R.string.common_ac_mode_dehum)
    private TextView               mTvModeDehum;
    @BLViewInject(id = R.id.ll_status_wind)
    private LinearLayout           mLlStatusWind;
    @BLViewInject(id = R.id.img_wind_auto)
    private ImageView              mImgWindAuto;
    @BLViewInject(id = R.id.img_wind_low)
    private ImageView              mImgWindLow;
    @BLViewInject(id = R.id.img_wind_medium)
    private ImageView              mImgWindMedium;
    @BLViewInject(id = R.id.img_wind_high)
    private ImageView              mImgWindHigh;
    @BLViewInject(id = R.id.ll_wind_auto)
    private LinearLayout           mLlWindAuto;
    @BLViewInject(id = R.id.ll_wind_low)
    private LinearLayout           mLlWindLow;
    @BLViewInject(id = R.id.ll_wind_medium)
    private LinearLayout           mLlWindMedium;
    @BLViewInject(id = R.id.ll_wind_high)
    private LinearLayout           mLlWindHigh;
    @BLViewInject(id = R.id.tv_wind_auto, textKey = R.string.common_ac_mode_auto)
    private TextView               mTvWindAuto;
    @BLViewInject(id = R.id.tv_wind_low, textKey = R.string.common_ac_wind_low)
    private TextView               mTvWindLow;
    @BLViewInject(id = R.id.tv_wind_medium, textKey = R.string.common_ac_wind_medium)
    private TextView               mTvWindMedium;
    @BLViewInject(id = R.id.tv_wind_high, textKey = R.string.common_ac_wind_high)
    private TextView               mTvWindHigh;
    @BLViewInject(id = R.id.tv_error, textKey = R.string.common_general_load_failure)
    private TextView               mTVError;
    @BLViewInject(id = R.id.tv_fail_title)
    private TextView               mTVFailTitle;
    @BLViewInject(id = R.id.tv_fail_back)
    private TextView               mTVFailBack;
    @BLViewInject(id = R.id.tv_back)
    private TextView               mTVBack;
    @BLViewInject(id = R.id.ll_seekbar)
    private RelativeLayout         mLlTempSeekBar;
    @BLViewInject(id = R.id.btn_reload, textKey = R.string.common_general_button_reload)
    private Button                 mBtnReload;
    @BLViewInject(id = R.id.btn_negative, textKey = R.string.common_ir_tree_hot_not_work)
    private Button                 mBtnNegative;
    @BLViewInject(id = R.id.btn_positive, textKey = R.string.common_ir_tree_hot_work_well)
    private Button                 mBtnPositive;
    @BLViewInject(id = R.id.img_help)
    private ImageView              mImgHelp;
    /**
     * Tab names kept in mCurrentTab, so a second tap on the same bottom control closes the pop-up
     * panel instead of switching its content.
     */
    private static final String    TAB_HOME      = "home";
    private static final String    TAB_WIND      = "wind";
    private static final String    TAB_TEMP      = "temp";
    private static final String    TAB_MODE      = "mode";
    /**
     * Tag strings that onClick compares with each option row's view tag; each one maps to a single
     * numeric mode or wind value for the code library.
     */
    private static final String    MODE_AUTO     = "mode_auto";
    private static final String    MODE_CODE     = "mode_cold";
    private static final String    MODE_HEAT     = "mode_heat";
    private static final String    MODE_VENTILATE     = "mode_ventilate";
    private static final String    MODE_DEHUM    = "mode_dehum";
    private static final String    WIND_AUTO     = "wind_auto";
    private static final String    WIND_LOW      = "wind_low";
    private static final String    WIND_MEDIUM   = "wind_medium";
    private static final String    WIND_HIGH     = "wind_high";
    /**
     * Saved device being controlled; null when the screen opens for a code fetched by IR id, in
     * which case initData builds the URL itself.
     */
    private IRDeviceInfo           mDeviceInfo;

    /**
     * Current remote state shared by every listener: status 1 is on and 0 is off, and temperature,
     * mode and wind speed are the values sendCode encodes into each IR frame.
     */
    private AcStatusCacheInfo      mIrAcInfo;
    private String                 mCurrentTab;
    private BLIRCodeHelper         mIRCodeHelper;
    private BLIrdaConLib           mBLIrdaConLib;
    private BLIRCodeManager        mIrDataManager;
    /**
     * 0 controls an existing device; 1 tests a code while adding one and shows the
     * works/doesn't-work bar after each send. Any non-zero value takes the adding branch of
     * initView, but only 1 shows the bar.
     */
    private int                    mMode;
    /**
     * mCodeUrl is where the code file is downloaded from; mCodePath is the local file derived from
     * it, which onCreate checks to decide whether a download is needed.
     */
    private String                 mCodeUrl;
    private String                 mCodePath;
    private String                 mBrand;
    private static final int       REQ_VERIFICATION = 1001;

    /**
     * Fallback range, replaced in initView by the product's limits from the code file before any
     * control is drawn.
     */
    private int mMinTemp    = 16;
    private int mMaxTemp    = 32;

    /**
     * Mode and wind values the code file supports; empty lists leave those controls inert, and
     * onClick ignores an option whose value is missing.
     */
    private List<Integer> mSupportModeList = new ArrayList<>();
    private List<Integer> mSupportWindList = new ArrayList<>();

    @Override
    public int provideLayout() {
        return R.layout.activity_air_condition_main;
    }

    /**
     * The code file must exist before initView, which reads temperature limits and modes from it.
     * Without the file, the error layout stays up, a download starts at once, and the reload
     * button can repeat it; setListener later replaces that listener with the same action.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        if (new File(mCodePath).exists()) {
            initView();
            setListener();
        } else {
            mLLError.setVisibility(View.VISIBLE);
            this.mBtnReload.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    mLLErrorContent.setVisibility(View.GONE);
                    downloadAcCode();
                }
            });
            downloadAcCode();
        }
    }

    /**
     * Downloads on an IO thread and handles the outcome on the main thread, with a progress dialog
     * covering the wait. onError calls onComplete by hand because RxJava does not call onComplete
     * after an error.
     */
    private void downloadAcCode() {
        final BLProgressDialog progressDialog = BLProgressDialog.createDialog(this);
        progressDialog.show();
        // A saved device uses its own code URL; otherwise the URL built in initData from the
        // license id and IR id is used.
        String codeUrl = mDeviceInfo != null ? mDeviceInfo.getCodeUrl() : mCodeUrl;
        mIrDataManager.downloadAcCode(codeUrl).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResult>() {
                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        mLLErrorContent.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext, or by hand after onError, so the dialog closes on
                        // both paths.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // A null or failed result, other than the verification status below, falls
                        // through to show the error content with its reload button.
                        if (result != null) {
                            if (result.isSuccess()) {
                                // A successful download builds the UI only now, since the file the
                                // controls read has just arrived.
                                mLLError.setVisibility(View.GONE);
                                initView();
                                setListener();
                                return;
                            } else if (result.getStatus() == -16107) {
                                // this status requires verification before the download
                                toVerificationActivity();
                                return;
                            }
                        }
                        mLLErrorContent.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Launched for a result, so onActivityResult can retry the download once verification
     * finishes.
     */
    private void toVerificationActivity() {
        Intent intent = new Intent(this, IrVerificationCodeActivity.class);
        startActivityForResult(intent, REQ_VERIFICATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful verification retries; a cancelled one leaves the error layout on
        // screen.
        if (requestCode == REQ_VERIFICATION && resultCode == RESULT_OK) {
            downloadAcCode();
        }
    }

    /**
     * Each time the screen returns to the front in mode 0, the title is reset to the device name
     * with the black indicator dot; this mode relies on the device info extra being present.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMode == 0) {
            mTitleView.setText(mDeviceInfo.getName());
            mTitleView.setCompoundDrawablePadding(dp2px(5));
            mTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_ir_point_black), null);
        }
    }

    /**
     * Reads the intent extras: INTENT_MODE defaults to 0, and mode 1 expects an IRBrandInfo extra
     * whose brand is kept for the add result. It also creates the code library, download manager
     * and transmitter helper used later.
     */
    private void initData() {
        mMode = getIntent().getIntExtra("INTENT_MODE", 0);
        mDeviceInfo = (IRDeviceInfo) getIntent().getSerializableExtra("INTENT_DEVICE_INFO");
        if (mMode == 1) {
            mBrand = ((IRBrandInfo) getIntent().getSerializableExtra("INTENT_BRAND_INFO")).getBrand();
        }
        if (mDeviceInfo == null) {
            // 需从网络中获取码库
            String irId = getIntent().getStringExtra("INTENT_IR_ID");
            // Builds the download URL from the platform license id and the IR id, using a fixed
            // English locale so locale-sensitive formatting does not change with the phone's
            // language.
            mCodeUrl = String.format(Locale.ENGLISH, ConstantsIr.DOWNLOAD_AC_FILE_PATH, BLLet.getLicenseId(), irId);
        } else {
            mCodeUrl = mDeviceInfo.getCodeUrl();
        }
        // The local path comes from the URL, and onCreate checks that path to decide whether to
        // download.
        mCodePath = IRAcCodeFileManager.irCodePath(mCodeUrl);
        mBLIrdaConLib = new BLIrdaConLib();
        mIrDataManager = new BLIRCodeManager();
        mIRCodeHelper = new BLIRCodeHelper();
    }

    /**
     * Fills the temperature range, support lists and starting state from the code file, wires the
     * title-bar actions for the current mode, then draws everything through initAcView.
     */
    private void initView() {
        mLLpage.setVisibility(View.VISIBLE);
        // With a translucent status bar, the page and error layouts are pushed down by its height
        // so the title is not drawn underneath it.
        if (mSystemBarTintManager.isStatusBarAvailable()) {
            mLLpage.setPadding(0, BLSettings.STATUS_HEIGHT, 0, 0);
            mLLError.setPadding(0, BLSettings.STATUS_HEIGHT, 0, 0);
        }
        this.mTvTempUnit.setText(BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_c));
        if (mMode == 0) {
            this.mTVBack.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    back();
                }
            });
            this.mTVFailBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });

            // Title-bar menu with two entries: position 0 opens backup and position 1 opens
            // properties.
            final TitleBarPopupViewHelper titleBarPopupViewHelper = TitleBarPopupViewHelper.creater(this);
            final PopupWindow popupWindow =
                    titleBarPopupViewHelper.createListPopupView(new String[]{BLMultiResourceFactory.text(R.string.common_ir_backup_remote),
                            BLMultiResourceFactory.text(R.string.common_ir_property)}, new OnSingleItemClickListener() {
                        @Override
                        public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position) {
                                case 0:
                                    toBackUpActivity();
                                    break;
                                case 1:
                                    toAttrActivity();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
            this.mImgMore.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    if (popupWindow == null) {
                        return;
                    }
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return;
                    }
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Places the pop-up so its right edge sits 20 dp right of the anchor's left
                    // edge and 20 dp below its top. For example, an anchor at x=900 px and a 400
                    // px wide pop-up at density 3 (20 dp = 60 px) give x = 900 − 400 + 60 = 560.
                    titleBarPopupViewHelper.showPopupView(location[0] - popupWindow.getWidth() +
                                    BLConvertUtils.dip2px(AirConditionMainActivity.this, 20),
                            location[1] +
                                    BLConvertUtils.dip2px(AirConditionMainActivity.this, 20), popupWindow, view, false);
                }
            });
            mTitleView.setText(mDeviceInfo.getName());
            mTitleView.setCompoundDrawablePadding(dp2px(5));
            mTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_ir_point_black), null);
            mTVFailTitle.setText(mDeviceInfo.getName());

            // Reads the product limits and the supported mode and wind arrays from the downloaded
            // code file.
            BLIrdaConProduct blIrdaConProduct = mBLIrdaConLib.irda_con_get_info(mCodePath);
            mMaxTemp = blIrdaConProduct.max_temperature;
            mMinTemp = blIrdaConProduct.min_temperature;

            // A state cached by an earlier send for this device takes priority; defaults are built
            // only when none exists.
            mIrAcInfo = IRAcCodeFileManager.getAcCacheStatus(mDeviceInfo.getId());
            if (mIrAcInfo == null) {
                mIrAcInfo = new AcStatusCacheInfo();
                mIrAcInfo.setStatus(1);
                // The default temperature is 25 only when it lies strictly inside the range. Min
                // 16 and max 30 give 25; min 16 and max 25 give 16, because 25 < 25 is false; min
                // 26 gives 26.
                if (mMinTemp < 25 && 25 < mMaxTemp) {
                    mIrAcInfo.setTem(25);
                } else {
                    mIrAcInfo.setTem(mMinTemp);
                }
                // The default mode and wind are the first entries of the product arrays; with a
                // count of zero they keep whatever a new AcStatusCacheInfo holds.
                if (blIrdaConProduct.mode_count >= 1) {
                    mIrAcInfo.setMode(blIrdaConProduct.mode[0]);
                }
                if (blIrdaConProduct.windspeed_count >= 1) {
                    mIrAcInfo.setWindSpeed(blIrdaConProduct.windspeed[0]);
                }
            }
            // The support lists are filled even when a cached state was found, because the
            // controls and onClick depend on them.
            if (blIrdaConProduct.mode_count >= 1) {
                for (int i : blIrdaConProduct.mode) {
                    mSupportModeList.add(i);
                }
            }
            if (blIrdaConProduct.windspeed_count >= 1) {
                for (int j : blIrdaConProduct.windspeed) {
                    mSupportWindList.add(j);
                }
            }
        } else {
            // Adding branch: every candidate code starts from fresh defaults, and nothing is read
            // from the device cache or written to it later.
            this.mTitleView.setText(getIntent().getStringExtra("INTENT_TITLE"));
            // Replaces the back arrow with a cancel label, so leaving goes through a confirmation
            // dialog instead of straight back.
            mTVBack.setCompoundDrawables(null, null, null, null);
            mTVBack.setText(BLMultiResourceFactory.text(R.string.common_general_button_cancel));
            this.mTVBack.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    // Confirming the exit opens the device-type selection screen. This screen is
                    // finished too.
                    BLAlertDialog.Builder(AirConditionMainActivity.this).setMessage(BLMultiResourceFactory.text(R.string.common_ir_exit_add_confirm)).setCacelButton(BLMultiResourceFactory.text(R.string.common_ir_continue_add))
                            .setConfimButton(BLMultiResourceFactory.text(R.string.common_ir_exit_add), new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button btn) {
                                    Intent intent = new Intent(AirConditionMainActivity.this, IrDeviceTypeSelectActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }).show();
                }
            });
            // INVISIBLE rather than GONE keeps the menu's space in the title bar, so the layout
            // does not shift.
            this.mImgMore.setVisibility(View.INVISIBLE);
            BLIrdaConProduct blIrdaConProduct = mBLIrdaConLib.irda_con_get_info(mCodePath);
            mMaxTemp = blIrdaConProduct.max_temperature;
            mMinTemp = blIrdaConProduct.min_temperature;

            mIrAcInfo = new AcStatusCacheInfo();
            mIrAcInfo.setStatus(1);
            if (mMinTemp < 25 && 25 < mMaxTemp) {
                mIrAcInfo.setTem(25);
            } else {
                mIrAcInfo.setTem(mMinTemp);
            }
            if (blIrdaConProduct.mode_count >= 1) {
                mIrAcInfo.setMode(blIrdaConProduct.mode[0]);
                for (int i : blIrdaConProduct.mode) {
                    mSupportModeList.add(i);
                }
            }
            if (blIrdaConProduct.windspeed_count >= 1) {
                mIrAcInfo.setWindSpeed(blIrdaConProduct.windspeed[0]);
                for (int j : blIrdaConProduct.windspeed) {
                    mSupportWindList.add(j);
                }
            }
        }

        // Drawn only once the range and state exist, because initAcView divides by the range and
        // reads every state field.
        initAcView();
    }

    /**
     * Called when the user confirms the code works. It builds a new device record with a fresh id,
     * the brand from initData, this code URL and type 3, and hands it to the success screen; this
     * screen is not finished here.
     */
    public void addSuccess() {
        IRDeviceInfo ir = new IRDeviceInfo();
        ir.setId(IRDeviceInfo.getNewDid());
        ir.setBrand(mBrand);
        ir.setCodeUrl(mCodeUrl);
        ir.setIrSource("BroadLink");
        // The icon comes from cached product info for type 3; when none is cached, the icon path
        // is null.
        ProductInfo productInfo = ProductDataCacheProvider.getInstance().productInfo(IRElectricTypes.transformPid(3));
        String url = productInfo != null ? productInfo.getShortcuticon() : null;
        ir.setIconPath(url);
        ir.setType(3);
        Intent intent = new Intent(this, AddDeviceSuccessActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", ir);
        startActivity(intent);
    }

    /**
     * If the caller marked this code as the last candidate, the match-failed screen opens with the
     * type and brand. Otherwise, result code 2001 goes back to the caller and this screen closes.
     */
    public void addFail() {
        if (finalCode()) {
            Intent intent = new Intent(this, IrMatchFailActivity.class);
            intent.putExtra("INTENT_DEVICE_TYPE", 3);
            intent.putExtra("INTENT_BRAND_INFO", mBrand);
            startActivity(intent);
        } else {
            setResult(2001);
            finish();
        }
    }

    /**
     * A missing extra counts as not being the last candidate.
     */
    private boolean finalCode() {
        return this.getIntent().getBooleanExtra("INTENT_LAST_ONE", false);
    }

    /**
     * Stores the status, then restyles the page. On uses the open background, white temperature
     * text and blue icons; off uses gray icons and disables temperature, mode and wind. The power
     * control itself is never disabled here.
     */
    private void setPowerStatus(boolean isOpenPower) {
        mIrAcInfo.setStatus(isOpenPower ? 1 : 0);
        if (isOpenPower) {
            setPageDrawable(getResources().getDrawable(R.mipmap.air_open_page));
            mImgContent.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pic_ac_scale_enable));
            mTvTempShow.setTextColor(getResources().getColor(R.color.text_color_white));
            mLlTemp.setEnabled(true);
            mImgTemp.setImageResource(R.mipmap.icon_temperature_blue);
            mTvTemp.setEnabled(true);

            // Mode and wind are enabled only when the file lists values for them; otherwise they
            // keep their previous enabled state.
            if (mSupportModeList.size() > 0) {
                mTvMode.setEnabled(true);
                mLlMode.setEnabled(true);
                int mode = mIrAcInfo.getMode();
                // Maps the numeric mode to an icon: 0 auto, 1 cold, 2 dehumidify, 3 ventilate, 4
                // heat, and cold for anything else. Wind below uses 0 auto, 1 low, 2 medium, 3
                // high, and high for anything else.
                switch (mode) {
                    case 0:
                        mImgMode.setImageResource(R.mipmap.icon_auto_blue);
                        break;
                    case 1:
                        mImgMode.setImageResource(R.mipmap.icon_cold_blue);
                        break;
                    case 2:
                        mImgMode.setImageResource(R.mipmap.icon_dehumidification_blue);
                        break;
                    case 3:
                        mImgMode.setImageResource(R.mipmap.icon_ventilate_blue);
                        break;
                    case 4:
                        mImgMode.setImageResource(R.mipmap.icon_heat_blue);
                        break;
                    default:
                        mImgMode.setImageResource(R.mipmap.icon_cold_blue);
                        break;
                }
            }
            if (mSupportWindList.size() > 0) {
                mTvWind.setEnabled(true);
                mLlWind.setEnabled(true);
                int windSpeed = mIrAcInfo.getWindSpeed();
                switch (windSpeed) {
                    case 0:
                        mImgWind.setImageResource(R.mipmap.icon_auto_blue);
                        break;
                    case 1:
                        mImgWind.setImageResource(R.mipmap.icon_air_wind_low_blue);
                        break;
                    case 2:
                        mImgWind.setImageResource(R.mipmap.icon_wind_medium_blue);
                        break;
                    case 3:
                        mImgWind.setImageResource(R.mipmap.icon_wind_high_blue);
                        break;
                    default:
                        mImgWind.setImageResource(R.mipmap.icon_wind_high_blue);
                        break;
                }
            }

        } else {

            setPageDrawable(getResources().getDrawable(R.drawable.shape_air_close_bg));
            mImgContent.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pic_ac_scale));
            mTvTempShow.setTextColor(getResources().getColor(R.color.air_temp_color));

            // Off disables the controls whether or not modes or wind are supported. The icons for
            // the kept mode and wind are grayed rather than cleared, so they show again on
            // power-on.
            mLlTemp.setEnabled(false);
            mLlMode.setEnabled(false);
            mLlWind.setEnabled(false);
            mImgTemp.setImageResource(R.mipmap.icon_temperature);
            int mode = mIrAcInfo.getMode();
            switch (mode) {
                case 0:
                    mImgMode.setImageResource(R.mipmap.icon_auto_gray);
                    break;
                case 1:
                    mImgMode.setImageResource(R.mipmap.icon_cold_gray);
                    break;
                case 2:
                    mImgMode.setImageResource(R.mipmap.icon_dehumidification_gray);
                    break;
                case 3:
                    mImgMode.setImageResource(R.mipmap.icon_ventilate_gray);
                    break;
                case 4:
                    mImgMode.setImageResource(R.mipmap.icon_heat_gray);
                    break;
                default:
                    mImgMode.setImageResource(R.mipmap.icon_cold_gray);
                    break;
            }
            int windSpeed = mIrAcInfo.getWindSpeed();
            switch (windSpeed) {
                case 0:
                    mImgWind.setImageResource(R.mipmap.icon_auto_gray);
                    break;
                case 1:
                    mImgWind.setImageResource(R.mipmap.icon_air_wind_low_gray);
                    break;
                case 2:
                    mImgWind.setImageResource(R.mipmap.icon_wind_medium_gray);
                    break;
                case 3:
                    mImgWind.setImageResource(R.mipmap.icon_wind_high_gray);
                    break;
                default:
                    mImgWind.setImageResource(R.mipmap.icon_wind_high_gray);
                    break;
            }
            mTvTemp.setEnabled(false);
            mTvMode.setEnabled(false);
            mTvWind.setEnabled(false);
        }
    }

    /**
     * Converts dp to pixels with the screen density and truncates; at density 3, dp2px(5) is 15
     * and dp2px(28) is 84.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * Draws the state into the views: the temperature labels, the selected mode and wind, the
     * power style, then the seek bar and its floating label.
     */
    private void initAcView() {

        mTvTempShow.setText(getValueWithUnit(mIrAcInfo.getTem(), false));
        mMinTempText.setText(getValueWithUnit(mMinTemp, false));
        mMaxTempText.setText(getValueWithUnit(mMaxTemp, false));
        this.changeModeSelectStatus(mIrAcInfo.getMode());
        this.changeWindSelectStatus(mIrAcInfo.getWindSpeed());
        this.setPowerStatus(mIrAcInfo.getStatus() == 1);

        // The seek bar counts degrees above the minimum, so a range of 16 to 32 gives max 16.
        // Values pass through getValueWithUnit without a unit and back through parseInt, which
        // returns the same integer.
        mTempSeekBar.setMax(Integer.parseInt(getValueWithUnit(mMaxTemp, false)) -
                Integer.parseInt(getValueWithUnit(mMinTemp, false)));
        // A temperature of 25 with minimum 16 gives progress 9. This runs before setListener, so
        // setProgress here triggers no seek bar listener and sends nothing.
        this.mTempSeekBar.setProgress(Integer.parseInt(getValueWithUnit(mIrAcInfo.getTem(), false)) -
                Integer.parseInt(getValueWithUnit(mMinTemp, false)));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.mTvTempSeekBar.getLayoutParams();
        //拖动条的进度:乘以的值为滚动条长度，减去的值为文本框宽，以便于滚动时文本框始终与按钮保持一致
        float v = (mTempSeekBar.getProgress() / (float) mTempSeekBar.getMax());

        // With progress 9 of 16 at density 3, the margin is (750 − 84) × 0.5625 = 374 px. If min
        // equals max, 0/0 gives NaN, which casts to 0, so the label sits at the start.
        layoutParams.leftMargin =
                (int) (dp2px(250) * v - dp2px(28) * v);
        this.mTvTempSeekBar.setLayoutParams(layoutParams);
        String value = getValueWithUnit(mIrAcInfo.getTem(), true);
        mTvTempSeekBar.setText(value);
    }

    /**
     * Appends the localized Celsius unit only when asked, so 25 gives either "25" or "25" followed
     * by the unit text.
     */
    private String getValueWithUnit(int value, boolean showUnit) {
        return value + (showUnit ? BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_c) : "");
    }

    /**
     * Wires every control. Tapping mode, wind or temperature opens one shared pop-up panel and
     * switches its content; a second tap on the same control, or a tap on the shadow, the arrow or
     * the bottom bar, closes it.
     */
    private void setListener() {
        this.mPopShadowLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                startAnim(true);

            }
        });
        this.mBottomLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mPopLayout.getVisibility() == View.VISIBLE) {
                    startAnim(true);
                }
            }
        });
        // Power closes an open panel, toggles on/off, redraws, and sends key 0 carrying the new
        // status.
        this.mLlSwitch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mPopLayout.getVisibility() == View.VISIBLE) {
                    startAnim(true);
                }
                if (mIrAcInfo.getStatus() == 1) {
                    setPowerStatus(false);
                } else {
                    setPowerStatus(true);
                }
                mCurrentTab = TAB_HOME;
                sendCode(0);
            }
        });
        this.mLlMode.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Without supported modes the control does nothing, and the panel stays as it is.
                if(mSupportModeList.size() == 0){
                    return;
                }
                // Tapping the same tab while the panel is open closes it; another tab swaps the
                // content without a new animation. mCurrentTab is only read while the panel is
                // visible.
                if (mPopLayout.getVisibility() == View.VISIBLE && mCurrentTab.equals(TAB_MODE)) {
                    startAnim(true);
                } else {
                    if (mPopLayout.getVisibility() != View.VISIBLE) {
                        startAnim(false);
                    }
                    mLlStatusMode.setVisibility(View.VISIBLE);
                    mLlStatusWind.setVisibility(View.GONE);
                    mLlTempSeekBar.setVisibility(View.GONE);
                }
                mCurrentTab = TAB_MODE;
            }
        });

        this.mLlWind.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if(mSupportWindList.size() == 0){
                    return;
                }
                if (mPopLayout.getVisibility() == View.VISIBLE && mCurrentTab.equals(TAB_WIND)) {
                    startAnim(true);
                } else {
                    if (mPopLayout.getVisibility() != View.VISIBLE) {
                        startAnim(false);
                    }
                    mLlStatusMode.setVisibility(View.GONE);
                    mLlStatusWind.setVisibility(View.VISIBLE);
                    mLlTempSeekBar.setVisibility(View.GONE);
                }
                mCurrentTab = TAB_WIND;
            }
        });

        this.mLlTemp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Temperature shows the seek bar; unlike mode and wind, it has no support check.
                if (mPopLayout.getVisibility() == View.VISIBLE && mCurrentTab.equals(TAB_TEMP)) {
                    startAnim(true);
                } else {
                    if (mPopLayout.getVisibility() != View.VISIBLE) {
                        startAnim(false);
                    }
                    mLlStatusMode.setVisibility(View.GONE);
                    mLlStatusWind.setVisibility(View.GONE);
                    mLlTempSeekBar.setVisibility(View.VISIBLE);
                }
                mCurrentTab = TAB_TEMP;
            }
        });

        this.mImgArrow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                startAnim(true);
            }
        });

        this.mTempSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Temperature at the start of a touch, compared at release to decide which key to
            // send.
            private int mTemp;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Converts progress back to degrees, so progress 9 with minimum 16 gives 25.
                // fromUser is not checked, so programmatic changes also update the state and
                // labels, though without sending.
                int trueTemp = Integer.parseInt(getValueWithUnit(mMinTemp, false)) + progress;
                //progress是滚动条当前进度
                String unit = BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_c);
                mTvTempSeekBar.setText(trueTemp + unit);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvTempSeekBar.getLayoutParams();
                //拖动条的进度:乘以的值为滚动条长度，减去的值为文本框宽，以便于滚动时文本框始终与按钮保持一致
                float v = (progress / (float) seekBar.getMax());
                layoutParams.leftMargin =
                        (int) (dp2px(250) * v - dp2px(28) * v);
                mTvTempSeekBar.setLayoutParams(layoutParams);
                mTvTempShow.setText("" + (trueTemp));
                mIrAcInfo.setTem(trueTemp);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //按住滚动条时调用
                mTemp = mIrAcInfo.getTem();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //滚动结束时调用
                if (mIrAcInfo.getTem() > mTemp) {
                    // Sends once per drag: key 2 if the value ended higher, key 3 if lower, and
                    // nothing if the drag returned to its starting value. The state already holds
                    // the new temperature, so the frame carries it.
                    sendCode(2);
                } else if (mIrAcInfo.getTem() < mTemp) {
                    sendCode(3);
                }
            }
        });
        // The nine option rows share onClick, which tells them apart by their view tags.
        this.mLlWindAuto.setOnClickListener(this);
        this.mLlWindLow.setOnClickListener(this);
        this.mLlWindMedium.setOnClickListener(this);
        this.mLlWindHigh.setOnClickListener(this);
        this.mLlModeAuto.setOnClickListener(this);
        this.mLlModeCold.setOnClickListener(this);
        this.mLlModeHeat.setOnClickListener(this);
        this.mLlModeVentilate.setOnClickListener(this);
        this.mLlModeDehum.setOnClickListener(this);
        // Match bar answers: "works" records a new device, and "doesn't work" moves on to the next
        // candidate or to the failure screen.
        this.mBtnPositive.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                addSuccess();
            }
        });

        this.mBtnNegative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                addFail();
            }
        });
        // Replaces the reload listener set in onCreate with the same action.
        this.mBtnReload.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mLLErrorContent.setVisibility(View.GONE);
                downloadAcCode();
            }
        });
    }

    private void setPageDrawable(Drawable drawable) {
        mLLpage.setBackgroundDrawable(drawable);
    }

    /**
     * Encodes the whole current state, plus the key that changed, into an IR frame using the code
     * file and the phone's current hour and minute, then transmits it. Callers pass 0 for power, 1
     * for mode, 2 and 3 for temperature up and down, and 4 for wind.
     */
    private void sendCode(int keyCode) {
        BLIrdaConState blIrdaConState = new BLIrdaConState();
        blIrdaConState.status = mIrAcInfo.getStatus();
        blIrdaConState.temperature = mIrAcInfo.getTem();
        blIrdaConState.mode = mIrAcInfo.getMode();
        blIrdaConState.wind_speed = mIrAcInfo.getWindSpeed();

        blIrdaConState.hour = BLDateUtils.getCurrrentHour();
        blIrdaConState.minute = BLDateUtils.getCurrrentMin();
        byte[] bytes = mBLIrdaConLib.irda_low_data_output(mCodePath, keyCode, 38, blIrdaConState);

        // A null frame means nothing is transmitted, but the mode-specific steps below still run.
        if (bytes != null) {
            // Passes the app's vibrate setting to the transmitter; the frame is also converted to
            // a hex string for upLoadData.
            mIRCodeHelper.irCodeTransmiter(bytes, APPSettingConfig.info().getVibrateStatus());
            String ir = BLConvertUtils.bytes2HexStr(bytes);
            upLoadData(ir, keyCode + "");
        }
        // While adding, any send reveals the works/doesn't-work bar. On a saved device, the state
        // is cached by id so reopening restores it, and the title dot turns red for 500 ms as
        // feedback.
        if (mMode == 1) {
            mLLMatch.setVisibility(View.VISIBLE);
        } else if (mMode == 0) {
            IRAcCodeFileManager.setAcCacheStatus(mDeviceInfo.getId(), mIrAcInfo);
            mTitleView.setCompoundDrawablePadding(dp2px(5));
            mTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_ir_point_red), null);
            // The Handler is created on the main thread, so the dot reset runs there after 500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_ir_point_black), null);
                }
            }, 500);
        }
    }

    private void upLoadData(String ir, String code) {

    }

    /**
     * Closing shrinks the content from its current height to 0 and hides both layouts only when
     * the animation ends, so the shrink stays visible. Opening shows both layouts and grows the
     * content from 0 to 118 dp.
     */
    private void startAnim(boolean isOut) {
        if (isOut) {
            //得到当前显示的布局的高
            int startH = mPopContentLayout.getHeight();

            ValueAnimator animator = createDropAnimator(mPopContentLayout, startH, 0);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mPopContentLayout.setVisibility(View.GONE);
                    mPopLayout.setVisibility(View.GONE);
                }
            });
            animator.start();
        } else {
            // Layouts are made visible before the animator starts, so each height change is drawn.
            mPopLayout.setVisibility(View.VISIBLE);
            mPopContentLayout.setVisibility(View.VISIBLE);
            int dip = BLConvertUtils.dip2px(this, 118);
            ValueAnimator animator = createDropAnimator(mPopContentLayout, 0, dip);
            animator.start();
        }

    }

    /**
     * Returns an animator, not yet started, that writes each animated int into the view's layout
     * height so the view resizes every frame; the caller adds listeners and starts it.
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Marks the chosen mode by enabling only its text and icon and disabling the rest, then sets
     * its icon on the main page and the blue icon on the control. A value outside 0 to 4 disables
     * every option and leaves both icons unchanged.
     */
    private void changeModeSelectStatus(int mode) {
        this.mTvModeAuto.setEnabled(mode == 0);
        this.mTvModeCold.setEnabled(mode == 1);
        this.mTvModeHeat.setEnabled(mode == 4);
        this.mTvModeVentilate.setEnabled(mode == 3);
        this.mTvModeDehum.setEnabled(mode == 2);
        this.mImgModeAuto.setEnabled(mode == 0);
        this.mImgModeCold.setEnabled(mode == 1);
        this.mImgModeHeat.setEnabled(mode == 4);
        this.mImgModeVentilate.setEnabled(mode == 3);
        this.mImgModeDehum.setEnabled(mode == 2);
        switch (mode) {
            case 0:
                mImgModeShow.setImageResource(R.mipmap.icon_auto);
                mImgMode.setImageResource(R.mipmap.icon_auto_blue);
                break;
            case 1:
                mImgModeShow.setImageResource(R.mipmap.icon_cold);
                mImgMode.setImageResource(R.mipmap.icon_cold_blue);
                break;
            case 4:
                mImgModeShow.setImageResource(R.mipmap.icon_heat);
                mImgMode.setImageResource(R.mipmap.icon_heat_blue);
                break;
            case 3:
                mImgModeShow.setImageResource(R.mipmap.icon_ventilate);
                mImgMode.setImageResource(R.mipmap.icon_ventilate_blue);
                break;
            case 2:
                mImgModeShow.setImageResource(R.mipmap.icon_dehumidification);
                mImgMode.setImageResource(R.mipmap.icon_dehumidification_blue);
                break;

        }
    }


    /**
     * Same scheme for wind with 0 auto, 1 low, 2 medium, 3 high; any other value disables all
     * options and changes no icon.
     */
    private void changeWindSelectStatus(int windSpeed) {
        this.mTvWindAuto.setEnabled(windSpeed == 0);
        this.mTvWindLow.setEnabled(windSpeed == 1);
        this.mTvWindMedium.setEnabled(windSpeed == 2);
        this.mTvWindHigh.setEnabled(windSpeed == 3);
        this.mImgWindAuto.setEnabled(windSpeed == 0);
        this.mImgWindLow.setEnabled(windSpeed == 1);
        this.mImgWindMedium.setEnabled(windSpeed == 2);
        this.mImgWindHigh.setEnabled(windSpeed == 3);
        switch (windSpeed) {
            case 0:
                mImgWindShow.setImageResource(R.mipmap.icon_auto);
                mImgWind.setImageResource(R.mipmap.icon_auto_blue);
                break;
            case 1:
                mImgWindShow.setImageResource(R.mipmap.icon_air_wind_low);
                mImgWind.setImageResource(R.mipmap.icon_air_wind_low_blue);
                break;
            case 3:
                mImgWindShow.setImageResource(R.mipmap.icon_wind_high);
                mImgWind.setImageResource(R.mipmap.icon_wind_high_blue);
                break;
            case 2:
                mImgWindShow.setImageResource(R.mipmap.icon_wind_medium);
                mImgWind.setImageResource(R.mipmap.icon_wind_medium_blue);
                break;
            default:
                break;
        }
    }

    /**
     * Both menu targets receive the saved device through INTENT_DEVICE_INFO.
     */
    private void toBackUpActivity() {
        Intent intent = new Intent(this, IrDeviceBackUpActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
        startActivity(intent);
    }

    private void toAttrActivity() {
        Intent intent = new Intent(this, IrDeviceAttrActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
        startActivity(intent);
    }

    /**
     * Only mode 0 lets the system back key close the screen. In other modes the key is ignored,
     * and the user leaves through the cancel dialog or the match buttons.
     */
    @Override
    public void onBackPressed() {
        if (mMode == 0) {
            super.onBackPressed();
        }
    }

    /**
     * Any tagged view closes the panel first, then its tag selects a value. An unsupported value
     * returns without changing state or sending; mode choices send key 1 and wind choices send key
     * 4.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            startAnim(true);
            // The tag must be a String or the cast throws ClassCastException; views without a tag
            // are ignored by the check above.
            String tag = (String) v.getTag();
            switch (tag) {
                case MODE_AUTO:
                    if(!mSupportModeList.contains(0)){
                        return;
                    }
                    mIrAcInfo.setMode(0);
                    changeModeSelectStatus(0);
                    sendCode(1);
                    break;
                case MODE_CODE:
                    if(!mSupportModeList.contains(1)){
                        return;
                    }
                    mIrAcInfo.setMode(1);
                    changeModeSelectStatus(1);
                    sendCode(1);
                    break;
                case MODE_HEAT:
                    if(!mSupportModeList.contains(4)){
                        return;
                    }
                    mIrAcInfo.setMode(4);
                    changeModeSelectStatus(4);
                    sendCode(1);
                    break;
                case MODE_VENTILATE:
                    if(!mSupportModeList.contains(3)){
                        return;
                    }
                    mIrAcInfo.setMode(3);
                    changeModeSelectStatus(3);
                    sendCode(1);
                    break;
                case MODE_DEHUM:
                    if(!mSupportModeList.contains(2)){
                        return;
                    }
                    mIrAcInfo.setMode(2);
                    changeModeSelectStatus(2);
                    sendCode(1);
                    break;
                case WIND_AUTO:
                    if(!mSupportWindList.contains(0)){
                        return;
                    }
                    mIrAcInfo.setWindSpeed(0);
                    changeWindSelectStatus(0);
                    sendCode(4);
                    break;
                case WIND_LOW:
                    if(!mSupportWindList.contains(1)){
                        return;
                    }
                    mIrAcInfo.setWindSpeed(1);
                    changeWindSelectStatus(1);
                    sendCode(4);
                    break;
                case WIND_MEDIUM:
                    if(!mSupportWindList.contains(2)){
                        return;
                    }
                    mIrAcInfo.setWindSpeed(2);
                    changeWindSelectStatus(2);
                    sendCode(4);
                    break;
                case WIND_HIGH:
                    if(!mSupportWindList.contains(3)){
                        return;
                    }
                    mIrAcInfo.setWindSpeed(3);
                    changeWindSelectStatus(3);
                    sendCode(4);
                    break;
            }
        }
    }
}
