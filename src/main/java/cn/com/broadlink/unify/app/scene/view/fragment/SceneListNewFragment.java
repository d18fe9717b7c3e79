/*
 * Shows the scene screen with two tabs, automatic scenes and one-key scenes, in a ViewPager, along
 * with the name of the current family. onViewCreated registers for family-switch events, builds
 * the pages, fills the family label and wires the listeners, in that order. A tab tap and a swipe
 * both go through switchTabView, so the underline follows the page. The injected HomePagePresenter
 * holds the family list and the current family. A family switch updates the presenter and the
 * label, then starts the timer and scene sync services. The host activity's title bar and status
 * bar are recolored whenever this fragment becomes visible.
 */
package cn.com.broadlink.unify.app.scene.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.common.HomeFamilyListPopupViewHelper;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneSyncService;
import cn.com.broadlink.unify.libs.data_logic.timer.BLTimerTaskSyncService;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

public class SceneListNewFragment extends BaseFragment implements HomeFamilyListPopupViewHelper.OnFamilySwitchListener {

    /**
     * Page indexes 0 and 1 match the order in which initTabView adds the auto and one-key
     * fragments, so tabs, underlines and ViewPager pages line up by these values.
     */
    private final int PAGE_AUTO = 0;
    private final int PAGE_ON_KEY = 1;

    @BLViewInject(id = R.id.vp_scene)
    public ViewPager              mViewPager;
    @BLViewInject(id = R.id.tv_auto)
    public TextView               mAutoTabView;
    @BLViewInject(id = R.id.v_line_auto)
    public View                   mAutoLineView;
    @BLViewInject(id = R.id.tv_one_key)
    public TextView               mOneKeyTabView;
    @BLViewInject(id = R.id.v_line_oneKey)
    public View                   mOneKeyLineView;

    /**
     * Set by the injector during onAttach, before onViewCreated reads it; the null checks in
     * initFamilyView and onSwitchFamily still cover a missing presenter.
     */
    public HomePagePresenter      mHomePagePresenter;

    private HomeFamilyListPopupViewHelper mHomeFamilyListPopupViewHelper;

    @BLViewInject(id = R.id.tv_family_name)
    private TextView              mTVFamilyName;

    /**
     * The adapter keeps a reference to this same list rather than a copy, so changing it changes
     * what the pager serves.
     */
    private List<BaseFragment>    mTableFragmentList = new ArrayList<>();

    @Override
    public int provideLayout() {
        return R.layout.fragment_scene_list_new;
    }

    public SceneListNewFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting on attach makes the presenter available by the time onViewCreated and
        // initFamilyView use it.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHomeFamilyListPopupViewHelper = HomeFamilyListPopupViewHelper.getInstance();
        // The listener is added here and removed in onDestroyView, so family-switch callbacks last
        // only while the view exists.
        mHomeFamilyListPopupViewHelper.addFamilySwitchListener(getActivity(), this);

        initTabView();
        initFamilyView();
        setListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHomeFamilyListPopupViewHelper.removeFamilySwitchListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Showing and hiding a fragment does not call onResume, so onHiddenChanged repeats this
        // when the fragment becomes visible.
        setTopColor();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 目前暂时以Fragment的切换状态为基础
        if (!hidden) {
            setTopColor();
        }
    }

    private void initFamilyView() {
        // Names over 10 characters are cut to their first 9 plus "...", so a 12-character name
        // shows as 9 characters and an ellipsis, while a 10-character name stays whole. An empty
        // name leaves the label as it was.
        if (mHomePagePresenter != null && mHomePagePresenter.crtFamilyInfo() != null) {
            String familyName = mHomePagePresenter.crtFamilyInfo().getName();
            if (!TextUtils.isEmpty(familyName)) {
                if (familyName.length() > 10) {
                    familyName = familyName.substring(0, 9) + "...";
                }
                mTVFamilyName.setText(familyName);
            }

        }
    }

    private void initTabView() {
        // Clearing first keeps a re-created view from adding a second pair of pages to the list.
        mTableFragmentList.clear();
        mTableFragmentList.add(new SceneAutoFragment());
        mTableFragmentList.add(new SceneOnKeyFragment());

        // The adapter is built on this fragment's child fragment manager, not the activity's
        // manager.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), mTableFragmentList);
        mViewPager.setAdapter(tabPagerAdapter);
    }

    private void setListener() {
        mAutoTabView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // This updates the underline at once; setCurrentItem also fires onPageSelected
                // when the page actually changes, which sets the same state again.
                switchTabView(PAGE_AUTO);
                mViewPager.setCurrentItem(PAGE_AUTO);
            }
        });
        mOneKeyTabView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                switchTabView(PAGE_ON_KEY);
                mViewPager.setCurrentItem(PAGE_ON_KEY);
            }
        });
        mTVFamilyName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Opens the family picker anchored to the name label; the user's choice comes back
                // through onSwitchFamily.
                mHomeFamilyListPopupViewHelper.showPopupView(v, mHomePagePresenter.familyList(), mHomePagePresenter.crtFamilyInfo());
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the underline in step when the user swipes instead of tapping a tab.
                switchTabView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setTopColor() {
        HomepageActivity homepageActivity = (HomepageActivity) getActivity();
        // The title bar and status bar are recolored only while this fragment is the activity's
        // current one, so calls made while another page is current leave that page's colors alone.
        if (homepageActivity != null && homepageActivity.getCurrentFragment() instanceof SceneListNewFragment) {
            homepageActivity.setPageDrawable(getResources().getDrawable(R.drawable.shape_title_bar_bg_theme));
            homepageActivity.setSystemStatusBarColor(getResources().getColor(R.color.theme_normal));
        }
    }

    private void switchTabView(int position) {
        // Exactly one underline is visible for position 0 or 1; any other position hides both.
        mAutoLineView.setVisibility(PAGE_AUTO == position ? View.VISIBLE : View.INVISIBLE);
        mOneKeyLineView.setVisibility(PAGE_ON_KEY == position ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onSwitchFamily(BLFamilyInfo selectedFamilyInfo) {
        // 如果BLFamilyInfo 为空的话，则不进行切换操作
        if (selectedFamilyInfo != null && mHomePagePresenter != null) {
            // Switches the presenter's family and refreshes the label, then starts the timer-task
            // and scene sync services.
            mHomePagePresenter.switchFamily(selectedFamilyInfo);
            initFamilyView();

            BLAppUtils.getApp().startService(BLTimerTaskSyncService.getStartIntent(BLAppUtils.getApp()));
            BLAppUtils.getApp().startService(BLSceneSyncService.getStartIntent(BLAppUtils.getApp()));
        }
    }

    /**
     * Serves the pre-built fragments from the list by position; FragmentPagerAdapter calls getItem
     * only when the child manager does not already hold a fragment for that position.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> mTableList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> tableList) {
            super(fm);
            this.mTableList = tableList;
        }

        @Override
        public int getCount() {
            return mTableList.size();
        }

        @Override
        public BaseFragment getItem(int position) {
            return mTableList.get(position);
        }
    }
}
