/*
 * Shows a drop-down list of families anchored to a view, lets the user pick one and tells every
 * registered listener about the switch. One shared instance holds the host Activity, the lazily
 * built PopupWindow and the listener list. addFamilySwitchListener must set the Activity before
 * showPopupView inflates anything, and removing the last listener drops both. showPopupView
 * toggles the popup: when opening it refills the list, lays the window over the anchor and dims
 * the host window, and any dismissal restores full opacity. The adapter ticks the current family
 * and styles rows with a null family id differently.
 */
package cn.com.broadlink.unify.app.main.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.ui.activity.SystemBarTintManager;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class HomeFamilyListPopupViewHelper {

    private static final int PAGE_MAX_SIZE = 6;

    private PopupWindow mPopupWindow;
    /**
     * Listeners are called in the order they were added when a different family is picked; a
     * listener added twice is called twice and needs two removals.
     */
    private List<OnFamilySwitchListener> mOnFamilySwitchListenerList = new ArrayList<>();
    private TextView mTVFamilyName;
    private ViewPager mViewPager;
    private ListView mFamilyListview;
    /**
     * The Activity that inflates the popup and whose window is dimmed; it is set to null once the
     * last listener is removed.
     */
    private Activity      mContext;
    private FamilySelectAdapter mFamilySelectAdapter;

    private HomeFamilyListPopupViewHelper(){
    }

    /**
     * Holder idiom: the instance is built when the holder class is first initialised, which the
     * JVM does once and thread-safely on the first call here.
     */
    public static HomeFamilyListPopupViewHelper getInstance(){
        return HomeFamilyListPopupViewHelperHolder.instance;
    }

    public static class HomeFamilyListPopupViewHelperHolder{
        private static final HomeFamilyListPopupViewHelper instance = new HomeFamilyListPopupViewHelper();

        private HomeFamilyListPopupViewHelperHolder(){
        }
    }

    private PopupWindow createPopupView(View view){
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.anim_style_home_family_list);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The background drawable and outside-touchable together let a touch outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every close path (item click, header tap, management button, outside touch) ends
                // here, so the dimming from showPopupView is always undone.
                setWindAlpha(1.0f);
            }
        });
        return popupWindow;
    }

    private void notifyDataSetChanged(final List<BLFamilyInfo> familyList, final BLFamilyInfo familyInfo) {

        // With no current family the list is not rebuilt, so the popup keeps whatever rows it
        // showed last time.
        if(familyInfo == null){
            return;
        }
        mTVFamilyName.setText(familyInfo.getName());

        // Move the current family to the top of the list
        for (BLFamilyInfo family : familyList) {
            if(family.getFamilyId() != null && family.getFamilyId().equals(familyInfo.getFamilyId())) {
                // The caller's list is reordered in place; removing inside the for-each is only
                // allowed because the loop breaks right after. For example [A, B, C] with C
                // current becomes [C, A, B].
                familyList.remove(family);
                familyList.add(0, family);
                break;
            }
        }

        // A fresh adapter is made on every open and shares the caller's list object rather than a
        // copy.
        mFamilySelectAdapter = new FamilySelectAdapter(mContext, familyList);
        mFamilySelectAdapter.selectFamily(familyInfo);
        mFamilyListview.setAdapter(mFamilySelectAdapter);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFamilyListview.getLayoutParams();
        // The list gets a fixed height: 258dp when there are more than three families and 149dp
        // otherwise.
        layoutParams.height =  BLConvertUtils.dip2px(familyList.size() > 3 ? mContext:mContext, familyList.size() > 3 ? 258 : 149);
        mFamilyListview.setLayoutParams(layoutParams);
        mFamilyListview.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(final AdapterView<?> parent, View view, final int position, long id) {
                // The item is read through the clicked list's own adapter, which is the one set
                // just above.
                final BLFamilyInfo family = ((FamilySelectAdapter)parent.getAdapter()).getItem(position);

                // Tapping the family that was current when the popup opened only closes it; any
                // other family is ticked and broadcast before the popup closes.
                if(family != null && !familyInfo.getFamilyId().equals(family.getFamilyId())) {
                    mFamilySelectAdapter.selectFamily(family);
                    if(mOnFamilySwitchListenerList != null && !mOnFamilySwitchListenerList.isEmpty()) {
                        for (OnFamilySwitchListener listener: mOnFamilySwitchListenerList
                        ) {
                            listener.onSwitchFamily(family);
                        }
                    }
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Clears FLAG_DIM_BEHIND and sets the whole window's alpha, 0.6 while the popup shows and 1.0
     * after it closes; the status bar tint is reset to transparent on every call.
     */
    private void setWindAlpha(float alpha){
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams wm = mContext.getWindow().getAttributes();
        wm.alpha = alpha;
        mContext.getWindow().setAttributes(wm);
        SystemBarTintManager tintManager = new SystemBarTintManager(mContext);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Must be called before the first showPopupView, because the popup is inflated with mContext;
     * a popup inflated with an earlier activity is dropped. Paired with removeFamilySwitchListener.
     */
    public void addFamilySwitchListener(final Activity context, OnFamilySwitchListener listener) {
        // This is an identity check. A new Activity drops the cached popup so the next show
        // inflates it with that Activity, but listeners added from earlier screens stay in the
        // list.
        if (this.mContext != context) {
            mPopupWindow = null;
        }
        this.mContext = context;
        mOnFamilySwitchListenerList.add(listener);
    }

    /**
     * Called when the registering screen is destroyed; with no listener left, the activity and
     * its popup are released.
     */
    public void removeFamilySwitchListener(OnFamilySwitchListener listener) {
        mOnFamilySwitchListenerList.remove(listener);
        // References are cleared only when the list becomes empty, so while several screens are
        // registered the most recently added Activity stays held.
        if (mOnFamilySwitchListenerList.isEmpty()) {
            mContext = null;
            mPopupWindow = null;
        }
    }

    /**
     * Each call builds a new view and rebinds the shared view fields; showPopupView calls it only
     * when no popup is cached.
     */
    public PopupWindow createListPopupView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_view_home_family_list, null);
        mTVFamilyName = (TextView) view.findViewById(R.id.tv_family_name);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_family_list);
        mFamilyListview = (ListView) view.findViewById(R.id.family_listview);
        RelativeLayout familyManageBtn = (RelativeLayout) view.findViewById(R.id.btn_family_manage);
        TextView tvFamilyName = (TextView) view.findViewById(R.id.tv_family_manage);
        tvFamilyName.setText(BLMultiResourceFactory.text(R.string.common_homeset_home_management));
        familyManageBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Opens the family management screen through the router path, then closes the
                // popup.
                ARouter.getInstance().build("/family/list").navigation();

                mPopupWindow.dismiss();
            }
        });
        // The header shows the current family's name and only closes the popup when tapped.
        mTVFamilyName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        return createPopupView(view);
    }

    public void showPopupView(View view, List<BLFamilyInfo> familyList, BLFamilyInfo familyInfo){
        if(null == mPopupWindow){
            mPopupWindow = createListPopupView();
        }

        // A second call while the popup is showing works as a toggle and closes it without
        // refreshing the list.
        if(mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }else {
            notifyDataSetChanged(familyList, familyInfo);
            Rect anchorFrame = new Rect();
            // The negative y offset equals the anchor's visible height, so the popup's top lines
            // up with the anchor's top. For example, an anchor 120px tall gives an offset of -120,
            // and the header covers the anchor.
            view.getGlobalVisibleRect(anchorFrame);
            mPopupWindow.showAsDropDown(view, 0, -anchorFrame.height());
            setWindAlpha(0.6f);
        }
    }

    /**
     * Renders each family with one row layout and a tick beside the selected family; the position
     * doubles as the item id.
     */
    public class FamilySelectAdapter extends BaseAdapter {
        private Context mContext;
        private List<BLFamilyInfo> familyList;

        private BLFamilyInfo mSelectFamily;

        public FamilySelectAdapter(Context context, List<BLFamilyInfo> familyList) {
            mContext = context;
            this.familyList = familyList;
        }

        /**
         * Only the tick changes here; the list contents stay the same.
         */
        private void selectFamily(BLFamilyInfo familyInfo){
            mSelectFamily = familyInfo;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return familyList.size();
        }

        @Override
        public BLFamilyInfo getItem(int i) {

            return familyList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.find_device_choose_family_item, null);
                holder.name = (TextView) view.findViewById(R.id.text_name);
                holder.select = (ImageView) view.findViewById(R.id.select_view);
                holder.itemView = (LinearLayout) view.findViewById(R.id.item_view);
                holder.viewDivide = (View)view.findViewById(R.id.view_divide);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Rows with a null family id get a grey background, the hint colour and 14sp text;
            // other rows get white, the emphasis colour and 16sp. Both branches set all three
            // values, so a recycled row never keeps the other style.
            if(getItem(i).getFamilyId() != null ) {
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
                holder.name.setTextColor(mContext.getResources().getColor(R.color.text_emphasis));
                holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }else {
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.page_common_bg));
                holder.name.setTextColor(mContext.getResources().getColor(R.color.text_hint));
                holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            holder.name.setText(getItem(i).getName());

            // A row with a null id never shows the tick, even when the selected family also has a
            // null id.
            if(mSelectFamily != null && getItem(i).getFamilyId() != null && getItem(i).getFamilyId().equals(mSelectFamily.getFamilyId())){
                holder.select.setVisibility(View.VISIBLE);
            }else {
                holder.select.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        /**
         * Stored in the row's tag so findViewById runs only when a row view is first inflated.
         */
        public class ViewHolder {
            public TextView name;
            public ImageView select;
            public LinearLayout itemView;
            public View viewDivide;

            private ViewHolder() {
            }
        }
    }

    public interface OnFamilySwitchListener{
        void onSwitchFamily(BLFamilyInfo familyInfo);
    }
}
