/*
 * Drives the family home screen: the current family's rooms appear as tabs over a pager of device
 * lists, with optional scene and weather child fragments in a collapsible header and separate
 * empty, loading, error and offline views. Room, scene and family data come from
 * HomePagePresenter. EventBus messages about endpoints, rooms, IR devices and scenes all lead into
 * refreshSceneAndRoomData, which reloads mRoomList, updates the pager and recomputes which views
 * show. Loads start through startFamilyDataView (pull-to-refresh, the reload button,
 * refreshFamilyData), and the public callbacks onFamilyDataLoadComplete and
 * onFamilyListLoadComplete finish them. The EventBus and family-switch registrations made in
 * onViewCreated are removed in onDestroy.
 */
package cn.com.broadlink.unify.app.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.app.FragmentTransaction;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler;
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout;
import cn.com.broadlink.uiwidget.pull.PtrHandler;
import cn.com.broadlink.uiwidget.scrollview.CanScrollVerticallyDelegate;
import cn.com.broadlink.uiwidget.scrollview.ScrollableLayout;
import cn.com.broadlink.uiwidget.tablayout.BLTabLayout;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device_group.activity.GroupTypeActivity;
import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.adapter.HomeDeviceViewPageAdapter;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.HomeFamilyListPopupViewHelper;
import cn.com.broadlink.unify.app.main.common.data.EventNetworkStatus;
import cn.com.broadlink.unify.app.main.fragment.weather.WeatherFragment;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.app.main.presenter.HomeScenePresenter;
import cn.com.broadlink.unify.app.main.presenter.WeatherCacheHelper;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTypeActivity;
import cn.com.broadlink.unify.base.activity.helper.TitleBarPopupViewHelper;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointUIResSyncService;
import cn.com.broadlink.unify.libs.data_logic.device.data.MessageEndpointListInfo;
import cn.com.broadlink.unify.libs.data_logic.device.data.MessageEndpointUiResInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.data.MessageSceneListInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.weather.data.MessageWeatherInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer;
import cn.com.broadlink.unify.libs.ircode.data.MessageIrDeviceListInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;

import com.alibaba.android.arouter.launcher.ARouter;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as a family-switch listener so the shared family popup helper can report a newly picked
 * family; onSwitchFamily passes that choice to the presenter.
 */
public class HomepageFragment extends BaseFragment implements HomeFamilyListPopupViewHelper.OnFamilySwitchListener {

    /**
     * Value in dp, converted with BLConvertUtils.dip2px before use; it sets the first max scroll
     * in initView and the scene share of the header height in setTopView.
     */
    private static final int SCENE_FRAGMENT_HEIGHT = 178;
    /**
     * Weather share of the header height in dp, added in setTopView only while mWeatherFragment
     * exists; with both scene and weather shown the max scroll is dip2px(178) + dip2px(124), 302
     * dp in pixels.
     */
    private static final int WEATHER_FRAGMENT_HEIGHT = 124;
    /**
     * Fields marked BLViewInject name a layout view id and, where given, a text key; nothing in
     * this class assigns them, so their use in onViewCreated depends on them being bound by then.
     */
    @BLViewInject(id = R.id.ll_empty)
    private LinearLayout                   mLLEmptyWelcome;
    @BLViewInject(id = R.id.tv_no_content_hint_title, textKey = R.string.common_homeset_welcome_home)
    private TextView                       mTvWelcom;
    @BLViewInject(id = R.id.tv_no_content_hint_msg, textKey = R.string.common_main_home_slogan)
    private TextView                       mTvWelcomMsg;
    @BLViewInject(id = R.id.rl_add)
    private RelativeLayout                 mRLAddDevice;
    @BLViewInject(id = R.id.rl_android_ir)
    private RelativeLayout                 mRLAndroidIR;
    @BLViewInject(id = R.id.fl_device)
    private FrameLayout                    mFLDevice;
    @BLViewInject(id = R.id.vp_device)
    private ViewPager                      mVPDevice;
    @BLViewInject(id = R.id.tl_room)
    private BLTabLayout                    mTLRoom;

    @BLViewInject(id = R.id.rl_room_list)
    private RelativeLayout                 mRLRoomList;
    @BLViewInject(id = R.id.title_layout)
    private RelativeLayout                 mTitleLayout;
    @BLViewInject(id = R.id.tv_family_name)
    private TextView                       mTVFamilyName;
    @BLViewInject(id = R.id.tv_error_network, textKey = R.string.common_general_network_failure)
    private TextView                       mTVErrorNetwork;
    @BLViewInject(id = R.id.tv_add, textKey = R.string.common_main_add_device)
    private TextView                       mTVAddDevice;
    @BLViewInject(id = R.id.tv_android_ir, textKey = R.string.common_ir_ir_control_by_phone)
    private TextView                       mTVAddAndroidIr;
    @BLViewInject(id = R.id.ll_no_content)
    private LinearLayout                   mLLNoDevice;
    @BLViewInject(id = R.id.iv_add)
    private ImageView                      mIVAdd;
    @BLViewInject(id = R.id.iv_help)
    private ImageView                      mIVHelp;

    @BLViewInject(id = R.id.pull_refresh_view)
    private PtrClassicRefreshLayout        mPtrClassicRefreshLayout;
    @BLViewInject(id = R.id.sl_content)
    private ScrollableLayout               mScrollableLayout;
    /**
     * Not assigned in this class; it supplies the endpoint caches read by the no-scene check and
     * by the device-status subscription in refreshSceneAndRoomData.
     */
    public BLEndpointDataManager           mEndpointDataManager;

    @BLViewInject(id = R.id.ll_virtual)
    private LinearLayout                   mLLVirtual;
    @BLViewInject(id = R.id.v_bottom)
    private View                           mVBottom;
    @BLViewInject(id = R.id.tv_virtual_title, textKey = R.string.common_general_virtual)
    private TextView                       mTVVirtual;
    @BLViewInject(id = R.id.tv_virtual_msg, textKey = R.string.common_general_virtual_no_device)
    private TextView                       mTVVirtualMsg;

    @BLViewInject(id = R.id.error_data_layout)
    private LinearLayout                   mErrorDataLayout;
    @BLViewInject(id = R.id.tv_error_data_tip, textKey = R.string.common_general_network_error)
    private TextView                       mTvErrorDataTip;
    @BLViewInject(id = R.id.tv_restart_req, textKey = R.string.common_general_button_reload)
    private TextView                       mTvRestartReq;
    @BLViewInject(id = R.id.rl_loading_layout)
    private RelativeLayout                 mRlLoadingLayout;
    @BLViewInject(id = R.id.pg_loading)
    private ProgressBar                    mPbLoading;
    @BLViewInject(id = R.id.fl_scene_body)
    private FrameLayout                    mFLScene;
    @BLViewInject(id = R.id.fl_no_content_scene_body)
    private FrameLayout                    mFLNoContentScene;
    private PopupWindow                    mEditPopupWindow;
    private PopupWindow                    mMorePopupWindow;
    private TitleBarPopupViewHelper        mTitleBarPopupViewHelper;
    /**
     * Labels for the add popup, rebuilt by initAddMoreTableStr; the popup's click handler finds
     * the action by comparing the tapped label with localized strings, so each label must match
     * its resource text exactly.
     */
    private List<String>                   mAddMoreStrs                    = new ArrayList<>();
    /**
     * Labels for the edit popup; the same list object is passed to setEditPopupWindow, and
     * initEditStrs clears and refills it in place instead of replacing it.
     */
    private List<String>                   mEditStrs                       = new ArrayList<>();
    /**
     * Read only by isCanShowGuidView, which needs it to be zero.
     */
    private int                            mClose;
    /**
     * Rooms shown as pager pages; the adapter gets this same list in onViewCreated, so
     * refreshSceneAndRoomData clears and refills it and then notifies the adapter.
     */
    private List<BLRoomInfo>               mRoomList                       = new ArrayList<>();
    private HomeFamilyListPopupViewHelper  mHomeFamilyListPopupViewHelper;
    private HomepageActivity               mActivity;
    private HomeDeviceViewPageAdapter      mRoomViewPagerAdapter;
    public HomePagePresenter               mHomePagePresenter;
    public HomeScenePresenter              mHomeScenePresenter;
    /**
     * True while the full-screen loading layout should cover the content; set by initLoadingView,
     * cleared by a successful load, and checked by checkCanDoRefresh to block pull-to-refresh.
     */
    public boolean                         mIsNeedShowLoadingView          = false;
    /**
     * The scene and weather fragments come in pairs: one for the content area and one for the
     * no-content area; null means that instance is not currently added.
     */
    private HomeSceneFragment              mHomeSceneFragment;
    private HomeSceneFragment              mNoContentSceneFragment;
    private WeatherFragment                mWeatherFragment;
    private WeatherFragment                mNoContentWeatherFragment;
    @Override
    public int provideLayout() {
        return R.layout.fragment_homepage;
    }

    /**
     * Creates each scene child fragment at most once thanks to the null checks, so the repeated
     * calls from initFamilyView add nothing new. commitAllowingStateLoss lets the transaction go
     * through even after the fragment's state has been saved.
     */
    private void addSceneFragment() {
        if (mHomeSceneFragment == null) {
            mHomeSceneFragment = new HomeSceneFragment();
            Bundle bundle = new Bundle();
            // Only the content-area instance gets this boolean argument; the no-content instance
            // gets no arguments.
            bundle.putBoolean("ITENT_VALUE", true);
            mHomeSceneFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fl_scene_body, mHomeSceneFragment);
            fragmentTransaction.commitAllowingStateLoss();
            // When the content scene fragment's no-scene view is closed, the header is recomputed
            // and reset through setTopView(true).
            mHomeSceneFragment.setOnNoSceneCloseListener(new HomeSceneFragment.OnNoSceneCloseListener() {
                @Override
                public void OnClick() {
                    setTopView(true);
                }
            });
        }
        if (mNoContentSceneFragment == null) {
            mNoContentSceneFragment = new HomeSceneFragment();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fl_no_content_scene_body, mNoContentSceneFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    /**
     * Same one-time pattern as addSceneFragment; removeWeatherFragment nulls both fields, which
     * lets a later call add fresh instances.
     */
    private void addWeatherFragment() {
        if (mWeatherFragment == null) {
            mWeatherFragment = new WeatherFragment();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fl_weather_body, mWeatherFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        if (mNoContentWeatherFragment == null) {
            mNoContentWeatherFragment = new WeatherFragment();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fl_no_content_weather_body, mNoContentWeatherFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    /**
     * True if the weather feature flag is on or either weather fragment exists; initFamilyView
     * uses it to hide the virtual section title.
     */
    private boolean hasWeather() {
        return AppFunctionConfigs.weather || mNoContentWeatherFragment != null || mWeatherFragment != null;
    }

    /**
     * A non-empty room list selects the scrollable content layout over the no-device layout, and
     * it also decides whether the scene header can show.
     */
    private boolean homeDataNotEmpty() {
        return !mRoomList.isEmpty();
    }

    /**
     * Rebuilds the add menu in a fixed order. Admins get add device, then add scene and create
     * group if those features are enabled. An admin with IR enabled gets the phone-remote entry
     * and the IR row is shown; voice follows if enabled, then invite for admins, and scan comes
     * last for everyone. Example: an admin with scene and group on and IR and voice off gets five
     * rows: add device, add scene, create group, invite, scan. A non-admin with voice off gets
     * only scan.
     */
    private void initAddMoreTableStr() {
        mAddMoreStrs.clear();

        if (BLUserPermissions.isAdmin()) {
            mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_main_add_device));
            if (AppFunctionConfigs.scene.isEnable()) {
                mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_main_sence_button_add_sence));
            }
            if (AppFunctionConfigs.device.isGroup()) {
                mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_main_creat_group));
            }
        }
        if (BLUserPermissions.isAdmin() && AppFunctionConfigs.androidIREnable) {
            mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_ir_phone_add_remote));
            mRLAndroidIR.setVisibility(View.VISIBLE);
        } else {
            mRLAndroidIR.setVisibility(View.GONE);
        }

        if (AppFunctionConfigs.voiceServiceEnable) {
            mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_device_access_voice_audio));
        }

        if (BLUserPermissions.isAdmin()) {
            mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_homeset_invite_members));
        }

        mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_main_scan));

        // Each call builds a new PopupWindow from the rebuilt list and stores it in
        // mMorePopupWindow.
        initMorePopWindow();
    }

    /**
     * Fills the edit menu with what applies now: manage devices when rooms exist, manage scenes
     * when scenes show in the device frame and the presenter holds scenes, and room order when the
     * presenter allows it. The list can end up empty.
     */
    private void initEditStrs() {
        mEditStrs.clear();
        if (!mRoomList.isEmpty()) {
            mEditStrs.add(BLMultiResourceFactory.text(R.string.common_control_manage_devices));
        }
        if (AppFunctionConfigs.scene.isInDeviceFrame() && (mHomePagePresenter.sceneList() != null) &&
                !mHomePagePresenter.sceneList().isEmpty()) {
            mEditStrs.add(BLMultiResourceFactory.text(R.string.common_control_manage_scene));
        }
        if (mHomePagePresenter.showRoomEditBtn(mRoomList)) {
            mEditStrs.add(BLMultiResourceFactory.text(R.string.common_roomset_order_of_rooms));
        }
    }

    /**
     * Refreshes the family title, admin-only controls, scene fragments, virtual-experience block
     * and bottom spacer, then the device views and the add menu.
     */
    private void initFamilyView() {
        setTopColor();
        if (mHomePagePresenter.crtFamilyInfo() != null) {
            String familyName = mHomePagePresenter.crtFamilyInfo().getName();
            if (!TextUtils.isEmpty(familyName)) {
                // Names longer than 10 characters keep their first 9 plus an ellipsis: an
                // 11-character name shows as 9 characters and "...", while a 10-character name
                // shows whole. An empty name leaves the earlier text in place.
                if (familyName.length() > 10) {
                    familyName = familyName.substring(0, 9) + "...";
                }
                mTVFamilyName.setText(familyName);
            }
        }
        mRLAddDevice.setVisibility(!BLUserPermissions.isAdmin() ? View.INVISIBLE : View.VISIBLE);
        mRLAndroidIR.setVisibility(BLUserPermissions.isAdmin() ? View.VISIBLE : View.GONE);
        mTvWelcomMsg.setText(BLMultiResourceFactory.text(BLUserPermissions.isAdmin() ?
                R.string.common_main_home_slogan : R.string.common_homeset_no_device_in_family));

        // Scene fragments are added only when scenes are set to appear inside the device frame.
        if (AppFunctionConfigs.scene.isInDeviceFrame()) {
            addSceneFragment();
        }
        mLLEmptyWelcome.setVisibility(View.GONE);
        // The virtual block needs a non-empty experience config and a hidden no-content scene
        // frame; setTopView sets that frame's visibility, and onResume calls setTopView before
        // this method.
        mLLVirtual.setVisibility(!AppFunctionConfigs.virtualExperience.isEmpty() && mFLNoContentScene.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        mTVVirtual.setVisibility(hasWeather() ? View.GONE : View.VISIBLE);
        // The bottom spacer is 30 dp when a no-content weather fragment exists and the no-content
        // scene frame is visible, and 154 dp in every other case.
        if (mNoContentWeatherFragment != null && mFLNoContentScene.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams layoutParams = mVBottom.getLayoutParams();
            layoutParams.height = BLConvertUtils.dip2px(getActivity(), 30);
            mVBottom.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mVBottom.getLayoutParams();
            layoutParams.height = BLConvertUtils.dip2px(getActivity(), 154);
            mVBottom.setLayoutParams(layoutParams);
        }

        initViewWithDevice();
        initAddMoreTableStr();
    }

    /**
     * Returns at once if the loading view is not bound yet. There is no overlay when the user
     * pulled to refresh, or when the presenter reports family devices and the caller did not force
     * it. Otherwise the overlay is shown and the error, empty, content, add and help views are
     * hidden. Example: the reload button passes (false, true), so the overlay shows even when
     * devices exist.
     */
    private void initLoadingView(boolean refreshByUser, boolean needShowLoadingView) {
        if (mRlLoadingLayout == null) {
            return;
        }
        if (refreshByUser || (mHomePagePresenter.isHasFamilyDev() && !needShowLoadingView)) {
            mIsNeedShowLoadingView = false;
        } else {
            mIsNeedShowLoadingView = true;
            mRlLoadingLayout.setVisibility(View.VISIBLE);
            mPbLoading.setVisibility(View.VISIBLE);
            mErrorDataLayout.setVisibility(View.GONE);
            mLLNoDevice.setVisibility(View.GONE);
            mScrollableLayout.setVisibility(View.GONE);
            mIVAdd.setVisibility(View.GONE);
            mIVHelp.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the tapped row to an action by comparing its label with each localized string in turn;
     * a label that matches none of them, such as scan, falls through to the QR scanner route.
     */
    private void initMorePopWindow() {
        mMorePopupWindow = mTitleBarPopupViewHelper.createListPopupView(mAddMoreStrs, new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                if (mAddMoreStrs.get(position).equals(BLMultiResourceFactory.text(R.string.common_main_add_device))) {
                    toAddProductActivity();
                } else if (mAddMoreStrs.get(position)
                                       .equals(BLMultiResourceFactory.text(R.string.common_main_sence_button_add_sence)) &&
                        AppFunctionConfigs.scene.isEnable()) {
                    toAddScenePage();
                } else if (mAddMoreStrs.get(position)
                                       .equals(BLMultiResourceFactory.text(R.string.common_main_creat_group))) {
                    toAddDevGroupActivity();
                } else if (mAddMoreStrs.get(position)
                                       .equals(BLMultiResourceFactory.text(R.string.common_ir_phone_add_remote))) {
                    navigationActivity("/ir/add");
                } else if (mAddMoreStrs.get(position)
                                       .equals(BLMultiResourceFactory.text(R.string.common_device_access_voice_audio))) {
                    // Opens the shared web route with a URL that OnlineH5UrlManager looks up by
                    // this id.
                    ARouter.getInstance()
                           .build("/common/web")
                           .withString("url", OnlineH5UrlManager.getInstance()
                                                                .url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.THIRD_PARTY_SERVICE"))
                           .navigation();
                } else if (mAddMoreStrs.get(position)
                                       .equals(BLMultiResourceFactory.text(R.string.common_homeset_invite_members))) {
                    navigationActivity("/family/qrCode");
                } else {
                    navigationActivity("/common/scanQRCode");
                }
            }
        });
    }

    /**
     * The popup helper is created first because both popup builders use it. The header max scroll
     * starts at the scene height and is recomputed later by setTopView.
     */
    private void initView() {
        mTitleBarPopupViewHelper = TitleBarPopupViewHelper.creater(getActivity());
        setEditPopupWindow();
        initMorePopWindow();
        mPtrClassicRefreshLayout.getHeader()
                                .setStyle(R.mipmap.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal),
                                        getResources()
                                                .getDrawable(R.drawable.animated_progress_style_blue));
        // The room tab strip acts as the drag handle of the collapsible layout.
        mScrollableLayout.setDraggableView(mTLRoom);
        mScrollableLayout.setMaxScrollY(BLConvertUtils.dip2px(getActivity(), SCENE_FRAGMENT_HEIGHT));
    }

    /**
     * Shows either the loading layout or, once loaded, the content or no-device layout depending
     * on the room list. The last two lines run in both branches, so for admins the add icon is
     * visible again even after the loading branch hid it.
     */
    private void initViewWithDevice() {

        if (mIsNeedShowLoadingView) {
            mRlLoadingLayout.setVisibility(View.VISIBLE);
            mLLNoDevice.setVisibility(View.GONE);
            mScrollableLayout.setVisibility(View.GONE);
            mIVAdd.setVisibility(View.GONE);
            mIVHelp.setVisibility(View.GONE);
        } else {
            mRlLoadingLayout.setVisibility(View.GONE);
            mScrollableLayout.setVisibility(homeDataNotEmpty() ? View.VISIBLE : View.GONE);
            mLLNoDevice.setVisibility(homeDataNotEmpty() ? View.GONE : View.VISIBLE);
            mIVAdd.setVisibility(View.VISIBLE);
            mIVHelp.setVisibility(AppFunctionConfigs.helpCenter ? View.VISIBLE : View.GONE);
            // The edit menu labels are rebuilt only outside the loading state.
            initEditStrs();
        }
        // Admin role decides the add icon and add-device row last, overriding the visibility set
        // in the branches above.
        mIVAdd.setVisibility(BLUserPermissions.isAdmin() ? View.VISIBLE : View.GONE);
        mRLAddDevice.setVisibility(!BLUserPermissions.isAdmin() ? View.GONE : View.VISIBLE);
    }

    /**
     * Removes both weather fragments when the current family has no cached weather and either its
     * extend info holds weather data or the user is not a family admin; in every other case it
     * adds them. Callers check that crtFamilyInfo is non-null before calling.
     */
    private void initWeather() {
        if ((WeatherCacheHelper.getCacheWeatherInfo(
                mHomePagePresenter.crtFamilyInfo().getFamilyId())
                == null) && (mHomePagePresenter.crtFamilyInfo()
                                                 .getExtendInfo()
                                                 .getWeather() != null || !BLUserPermissions.isFamilyAdmin(
                mHomePagePresenter.crtFamilyInfo()))) {
            removeWeatherFragment();
        } else {
            addWeatherFragment();
        }
    }

    /**
     * Decides whether the content scene fragment shows its no-scene prompt. All of these must
     * hold: the fragment exists, at least two cached endpoints support scenes, there are no scenes
     * and no lamp suggestion, the per-user prompt flag is false and the user is an admin. It
     * returns false when the context is null.
     */
    private boolean isNeedShowNoSceneView() {
        if (mHomeSceneFragment == null) return false;
        List<BLEndpointInfo> resultSupportSceneDevice = new ArrayList<>();
        List<BLEndpointInfo> endpointList             = mEndpointDataManager.endpointCacheList(BLFamilyCacheHelper.curtFamilyID());
        if (endpointList != null) {
            for (BLEndpointInfo endpointInfo : endpointList) {
                // An endpoint counts only if its device parameter file path is non-empty and that
                // file exists on disk, and its profile passes isSupportSceneDevice.
                String path = EndpointResPathProvider.deviceParamPath(endpointInfo.getProductId());
                if (!TextUtils.isEmpty(path) && new File(path).exists() &&
                        isSupportSceneDevice(EndpointProfileTools.profileInfoByPid(endpointInfo.getProductId()))) {
                    resultSupportSceneDevice.add(endpointInfo);
                }
            }
        }
        boolean isHasScene = false;
        if (((mHomePagePresenter.sceneList() != null) && (mHomePagePresenter.sceneList().size() > 0)) ||
                mHomeScenePresenter.isNeedAddLampOnAndOff()) {
            isHasScene = true;
        }
        if (getContext() != null) {
            // The preference key is the user id followed by "no_scene_tip_show", so the flag is
            // kept per account.
            Boolean noSceneShow = BLPreferencesUtils.getBoolean(getContext(), BLAccountCacheHelper.userInfo()
                                                                                                   .getUserId() + "" +
                    "no_scene_tip_show");
            if (resultSupportSceneDevice.size() >= 2 && !isHasScene && !noSceneShow && BLUserPermissions.isAdmin()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks only at the first suid. For each interface key it checks the first value's ifttt field
     * and returns true as soon as one is 2 or 3. A null profile or an empty suid list gives false.
     */
    private boolean isSupportSceneDevice(BLProductProfileInfo blProductProfileInfo) {
        if (blProductProfileInfo != null) {
            List<BLProductProfileInfo.SuidInfo> suids = blProductProfileInfo.getSuids();
            if (suids != null && suids.size() > 0) {
                BLProductProfileInfo.SuidInfo suid0 = suids.get(0);
                List<String>                  intfsList = suid0.getIntfsList();
                for (String intfKey : intfsList) {
                    List<BLProductProfileInfo.SuidInfo.InftsInfo> intfValues = suid0.getIntfValue(intfKey);
                    if (intfValues != null && intfValues.size() > 0) {
                        BLProductProfileInfo.SuidInfo.InftsInfo inftsInfo = intfValues.get(0);
                        if (inftsInfo.getIfttt() == 2 || inftsInfo.getIfttt() == 3) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Injection runs before any presenter use in the view callbacks. The cast requires the host to
     * be HomepageActivity; any other host throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dagger.android.support.AndroidSupportInjection.inject(this);
        mActivity = (HomepageActivity) getActivity();
    }

    private void navigationActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * Undoes both registrations made in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        HomeFamilyListPopupViewHelper.getInstance().removeFamilySwitchListener(this);
    }

    /**
     * Like the other default-mode subscribers here, it runs on the posting thread and only reloads
     * rooms and header state; only onUIResSyn is forced onto the main thread.
     */
    @Subscribe
    public void onEvent(MessageEndpointListInfo info) {
        refreshSceneAndRoomData();
    }

    /**
     * Ends the pull-to-refresh animation through a Handler post on the calling thread's looper, so
     * it runs after the current work. Success clears the loading flag and failure shows the error
     * view; either way the rooms are reloaded. The resource sync service is then started if
     * auto-update is on and the fragment is still attached.
     */
    public void onFamilyDataLoadComplete(String familyId, boolean isSuccess) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mPtrClassicRefreshLayout.refreshComplete();
            }
        });
        if (isSuccess) {
            mIsNeedShowLoadingView = false;
        } else {
            showDataErrorView();
        }
        // On failure the loading flag is left as it was, so initViewWithDevice inside this call
        // can keep the loading layout up beside the error view.
        refreshSceneAndRoomData();
        if (getActivity() != null && AppFunctionConfigs.autoUpdateRes) {
            getActivity().startService(new Intent(getActivity(), BLEndpointUIResSyncService.class));
        }
    }

    /**
     * Called once the family list is in; only the family-level views need refreshing.
     */
    public void onFamilyListLoadComplete() {
        initFamilyView();
    }

    @Subscribe
    public void onHandEvent(MessageRoomListInfo info) {
        refreshSceneAndRoomData();
    }

    @Subscribe
    public void onHanderIrDevice(MessageIrDeviceListInfo info) {
        refreshSceneAndRoomData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            setTopColor();
        }
    }

    /**
     * Shows the network failure banner whenever the reported status is disabled.
     */
    @Subscribe
    public void onNetworkHandler(EventNetworkStatus status) {
        BLLogUtils.i("networkStatusChange:" + status.isEnable());
        mTVErrorNetwork.setVisibility(status.isEnable() ? View.GONE : View.VISIBLE);
    }

    /**
     * Order matters here: weather is refreshed first, then setTopView(false) resizes the header
     * without scrolling it, then initFamilyView reads the scene frame visibility that setTopView
     * just set. The device frame gets a 5 dp top padding when groups show, 14 dp otherwise, and 58
     * dp at the bottom in both cases.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppFunctionConfigs.weather && mHomePagePresenter.crtFamilyInfo() != null) {
            WeatherCacheHelper.updateWeatherInfo(mHomePagePresenter.crtFamilyInfo());
            initWeather();
        }
        setTopView(false);
        initFamilyView();
        if (APPSettingConfig.info().isGroupShow()) {
            mFLDevice.setPadding(0, BLConvertUtils.dip2px(getActivity(), 5), 0, BLConvertUtils.dip2px(getActivity(), 58));
        } else {
            mFLDevice.setPadding(0, BLConvertUtils.dip2px(getActivity(), 14), 0, BLConvertUtils.dip2px(getActivity(), 58));
        }
    }

    @Subscribe
    public void onSceneDataRefresh(MessageSceneListInfo info) {
        refreshSceneAndRoomData();
    }

    /**
     * Does nothing for a null family or before the presenter is injected. A running pull refresh
     * is completed first so its header is not left spinning during the switch.
     */
    @Override
    public void onSwitchFamily(BLFamilyInfo info) {
        if (info != null && mHomePagePresenter != null) {
            if (mPtrClassicRefreshLayout.isRefreshing()) {
                mPtrClassicRefreshLayout.refreshComplete();
            }
            mHomePagePresenter.switchFamily(info);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIResSyn(MessageEndpointUiResInfo info) {
        setTopView(true);
    }

    /**
     * Order matters: initView binds the popups and header, and the adapter must exist before
     * refreshSceneAndRoomData, which returns early while it is null. EventBus registration follows
     * that first refresh, and the initial family load runs last without forcing the overlay.
     */
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        initView();

        // The pager uses this fragment's child manager, like the scene and weather fragments.
        mRoomViewPagerAdapter = new HomeDeviceViewPageAdapter(getChildFragmentManager(), mRoomList);
        mVPDevice.setAdapter(mRoomViewPagerAdapter);
        mTLRoom.setupWithViewPager(mVPDevice);

        mHomeFamilyListPopupViewHelper = HomeFamilyListPopupViewHelper.getInstance();
        mHomeFamilyListPopupViewHelper.addFamilySwitchListener(getActivity(), this);

        setListener();
        refreshSceneAndRoomData();
        EventBus.getDefault().register(this);

        // The refresh layout is given the pager, linking pull gestures to page swipes.
        mPtrClassicRefreshLayout.setViewPager(mVPDevice);
        mHomePagePresenter.initNotificationPush(getContext());
        refreshFamilyData(false);
    }

    /**
     * Weather messages are ignored unless the weather feature is enabled.
     */
    @Subscribe
    public void onWeather(MessageWeatherInfo info) {
        if (AppFunctionConfigs.weather) {
            initWeather();
        }
    }

    /**
     * Does nothing while the base class marks the fragment as not visible. Otherwise it starts the
     * family download, shows current cached rooms right away, refreshes weather when enabled and a
     * family is selected, and then updates the family views.
     */
    public void refreshFamilyData(boolean needShowLoadingView) {
        if (!mIsFragementVisibe) {
            return;
        }

        startFamilyDataView(false, needShowLoadingView);
        refreshSceneAndRoomData();
        if (AppFunctionConfigs.weather && mHomePagePresenter.crtFamilyInfo() != null) {
            WeatherCacheHelper.updateWeatherInfo(mHomePagePresenter.crtFamilyInfo());
            initWeather();
        }
        initFamilyView();
    }

    /**
     * Returns before onViewCreated has created the adapter. It refills the shared room list from
     * the presenter, notifies the pager and recomputes device views and the header. It then
     * subscribes device status for the whole endpoint cache, not only the current family.
     */
    private void refreshSceneAndRoomData() {
        if (mRoomViewPagerAdapter == null) {
            return;
        }
        mRoomList.clear();
        mRoomList.addAll(mHomePagePresenter.roomList());
        mRoomViewPagerAdapter.notifyDataSetChanged();
        initViewWithDevice();
        setTopColor();
        // Passing true resets the header scroll to match the newly computed height.
        setTopView(true);
        AppSnapshotServer.getInstance().subscribeDeviceStatusCoverHistory(mEndpointDataManager.endpointCacheList());
    }

    /**
     * Each fragment is removed and its field nulled, so hasWeather and setTopView no longer count
     * it and addWeatherFragment can add it again.
     */
    private void removeWeatherFragment() {
        if (mWeatherFragment != null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(mWeatherFragment);
            fragmentTransaction.commitAllowingStateLoss();
            mWeatherFragment = null;
        }
        if (mNoContentWeatherFragment != null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(mNoContentWeatherFragment);
            fragmentTransaction.commitAllowingStateLoss();
            mNoContentWeatherFragment = null;
        }

    }

    /**
     * Built once in initView around mEditStrs; the tapped label picks device editing, scene list
     * in edit mode or room ordering, and other labels do nothing.
     */
    private void setEditPopupWindow() {
        mEditPopupWindow = mTitleBarPopupViewHelper.createListPopupView(mEditStrs, new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                if (mEditStrs.get(position).equals(BLMultiResourceFactory.text(R.string.common_control_manage_devices))) {
                    toEditDeviceListActivity();
                } else if (mEditStrs.get(position)
                                    .equals(BLMultiResourceFactory.text(R.string.common_control_manage_scene))) {
                    ARouter.getInstance()
                           .build("/scene/list")
                           .withBoolean("EDIT", true)
                           .navigation();
                } else if (mEditStrs.get(position)
                                    .equals(BLMultiResourceFactory.text(R.string.common_roomset_order_of_rooms))) {
                    Intent intent = new Intent(getActivity(), RoomOrderActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Wires the click handlers, the pull-to-refresh rules, the scroll delegate, the reload button
     * and the virtual-experience link; it runs once from onViewCreated.
     */
    private void setListener() {
        mIVAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toAddProductActivity();
            }
        });
        mRLAndroidIR.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                navigationActivity("/ir/add");
            }
        });
        mTVFamilyName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mHomeFamilyListPopupViewHelper.showPopupView(v, mHomePagePresenter.familyList(),
                        mHomePagePresenter.crtFamilyInfo());
            }
        });
        mRLAddDevice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                toAddProductActivity();
            }
        });
        mIVHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                       .build("/common/web")
                       .withString("url", OnlineH5UrlManager.getInstance()
                                                            .url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.HELP_CENTER"))
                       .navigation();
            }
        });

        mPtrClassicRefreshLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content1, View header) {

                // No pull is allowed while the full-screen loading layout is up.
                if (mIsNeedShowLoadingView) {
                    return false;
                }
                // With rooms, both the outer scrollable layout and the current page's device list
                // must be able to be pulled down, and a page whose fragment is not created yet
                // counts as able. With no rooms, only the no-device layout is checked.
                if (mRoomViewPagerAdapter.getCount() > 0) {
                    boolean canScrollUp = PtrDefaultHandler.checkContentCanBePulledDown(frame, mScrollableLayout, header);
                    boolean canScrollDown = mRoomViewPagerAdapter.getFragment(mVPDevice.getCurrentItem()) == null ||
                                            PtrDefaultHandler.checkContentCanBePulledDown(frame,
                                                    mRoomViewPagerAdapter.getFragment(
                                                            mVPDevice.getCurrentItem()).mLvDeviceList, header);
                    return canScrollUp && canScrollDown;
                } else {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLLNoDevice, header);
                }
            }

            // Marks the load as user-started so no overlay appears, then also reloads the family
            // list.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                startFamilyDataView(true, false);
                mHomePagePresenter.downFamilyList(false);
            }
        });

        // Vertical scrolling of the collapsible layout is delegated to the current pager page
        // through the adapter.
        mScrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                return mRoomViewPagerAdapter.canScrollVertically(mVPDevice.getCurrentItem(), direction);
            }
        });

        // The reload button forces the full-screen loading overlay even when devices are cached.
        mTvRestartReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFamilyDataView(false, true);
            }
        });
        mTVVirtualMsg.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                ARouter.getInstance().build("/device/virtualExperience").navigation(getActivity());
            }
        });
    }

    private void setTopColor() {
        if (!mIsFragementVisibe) {
            return;
        }
    }

    /**
     * Hides the spinner and shows the error layout; it leaves the loading layout's own visibility
     * unchanged.
     */
    private void showDataErrorView() {
        mPbLoading.setVisibility(View.GONE);
        mErrorDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The download is started before the overlay is decided, so initLoadingView sees the
     * presenter's device state as it is at this point.
     */
    private void startFamilyDataView(boolean refreshByUser, boolean isNeedShowLoadingView) {
        mHomePagePresenter.downFamilyData();
        initLoadingView(refreshByUser, isNeedShowLoadingView);
    }

    private void toAddDevGroupActivity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), GroupTypeActivity.class);
        startActivity(intent);
    }

    private void toAddProductActivity() {
        navigationActivity("/product/adddevice");
    }

    private void toAddScenePage() {
        startActivity(new Intent(getActivity(), SceneSelectTypeActivity.class));
    }

    /**
     * Passes the current pager index under INTENT_ROOM_INDEX to the edit screen.
     */
    private void toEditDeviceListActivity() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_ROOM_INDEX", mVPDevice.getCurrentItem());
        intent.setClass(getActivity(), HomeFamilyDeviceEditActivity.class);
        startActivity(intent);
    }

    /**
     * Needs the content scene fragment to exist; if it is null this throws NullPointerException.
     */
    public View getMySceneLayout() {
        return mHomeSceneFragment.getMySceneLayout();
    }

    /**
     * True only when the host's current fragment is this class, the refresh layout reports
     * position 0 and mClose is zero; the cast requires a HomepageActivity host.
     */
    public boolean isCanShowGuidView() {
        return ((HomepageActivity) getActivity()).getCurrentFragment() instanceof HomepageFragment &&
                mPtrClassicRefreshLayout.getCurryPostion() == 0 && mClose == 0;
    }

    /**
     * Hides both scene frames, then shows the no-content one when scenes exist. The content frame
     * and its height are added for the no-scene prompt, or when rooms exist and there are scenes
     * or a lamp suggestion. Weather height is added if its fragment exists, and the sum becomes
     * the max scroll. Example: prompt plus weather at density 3 gives about 534 + 372 = 906 px.
     */
    public void setTopView(boolean needReset) {
        mFLScene.setVisibility(View.GONE);
        mFLNoContentScene.setVisibility(View.GONE);
        int height = 0;
        if (mHomeSceneFragment != null) {
            List<BLSceneInfo> list = mHomePagePresenter.sceneList();
            if (!list.isEmpty()) {
                mFLNoContentScene.setVisibility(View.VISIBLE);
            }
            if (isNeedShowNoSceneView()) {
                mHomeSceneFragment.setSceneViewShow(true);
                mFLScene.setVisibility(View.VISIBLE);
                height += BLConvertUtils.dip2px(getActivity(), SCENE_FRAGMENT_HEIGHT);
            } else if (homeDataNotEmpty() && (mHomeScenePresenter.isNeedAddLampOnAndOff() || !list.isEmpty())) {
                mFLScene.setVisibility(View.VISIBLE);
                height += BLConvertUtils.dip2px(getActivity(), SCENE_FRAGMENT_HEIGHT);
                mHomeSceneFragment.setSceneViewShow(false);
            } else {
                mHomeSceneFragment.setSceneViewShow(false);
            }
        }
        if (mWeatherFragment != null) {
            height += BLConvertUtils.dip2px(getActivity(), WEATHER_FRAGMENT_HEIGHT);
        }
        mScrollableLayout.setMaxScrollY(height);
        // With reset, the layout is scrolled to y = -height, which matches the new max scroll.
        if (needReset) {
            mScrollableLayout.scrollTo(0, -height);
        }
    }

    /**
     * Reloads rooms first so the list is current, then selects the last page if its room id is the
     * shared-device marker; with four rooms that page is index 3.
     */
    public void toShareDevPage() {
        refreshSceneAndRoomData();
        if (!mRoomList.isEmpty() && mRoomList.get(mRoomList.size() - 1).getRoomid().equals("ID_SHARE_DEVICE")) {
            mVPDevice.setCurrentItem(mRoomList.size() - 1);
        }
    }
}
