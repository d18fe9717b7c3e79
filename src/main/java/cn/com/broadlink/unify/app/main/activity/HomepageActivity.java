/*
 * Serves as the app's main screen, hosting a home tab, a scene tab and an account tab as fragments
 * in one container, with a bottom menu to switch between them. HomePagePresenter loads and
 * switches family data and calls back through IHomePageMvpView, and the activity forwards results
 * to HomepageFragment. EventBus carries family, weather, scene and network events both ways.
 * onResume registers the network receiver and probe listener, and onPause removes them, so the two
 * must stay paired. mCurFragment is the shared record of the visible tab and is read by
 * switchFragment and restartActivity.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNavStatusBarUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.activity.FamilyEmptyHintActivity;
import cn.com.broadlink.unify.app.main.adapter.OneKeyControlRoomAdapter;
import cn.com.broadlink.unify.app.main.common.AppExitHelper;
import cn.com.broadlink.unify.app.main.common.BLAssetUICopyHelper;
import cn.com.broadlink.unify.app.main.common.ConstantsMain;
import cn.com.broadlink.unify.app.main.common.EndpointPwrStatusQueryHelper;
import cn.com.broadlink.unify.app.main.common.data.EventInitDialogInfo;
import cn.com.broadlink.unify.app.main.common.data.EventNetworkStatus;
import cn.com.broadlink.unify.app.main.common.data.MenuInfo;
import cn.com.broadlink.unify.app.main.fragment.HomepageFragment;
import cn.com.broadlink.unify.app.main.fragment.MeFragment;
import cn.com.broadlink.unify.app.main.presenter.DeviceProbeTipWindowPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.app.main.presenter.WeatherCacheHelper;
import cn.com.broadlink.unify.app.main.service.DeviceProbeService;
import cn.com.broadlink.unify.app.main.view.IDeviceProbeView;
import cn.com.broadlink.unify.app.main.view.IHomePageMvpView;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneListNewFragment;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.data.MessageFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.data.MessageSceneListInfo;
import cn.com.broadlink.unify.libs.data_logic.weather.data.MessageWeatherInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;
import cn.com.broadlink.unify.ui.widget.BLOneKeyControlGuideView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/common/home")
public class HomepageActivity extends BaseActivity implements IHomePageMvpView, IDeviceProbeView {

    private static final String KEY_TAB_SAVESTATE = "key_tab_savstate";

    /**
     * Each value is used both as the fragment manager tag and as the menu item view tag, and
     * switchFragment matches them with equals. A tag that matches none of the three adds no
     * fragment, hides the current one and leaves mCurFragment unchanged.
     */
    private static final String TAB_ACCOUNT  = "TAB_ME";
    private static final String TAB_HOMEPAGE = "TAB_HOMEPAGE";
    private static final String TAB_SCENE    = "TAB_SCENE";

    @BLViewInject(id = R.id.fl_content)
    private FrameLayout mFLConent;
    @BLViewInject(id = R.id.ll_menu)
    private LinearLayout mLLMenu;

    @BLViewInject(id = R.id.iv_home_bg)
    private ImageView    mIVHomeBg;
    @BLViewInject(id = R.id.homepage_content)
    private FrameLayout mHomepageContent;

    private HomepageFragment     mHomepageFragment;
    private SceneListNewFragment mSceneListFragment;
    private MeFragment           mMeFragment;

    /**
     * The tab currently shown; it is null until the first switchFragment call.
     */
    private BaseFragment         mCurFragment;

    /**
     * Set to true by onFamilySwitch; nothing in this class sets it back to false.
     */
    public  boolean          mIsFamilySwitch        = false;
    public  HomePagePresenter mHomePagePresenter;

    private DeviceProbeTipWindowPresenter mDeviceProbeTipWindow;

    /**
     * Starts as true and is turned off while an EventInitDialogInfo reports that a dialog is
     * showing; the probe presenter reads it through shouldShowDialog.
     */
    private boolean mShouldShowProbeDialog = true;

    /**
     * Set from the INTENT_ACCOUNT extra in onNewIntent and used once in the next onResume, which
     * then clears it.
     */
    private boolean mReLogin;

    /**
     * Public so the members injector can assign it.
     */
    public  BLEndpointDataManager mEndpointDataManager;

    @Override
    public int provideLayout() {
        return R.layout.activity_homepage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate and before attachView, because the presenter
        // field is null until it runs.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // The view must be attached before initView, since initView asks the presenter to build
        // the menu.
        mHomePagePresenter.attachView(this);
        initView();

        mDeviceProbeTipWindow = new DeviceProbeTipWindowPresenter();
        mDeviceProbeTipWindow.attachView(this);

        EventBus.getDefault().register(this);
        mHomePagePresenter.initFamilyData();

        dealPushUrl();

        // restartActivity passes the previously visible tab here, so that tab is restored after
        // the page restarts.
        String tag = getIntent().getStringExtra("INTENT_TAG");
        if (!TextUtils.isEmpty(tag)) {
            switchFragment(tag);
        }

        AppSnapshotServer.getInstance().init(this, false, EndpointPwrStatusQueryHelper.getInstance());

        copyProductRes();
    }

    private void copyProductRes() {
        BLAssetUICopyHelper helper = new BLAssetUICopyHelper();
        helper.copyAllAssetProductRes(getApplicationContext());
    }

    /**
     * The family-id path always shows the home tab first. A non-empty INTENT_TAG is applied last,
     * so it overrides that choice.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String familyId = intent.getStringExtra("INTENT_ID");
        String tag = intent.getStringExtra("INTENT_TAG");
        mReLogin = intent.getBooleanExtra("INTENT_ACCOUNT", false);
        boolean toSharePage = intent.getBooleanExtra("SHARE_DEVICE_PAGE", false);

        if (!TextUtils.isEmpty(familyId)) {
            switchFragment(TAB_HOMEPAGE);
            mHomePagePresenter.switchFamily(familyId);
        } else {
            mHomePagePresenter.initFamilyData();
        }

        dealPushUrl();

        // This relies on mHomepageFragment already existing, which happens once the home tab has
        // been switched to at least once.
        if (toSharePage){
            mHomepageFragment.toShareDevPage();
        }

        if (!TextUtils.isEmpty(tag)) {
            switchFragment(tag);
        }
    }

    private void dealPushUrl(){
        mHomePagePresenter.dealPushMessage();
    }

    private void initView() {

        // When the status bar is available, the content is pushed down by the status bar height so
        // it does not sit under it.
        if (mSystemBarTintManager.isStatusBarAvailable()) {
            mFLConent.setPadding(0, BLSettings.STATUS_HEIGHT, 0, 0);
        }
        mHomepageContent.setFitsSystemWindows(false);
        mHomePagePresenter.initMenu(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHomePagePresenter.detachView();
        mDeviceProbeTipWindow.detachView();
        EventBus.getDefault().unregister(this);
        AppSnapshotServer.getInstance().destroy(this);
    }

    /**
     * Back does not just finish this page; it goes through AppExitHelper.exit.
     */
    @Override
    public void onBackPressed() {
        AppExitHelper.exit();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(getContext());
    }

    /**
     * Order of steps: the helper records the new family, the home fragment reloads, weather and
     * scene-list listeners are notified, scene execute-status is subscribed for the new family id,
     * and the weather cache is updated.
     */
    @Override
    public void onFamilySwitch(BLFamilyInfo crtFamilyInfo,boolean finishPage) {
        mIsFamilySwitch = true;
        BLFamilySwitchHelper.switchFamilyID(crtFamilyInfo);
        mHomepageFragment.refreshFamilyData(finishPage);
        //通知天气更新
        EventBus.getDefault().post(new MessageWeatherInfo());
        AppSnapshotServer.getInstance().subscribeFamilySceneExecuteStatus(crtFamilyInfo.getFamilyId());
        EventBus.getDefault().post(new MessageSceneListInfo(null, -1));
        WeatherCacheHelper.updateWeatherInfo(crtFamilyInfo);
    }

    @Override
    public BLProgressDialog loadFamilyDataProgressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_downloading));
    }

    /**
     * A result for a family that is no longer current is dropped, so a slow load cannot overwrite
     * a newer family's page. When no current family is known, the result still passes through but
     * the weather is skipped. Pending push messages run only after a successful load.
     */
    @Override
    public void onFamilyDataLoadComplete(String familyId, boolean loadResult) {
        BLFamilyInfo crtFamilyInfo = mHomePagePresenter.crtFamilyInfo();
        if (crtFamilyInfo != null && !familyId.equals(crtFamilyInfo.getFamilyId())) {
            return;
        }

        if (loadResult && crtFamilyInfo != null) {
            WeatherCacheHelper.updateWeatherInfo(crtFamilyInfo);
        }
        mHomepageFragment.onFamilyDataLoadComplete(familyId,loadResult);
        if (loadResult){
            mHomePagePresenter.executePushMessage();
        }
    }

    @Override
    public void onFamilyListLoadComplete() {
        mHomepageFragment.onFamilyListLoadComplete();
    }

    public void setSystemStatusBarColor(int color) {
        BLNavStatusBarUtils.setStatusBarIntColor(this, color);
    }

    /**
     * The menu is rebuilt from scratch each time. Each item gets width 0 and weight 1, so N items
     * share the bar equally. A click on an item whose icon is already selected is ignored. After
     * building, the home tab is always selected.
     */
    @Override
    public void initMenu(List<MenuInfo> menuInfos) {
        mLLMenu.removeAllViews();
        final List<View> viewList = new ArrayList<>();
        for (MenuInfo menuInfo : menuInfos) {
            View item = LayoutInflater.from(this).inflate(R.layout.item_menu_layout, null);
            final ImageView ivMenu = (ImageView) item.findViewById(R.id.iv_me);
            final TextView tvMenu = (TextView) item.findViewById(R.id.tv_me);
            ivMenu.setImageResource(menuInfo.getIcon());
            tvMenu.setText(BLMultiResourceFactory.text(menuInfo.getText()));
            item.setTag(menuInfo.getTag());
            item.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    if (!ivMenu.isSelected()) {
                        switchFragment(String.valueOf(v.getTag()));
                        switchMenu(viewList, String.valueOf(v.getTag()));
                    }
                }
            });
            // Width 0 with weight 1 lets the LinearLayout split the space evenly; for example,
            // three items each get a third of the bar.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1f;
            mLLMenu.addView(item, layoutParams);

            viewList.add(item);
        }

        switchFragment(TAB_HOMEPAGE);
        switchMenu(viewList, TAB_HOMEPAGE);

    }

    /**
     * Dialog visibility events from EventBus update mShouldShowProbeDialog.
     */
    @Subscribe
    public void getInitDialogStatus(EventInitDialogInfo eventInitDialogInfo) {
        mShouldShowProbeDialog = !eventInitDialogInfo.isShowing();
    }

    /**
     * Exactly the items whose tag equals the given tag get icon and text selected, and every other
     * item is cleared; an unknown tag leaves none selected.
     */
    private void switchMenu(List<View> viewList, String tag) {
        for (View view : viewList) {
            ImageView ivMenu = (ImageView) view.findViewById(R.id.iv_me);
            TextView tvMenu = (TextView) view.findViewById(R.id.tv_me);
            ivMenu.setSelected(String.valueOf(view.getTag()).equals(tag));
            tvMenu.setSelected(String.valueOf(view.getTag()).equals(tag));


        }
    }

    /**
     * Gathers the current menu children so callers do not need the list built in initMenu.
     */
    private void switchMenu(String tag) {
        List<View> viewList = new ArrayList<View>();
        for (int i = 0; i < mLLMenu.getChildCount(); i++) {
            viewList.add(mLLMenu.getChildAt(i));
        }

        switchMenu(viewList, tag);
    }

    /**
     * Each tab is first looked up by tag, so a fragment the manager restored after recreation is
     * reused and not added twice. A newly added fragment is visible by default, which is why
     * targetFragment is reset to null and show is skipped. Only the home and account tabs set the
     * status bar colour; the scene tab keeps the previous one.
     */
    private void switchFragment(String tag) {
        BaseFragment targetFragment = null;
        FragmentManager um = getSupportFragmentManager();
        FragmentTransaction ft = um.beginTransaction();
        if (tag.equals(TAB_HOMEPAGE)) {
            setSystemStatusBarColor(getResources().getColor(R.color.theme_normal));
            mHomepageFragment = (HomepageFragment) um.findFragmentByTag(TAB_HOMEPAGE);
            targetFragment = mHomepageFragment;
            if (mHomepageFragment == null) {
                mHomepageFragment = new HomepageFragment();
                ft.add(R.id.fl_content, mHomepageFragment, TAB_HOMEPAGE);
                targetFragment = null;
            }
        } else if (tag.equals(TAB_SCENE)) {
            mSceneListFragment = (SceneListNewFragment) um.findFragmentByTag(TAB_SCENE);
            targetFragment = mSceneListFragment;
            if (mSceneListFragment == null) {
                mSceneListFragment = new SceneListNewFragment();
                ft.add(R.id.fl_content, mSceneListFragment, TAB_SCENE);
                targetFragment = null;
            }
        } else if (tag.equals(TAB_ACCOUNT)) {
            setSystemStatusBarColor(getResources().getColor(R.color.page_bg_white));
            mMeFragment = (MeFragment) um.findFragmentByTag(TAB_ACCOUNT);
            targetFragment = mMeFragment;
            if (mMeFragment == null) {
                mMeFragment = new MeFragment();
                ft.add(R.id.fl_content, mMeFragment, TAB_ACCOUNT);
                targetFragment = null;
            }
        }

        // For example, switching from home to scene for the first time adds a new scene fragment,
        // hides the home fragment and commits.
        if (mCurFragment != null) {
            ft.hide(mCurFragment);
        } else {
            // After recreation the fragment manager may hold visible tabs that are not tracked yet.
            for (String otherTag : new String[]{TAB_HOMEPAGE, TAB_SCENE, TAB_ACCOUNT}) {
                Fragment other = um.findFragmentByTag(otherTag);
                if (other != null && !otherTag.equals(tag)) {
                    ft.hide(other);
                }
            }
        }
        if (targetFragment != null) {
            ft.show(targetFragment);
        }

        // commit is asynchronous, but mCurFragment is updated right away from the tag, so later
        // calls already see the new tab.
        ft.commit();
        if (tag.equals(TAB_HOMEPAGE)) {
            mCurFragment = mHomepageFragment;
        } else if (tag.equals(TAB_SCENE)) {
            mCurFragment = mSceneListFragment;
        } else if (tag.equals(TAB_ACCOUNT)) {
            mCurFragment = mMeFragment;
        }
        switchMenu(tag);
    }

    /**
     * Any family message from the server makes the presenter switch to the last family.
     */
    @Subscribe
    public void onEvent(MessageFamilyInfo serverEvent) {
        mHomePagePresenter.switchLastFamily();
    }

    /**
     * The presenter's network state is rebroadcast on EventBus for other subscribers.
     */
    @Override
    public void networkStatusChange(boolean status) {
        EventBus.getDefault().post(new EventNetworkStatus(status));
    }

    @Override
    public void onPause() {
        super.onPause();
        mHomePagePresenter.unregisterNetworkReceiver(this);
        mDeviceProbeTipWindow.removeProbeDeviceListener();
        // This removes online status listeners with a null argument.
        BLEndpointOnlineStatusHelper.getInstance().unregisterDevStatusListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mHomePagePresenter.registerNetworkReceiver(this);
        mDeviceProbeTipWindow.registerProbeDeviceListener();

        // This is a one-shot refresh after a re-login: the flag is cleared before the home
        // fragment reloads family data.
        if (mReLogin) {
            mReLogin = false;
            BLLogUtils.i("BLEndpointSync","重新登录，同步设备状态");
            mHomepageFragment.refreshFamilyData(true);
        }

        AppSnapshotServer.getInstance().onResume(this);

        // DeviceProbeService is started again on every resume.
        startService(new Intent(this, DeviceProbeService.class));
    }

    @Override
    public boolean shouldShowDialog() {
        return mShouldShowProbeDialog;
    }

    /**
     * Opens FamilyEmptyHintActivity and then calls back() on this page.
     */
    @Override
    public void toCreateFamilyActivity() {
        Intent intent = new Intent(mApplication, FamilyEmptyHintActivity.class);
        startActivity(intent);
        back();
    }

    /**
     * Sets the full-page background image behind the content.
     */
    public void setPageDrawable(Drawable pageDrawable) {
        mIVHomeBg.setImageDrawable(pageDrawable);
    }

    public void setPageDrawable(int resourceId) {
        mIVHomeBg.setImageResource(resourceId);
    }

    /**
     * 重启页面.
     */
    public void restartActivity() {
        // Any fragment that is neither home nor scene, including null, maps to the account tab.
        String cacheTag;
        if (mCurFragment instanceof HomepageFragment) {
            cacheTag = TAB_HOMEPAGE;
        } else if (mCurFragment instanceof SceneListNewFragment) {
            cacheTag = TAB_SCENE;
        } else {
            cacheTag = TAB_ACCOUNT;
        }

        // The new instance reads INTENT_TAG in onCreate. overridePendingTransition(0, 0) removes
        // the transition so the restart is not visible as a page change.
        finish();

        Intent intent = new Intent(this, HomepageActivity.class);
        intent.putExtra("INTENT_TAG", cacheTag);

        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public BaseFragment getCurrentFragment() {
        return mCurFragment;
    }

    /**
     * Keeps the cached endpoints whose profile is found by product id, whose category (taken from
     * the profile's srvs) is non-empty and listed in ConstantsMain.LAMPSRVS, whose room matches,
     * and whose devicetypeFlag is not 2. A null cache gives an empty list.
     */
    public List<BLEndpointInfo> getLampEndpointInfosByRoomId(String roomId) {
        List<String> lampSrvs = Arrays.asList(ConstantsMain.LAMPSRVS);
        List<BLEndpointInfo> endpointInfos =  mEndpointDataManager.endpointCacheList();
        List<BLEndpointInfo> lampEndpointInfos = new ArrayList<>();
        if (endpointInfos != null) {
            for(BLEndpointInfo bLEndpointInfo : endpointInfos) {
                //主灯设备
                BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByPid(bLEndpointInfo.getProductId());
                if (profileInfo != null) {
                    String category = EndpointProfileTools.getDevCategory(profileInfo.getSrvs());
                    if (!TextUtils.isEmpty(category)) {
                        if (lampSrvs.contains(category) && isCurRoom(roomId, bLEndpointInfo)) {
                            //灯设备
                            if (bLEndpointInfo.getDevicetypeFlag() != 2) {
                                lampEndpointInfos.add(bLEndpointInfo);
                            }
                        }
                    }

                }
            }
        }
        return lampEndpointInfos;
    }

    /**
     * The "ID_ALL_DEVICE" id matches every endpoint. roomId must not be null, because equals is
     * called on it.
     */
    private boolean isCurRoom(String roomId, BLEndpointInfo bLEndpointInfo) {
        if (roomId.equals("ID_ALL_DEVICE")) {
            return true;
        }
        if (roomId.equals(bLEndpointInfo.getRoomId())) {
            return true;
        }
        return false;
    }
    /**
     * Each call adds a new overlay to mHomepageContent. A tap on the overlay itself removes it.
     * Choosing a room removes it and sends the given status to the lamps found in that room.
     */
    public void showFloatControlView(final int status, List<BLRoomInfo> roomInfoList) {
        final View floatControlView = LayoutInflater.from(this).inflate(R.layout.one_key_control_float_layout, null);
        mHomepageContent.addView(floatControlView);
        RecyclerView roomRecyclerView = (RecyclerView) floatControlView.findViewById(R.id.rv_room_control);
        roomRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        OneKeyControlRoomAdapter oneKeyControlRoomAdapter = new OneKeyControlRoomAdapter(this, roomInfoList);
        roomRecyclerView.setAdapter(oneKeyControlRoomAdapter);
        floatControlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHomepageContent.removeView(floatControlView);
            }
        });
        oneKeyControlRoomAdapter.setOnItemClickListener(new OneKeyControlRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BLRoomInfo bLRoomInfo) {
                mHomepageContent.removeView(floatControlView);
                List<BLEndpointInfo> lampEndpointInfoList = getLampEndpointInfosByRoomId(bLRoomInfo.getRoomid());
                mHomePagePresenter.devicePwrAllControl(lampEndpointInfoList, status);
            }
        });
    }

    /**
     * The guide's arrow, tip text and OK button are built in code, and the guide is placed over
     * the home fragment's scene layout, so mHomepageFragment must exist. Dimensions are given in
     * dp and converted to pixels; for example, the rectangle is 150 by 110 dp and the offset is
     * minus 5 and plus 5 dp.
     */
    public void showFloatOneKeyGuideView() {
        ImageView imgArrowView = new ImageView(getContext());
        imgArrowView.setImageResource(R.mipmap.pic_arrow_tips);
        RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imgArrowView.setLayoutParams(imgLayoutParams);
        TextView tvGuideTip = new TextView(getContext());
        tvGuideTip.setText(BLMultiResourceFactory.text(R.string.common_control_one_button_light_home));
        RelativeLayout.LayoutParams tvTipLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvGuideTip.setTextColor(getResources().getColor(R.color.text_color_white));
        tvGuideTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvGuideTip.setLayoutParams(tvTipLayoutParams);
        TextView btnOk = new TextView(getContext());
        btnOk.setText(BLMultiResourceFactory.text(R.string.common_general_button_i_know));
        btnOk.setTextColor(getResources().getColor(R.color.text_color_white));
        btnOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        btnOk.setGravity(Gravity.CENTER);
        btnOk.setBackgroundResource(R.drawable.shape_white_strike_trasparent_oval_bg);
        RelativeLayout.LayoutParams btnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        btnOk.setLayoutParams(btnLayoutParams);
        final BLOneKeyControlGuideView blOneKeyControlGuideView = new BLOneKeyControlGuideView(this);
        blOneKeyControlGuideView.setContentView(mHomepageContent);
        blOneKeyControlGuideView.setTargetView(mHomepageFragment.getMySceneLayout());
        blOneKeyControlGuideView.setImgArrowView(imgArrowView);
        blOneKeyControlGuideView.setGuidTipView(tvGuideTip);
        blOneKeyControlGuideView.setBtnOk(btnOk);
        blOneKeyControlGuideView.setOffSet(-BLConvertUtils.dip2px(getContext(),5), BLConvertUtils.dip2px(getContext(),5));
        blOneKeyControlGuideView.setRectWidthAndHeight(BLConvertUtils.dip2px(getContext(),150), BLConvertUtils.dip2px(getContext(),110));
        blOneKeyControlGuideView.show();
        // The guide view is made clickable while it is showing; only the OK button hides it.
        blOneKeyControlGuideView.setClickable(true);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                blOneKeyControlGuideView.hide();
            }
        });
    }

}
