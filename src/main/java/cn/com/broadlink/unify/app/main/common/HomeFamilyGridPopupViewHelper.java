/*
 * Shows a popup that lists families in pages of a grid, with the current family first, and reports
 * a switch to another family. showPopupView creates the popup once through createListPopupView,
 * which binds the views and click handlers. Each later call toggles it: showing rebuilds the pages
 * with notifyDataSetChanged and dims the activity window, and dismissal restores full opacity.
 */
package cn.com.broadlink.unify.app.main.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.ui.activity.SystemBarTintManager;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.indicator.FlowIndicator;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.adapter.HomeFamilyListGridViewAdapter;
import cn.com.broadlink.unify.app.main.adapter.HomeFamilyListViewPagerAdapter;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class HomeFamilyGridPopupViewHelper {

    /**
     * Number of families per grid page.
     */
    private static final int PAGE_MAX_SIZE = 6;

    /**
     * Created on the first showPopupView call and reused after that. The click handlers set up in
     * createListPopupView dismiss through this field, so it must hold the popup before any click.
     */
    private PopupWindow      mPopupWindow;

    private ViewPager        mViewPager;
    private FlowIndicator    mFlowIndicator;
    private TextView         mTVFamilyName;

    private Activity         mContext;
    private OnFamilySwitchListener mOnFamilySwitchListener;

    public HomeFamilyGridPopupViewHelper(Activity context, OnFamilySwitchListener onFamilySwitchListener) {
        mContext = context;
        mOnFamilySwitchListener = onFamilySwitchListener;
    }

    /**
     * Focusable and outside-touchable with a background drawable, so a touch outside closes it.
     * The dismiss listener undoes the 0.6 dimming that showPopupView applies.
     */
    private PopupWindow createPopupView(View dropListView) {
        PopupWindow popupWindow = new PopupWindow(dropListView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);//这里设置显示PopuWindow
        popupWindow.setAnimationStyle(R.style.anim_style_home_family_list);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//要为popupwindow设置一个背景才有效
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindAlpha(1.0f);
            }
        });
        return popupWindow;
    }

    private void notifyDataSetChanged(List<BLFamilyInfo> familyInfoList, final BLFamilyInfo familyInfo) {
        // With no current family nothing is rebuilt, so the popup is then shown with the pages
        // from the previous call.
        if (familyInfo == null) {
            return;
        }
        mTVFamilyName.setText(familyInfo.getName());
        //将当前家庭置为第一个
        for (BLFamilyInfo localFamilyInfo : familyInfoList) {
            if (localFamilyInfo.getFamilyId().equals(familyInfo.getFamilyId())) {
                familyInfoList.remove(localFamilyInfo);
                familyInfoList.add(0, localFamilyInfo);
                break;
            }
        }
        ArrayList<View> views = new ArrayList<>();

        //自己的家庭列表分页
        double size = familyInfoList.size();
        // Example: 7 families gives ceil(7/6) = 2 pages, and 0 families gives no pages. Each
        // page's adapter receives the whole list plus its page index.
        final int page = (int) Math.ceil(size * 1.0 / PAGE_MAX_SIZE);
        for (int i = 0; i < page; i++) {
            GridView gridView = (GridView) View.inflate(mContext, R.layout.view_home_family_list_gridview, null);
            gridView.setAdapter(new HomeFamilyListGridViewAdapter(mContext, familyInfoList, familyInfo.getFamilyId(), i));
            views.add(gridView);
            gridView.setOnItemClickListener(new OnSingleItemClickListener() {

                @Override
                public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                    HomeFamilyListGridViewAdapter bLFamilyGridAdapter = (HomeFamilyListGridViewAdapter) parent.getAdapter();
                    BLFamilyInfo switchFamilyInfo = bLFamilyGridAdapter.getItem(position);

                    // Tapping the family that is already current only closes the popup.
                    if (!switchFamilyInfo.getFamilyId().equals(familyInfo.getFamilyId())) {
                        if (mOnFamilySwitchListener != null) {
                            mOnFamilySwitchListener.onSwitchFamily(switchFamilyInfo);
                        }
                    }
                    mPopupWindow.dismiss();
                }
            });
        }

        // The page indicator is shown only when there is more than one page.
        mFlowIndicator.setVisibility(views.size() > 1 ? View.VISIBLE : View.GONE);
        mFlowIndicator.setCount(views.size());
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        // More than three families gives a pager 43 × 6 = 258 dp high; three or fewer gives 129
        // dp.
        linearParams.height = BLConvertUtils.dip2px(mContext, familyInfoList.size() > 3 ? 43 * 6f : 43 * 3f);// 高度设置为布局动态的高度
        mViewPager.setLayoutParams(linearParams);
        mViewPager.setAdapter(new HomeFamilyListViewPagerAdapter(views));
    }

    /**
     * Changes the alpha of the whole activity window: 0.6 while the popup is shown and 1.0 after
     * dismissal.
     */
    private void setWindAlpha(float alpha) {
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = mContext.getWindow()
                .getAttributes();
        lp.alpha = alpha; // 0.0-1.0
        mContext.getWindow().setAttributes(lp);
        SystemBarTintManager tintManager = new SystemBarTintManager(mContext);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(Color.TRANSPARENT);
    }


    /**
     * Assigns the view fields that notifyDataSetChanged writes to, so it must run before that
     * method. showPopupView guarantees this order.
     */
    public PopupWindow createListPopupView() {
        View dropListView = LayoutInflater.from(mContext)
                .inflate(R.layout.popup_view_home_family_grid, null);

        mTVFamilyName = (TextView) dropListView.findViewById(R.id.tv_family_name);
        mViewPager = (ViewPager) dropListView.findViewById(R.id.vp_family_list);
        mFlowIndicator = (FlowIndicator) dropListView.findViewById(R.id.point_view);
        FrameLayout frameLayout = (FrameLayout) dropListView.findViewById(R.id.btn_family_manage);
        TextView tv_family_manage = (TextView) dropListView.findViewById(R.id.tv_family_manage);
        tv_family_manage.setText(BLMultiResourceFactory.text(R.string.common_homeset_home_management));

        frameLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Opens the family list screen through ARouter and closes the popup.
                ARouter.getInstance().build("/family/list").navigation();
                mPopupWindow.dismiss();
            }
        });
        mTVFamilyName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot indicator in step with the page being viewed.
                mFlowIndicator.setSeletion(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return createPopupView(dropListView);
    }

    public void showPopupView(View view, List<BLFamilyInfo> list, BLFamilyInfo familyInfo) {
        if (mPopupWindow == null) {
            mPopupWindow = createListPopupView();
        }

        // A call while the popup is showing closes it without refreshing its contents.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            notifyDataSetChanged(list, familyInfo);

            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // The negative y offset equal to the anchor's visible height lifts the popup so its
            // top lines up with the anchor's top instead of its bottom.
            mPopupWindow.showAsDropDown(view, 0, -rect.height());

            setWindAlpha(0.6f);
            // A fresh pager adapter starts on page 0, so the indicator is reset to match.
            mFlowIndicator.setSeletion(0);
        }
    }

    public interface OnFamilySwitchListener {
        public void onSwitchFamily(BLFamilyInfo data);
    }

}
