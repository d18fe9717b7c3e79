/*
 * Inflates provideLayout(), binds BLViewInject fields against the inflated view, and turns the
 * user-visible hint into onFragmentVisibleChange calls, but only while a view exists. mViewCreated
 * gates those calls: a hint set before onViewCreated is only stored by Fragment, and onViewCreated
 * replays a true hint once. onDestroyView clears both flags, so hint changes for a torn-down view
 * fire no callback.
 */
package cn.com.broadlink.unify.libs.multi_language.ui;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.broadlink.unify.libs.multi_language.BLViewTextInjectUtils;

/**
 * 多语言 Fragment 基类: 加载 provideLayout() 布局并绑定 @BLViewInject 字段; 界面可见性变化时回调
 * onFragmentVisibleChange.
 */
public abstract class BaseFragment extends Fragment {

    private BLViewTextInjectUtils mBLViewTextInjectUtils = new BLViewTextInjectUtils();

    private boolean               mViewCreated;

    protected Application         mApplication;

    /**
     * Whether the page is shown to the user (kept with onFragmentVisibleChange).
     */
    protected boolean             mIsFragementVisibe;

    /**
     * 界面布局.
     */
    public abstract int provideLayout();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set at attach, so mApplication is null before onAttach.
        mApplication = (Application) context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself. Binding uses
        // this view because getView() is still null at this point.
        View view = inflater.inflate(provideLayout(), container, false);
        mBLViewTextInjectUtils.injectViews(this, view);
        return view;
    }

    /**
     * Subclasses call this last: a page that is already shown to the user gets
     * onFragmentVisibleChange(true) from here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
        // Only a true hint is reported here. A page that is not shown gets no initial false.
        if (getUserVisibleHint()) {
            mIsFragementVisibe = true;
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this reset, a hint change while the view is gone fires no callback. The next
        // onViewCreated then reports visibility afresh.
        mViewCreated = false;
        mIsFragementVisibe = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super stores the hint first, so getUserVisibleHint in onViewCreated sees the latest
        // value.
        super.setUserVisibleHint(isVisibleToUser);
        if (mViewCreated) {
            mIsFragementVisibe = isVisibleToUser;
            // There is no check for a repeated value: true followed by true gives two calls.
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    /**
     * 界面对用户可见 / 不可见.
     */
    public void onFragmentVisibleChange(boolean isVisible) {
    }
}
