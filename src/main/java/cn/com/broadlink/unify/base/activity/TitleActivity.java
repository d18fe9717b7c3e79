/*
 * Builds an activity base that places every subclass layout under a shared title bar. The title
 * bar holds a title, an optional subtitle, a progress indicator and left and right button rows.
 * onCreate looks up the bar's views, then init extends the bar under the status bar when one is
 * available, then setListener registers layout listeners that keep the title centred between the
 * button rows. Subclass layouts go into the body frame through the overridden setContentView. The
 * add and setBackVisible overloads each wrap their arguments in a TitleBtnInfo and build the
 * button with createBtn or createRightBtn. Buttons with no colour take mTitleTextColor when they
 * are created, so a later setStyle does not recolour buttons already added.
 */
package cn.com.broadlink.unify.base.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNavStatusBarUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.unify.base.activity.data.TitleBtnInfo;
import cn.com.broadlink.unify.base.activity.helper.TitleBarPopupViewHelper;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;

import com.Philips.coolhome.R;

import java.util.Arrays;
import java.util.List;

/**
 * 基础标签页.
 */
public class TitleActivity extends BaseActivity {

    /**
     * Fallback text colour for title-bar buttons whose TitleBtnInfo colour is 0. onCreate loads it
     * from the text_emphasis colour resource, and a non-zero text colour passed to setStyle
     * replaces it.
     */
    private int                 mTitleTextColor = 0;

    /************************* view ****************************/
    public FrameLayout          mContentLayout;
    private RelativeLayout      mTitleLayout;
    private FrameLayout         mBody;
    private TextView            mTitle;
    private TextView            mSubTiteView;
    private ProgressBar         mProgressBar;

    /**
     * Rows that hold the added buttons; their widths drive the title padding computed in
     * initTitleWidth.
     */
    private LinearLayout        mLeftBtnContainerLayout;
    private LinearLayout        mRightBtnContainerLayout;
    private LinearLayout        mTitleNameLayout;

    /************************* override ****************************/
    @Override
    public void onBackPressed() {
        // Routes the system back key through back(), the same action the back buttons created by
        // setBackVisible run.
        back();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default colour has to be loaded before any button is created, because createBtn and
        // createRightBtn read this field.
        mTitleTextColor = getResources().getColor(R.color.text_emphasis);
        // findView must run before init and setListener, since both use the views it assigns.
        findView();
        init();
        setListener();
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflates the given layout as a child of mBody, which findView assigns, so subclass
        // content sits inside the body frame under the title bar instead of replacing the whole
        // window.
        getLayoutInflater().inflate(layoutResId, mBody, true);
        mBLViewTextInjectUtils.injectViews(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hides the soft keyboard at the end of every gesture (finger lifted or gesture
        // cancelled), before the event is passed on normally.
        if ( ( event.getAction() == MotionEvent.ACTION_UP ) || ( event.getAction() == MotionEvent.ACTION_CANCEL ) ) {
            closeInputMethod();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setTitle(int titleId) {
        // Looks the text up through the multi-language factory rather than getString, unlike the
        // int overloads of addLeftBtn, addRightBtn and setSubTitle.
        setTitle(BLMultiResourceFactory.text(titleId), null);
    }

    /************************* public  ****************************/

    /**
     * 添加左侧文本按钮.
     *
     * @param textId   文本 id
     * @param listener 点击事件
     */
    public Button addLeftBtn(int textId, OnSingleClickListener listener) {
        return addLeftBtn(getString(textId), listener);
    }

    /**
     * 添加右侧more按钮.
     *
     * @param itemNameArr 文本列表
     * @param listener    菜单点击事件
     */
    public Button addMoreBtn(String[] itemNameArr, OnSingleItemClickListener listener) {
        return addMoreBtn(getResources().getDrawable(R.mipmap.icon_nav_more), itemNameArr, listener);
    }

    /**
     * 添加右侧文本按钮.
     *
     * @param textId   文本资源
     * @param listener 点击事件监听器
     */
    public Button addRightBtn(int textId, OnSingleClickListener listener) {
        return addRightBtn(getString(textId), listener);
    }

    /**
     * 添加图片按钮.
     *
     * @param btnInfo  图片按钮信息实体对象
     * @param listener 点击事件监听器
     */
    public Button addRightImageBtn(TitleBtnInfo btnInfo, OnSingleClickListener listener) {
        // Uses createRightBtn, so the TitleBtnInfo drawable is drawn to the right of the text,
        // with a 5dp gap.
        Button btn = createRightBtn(btnInfo);
        btn.setOnClickListener(listener);
        mRightBtnContainerLayout.addView(btn);
        return btn;
    }

    /**
     * 删除左侧所有view.
     */
    public void removeLeftAllViews() {
        // Removing the buttons triggers a layout pass, after which the global layout listeners
        // recompute the title padding from the new row widths.
        mLeftBtnContainerLayout.removeAllViews();
    }

    /**
     * 删除右侧所有view.
     */
    public void removeRightAllViews() {
        mRightBtnContainerLayout.removeAllViews();
    }

    /**
     * 左侧添加返回按钮.
     */
    public Button setBackBlackVisible() {
        return setBackVisible(getResources().getDrawable(R.mipmap.icon_nav_return));
    }

    /**
     * 左侧添加返回按钮.
     */
    public Button setBackVisible() {
        return setBackVisible(getResources().getDrawable(R.mipmap.icon_nav_return_white));
    }

    /**
     * 设置内容填充父界面.
     */
    public void setBodyFullScreen() {
        // Removes the body's top padding, so content starts at the very top of the window, behind
        // the title bar if the bar is still visible.
        mBody.setPadding(0, 0, 0, 0);
    }

    /**
     * 是否留出占位空间.
     *
     * @param fits 标志
     */
    public void setFitsSystemWindows(boolean fits) {
        mContentLayout.setFitsSystemWindows(fits);
    }

    /**
     * 设置标题栏右侧进图条不显示.
     */
    public void setRightProgressInvisible() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * 设置标题栏右侧进图条显示.
     */
    public void setRightProgressVisible() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 手动设置主题，设置顺序必须为当前颜色 -> 状态栏
     */
    public void setStyle(int titleTextColor, Integer titleBgColor) {
        // A text colour of 0 means "keep the current colour". Otherwise the new colour also
        // becomes the default for buttons created afterwards. Buttons already added keep their old
        // colour.
        if ( titleTextColor != 0 ) {
            mTitleTextColor = titleTextColor;
            mTitle.setTextColor(titleTextColor);
            mSubTiteView.setTextColor(titleTextColor);
        }
        // Runs after the text colour is set. A null background colour leaves both the bar
        // background and the status bar unchanged.
        setTitleBackgroundColor(titleBgColor);
    }

    /**
     * 设置子标题文本内容.
     *
     * @param strId 字符串资源id
     */
    public void setSubTitle(int strId) {
        setSubTitle(getString(strId), null);
    }

    /**
     * 设置标题栏文本内容.
     *
     * @param content 文本内容
     */
    public void setTitle(String content) {
        setTitle(content, null);
    }

    /**
     * 设置标题栏背景颜色.
     *
     * @param titleBgColor 背景颜色
     */
    public void setTitleBackgroundColor(Integer titleBgColor) {
        if ( titleBgColor != null ) {
            mTitleLayout.setBackgroundColor(titleBgColor);
            // The status bar is made transparent and its icon style is chosen from this same
            // colour, so the bar and status bar read as one surface.
            initStatusBar(titleBgColor);
        }
    }

    /**
     * 设置标题文本点击监听器.
     *
     * @param listener 文本点击事件监听器
     */
    public void setTitleClickListener(View.OnClickListener listener) {
        mTitle.setOnClickListener(listener);
    }

    /**
     * 设置标题不显示.
     */
    public void titleBarGone() {
        mTitleLayout.setVisibility(View.GONE);
        // Without resetting the padding, the body would keep an empty band where the bar used to
        // be.
        setBodyFullScreen();
    }

    /**
     * 设置标题显示.
     */
    public void titleBarVisble() {
        mTitleLayout.setVisibility(View.VISIBLE);
        int titleBarHeight = BLConvertUtils.dip2px(this, 45);
        // The condition is always true, so the top padding is the 45dp bar height in pixels plus
        // BLSettings.STATUS_HEIGHT, which matches the enlarged bar that setTitleTopMargin creates.
        mBody.setPadding(0, 1 != 0 ? (titleBarHeight + BLSettings.STATUS_HEIGHT) : titleBarHeight, 0, 0);
    }

    /**
     * 添加左侧文本按钮.
     *
     * @param text     按钮文本
     * @param listener 点击事件
     */
    public Button addLeftBtn(String text, OnSingleClickListener listener) {
        TitleBtnInfo btnInfo = new TitleBtnInfo();
        btnInfo.setText(text);
        return addLeftBtn(btnInfo, listener);
    }

    /**
     * 添加右侧more按钮.
     *
     * @param drawable    右侧按钮图片
     * @param itemNameArr 文本列表
     * @param listener    菜单点击事件
     */
    public Button addMoreBtn(Drawable drawable, String[] itemNameArr, OnSingleItemClickListener listener) {
        return addMoreBtn(drawable, Arrays.asList(itemNameArr), listener);
    }

    /**
     * 添加右侧文字按钮.
     *
     * @param textId   按钮资源
     * @param resource 字体颜色
     * @param listener 点击事件监听器
     */
    public Button addRightBtn(int textId, int resource, OnSingleClickListener listener) {
        return addRightBtn(BLMultiResourceFactory.text(textId), resource, listener);
    }

    /**
     * 设置左侧返回按钮.
     */
    public Button setBackVisible(final Drawable drawable) {
        return addLeftBtn(drawable, new OnSingleClickListener() {

            @Override
            public void doOnClick(View view) {
                back();
            }
        });
    }

    /**
     * 设置子标题文本内容.
     */
    public void setSubTitle(String text, Integer titleTextColor) {
        // A null or empty text hides the subtitle view completely, so it takes no space in the
        // title area.
        mSubTiteView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        mSubTiteView.setText(text);
        if ( titleTextColor != null ) {
            mSubTiteView.setTextColor(titleTextColor.intValue());
        }
    }

    /**
     * 设置标题文本内容.
     *
     * @param text           文本内容
     * @param titleTextColor 文本颜色
     */
    public void setTitle(String text, Integer titleTextColor) {
        mTitle.setText(text);
        if ( titleTextColor != null ) {
            mTitle.setTextColor(titleTextColor.intValue());
        }
    }

    /**
     * 添加右侧more按钮.
     *
     * @param drawable 右侧按钮图片
     * @param strArr   文本列表
     * @param listener 菜单点击事件
     */
    public Button addMoreBtn(Drawable drawable, List<String> strArr, OnSingleItemClickListener listener) {
        // The popup window is built once, when the button is added, and the same instance is shown
        // on every click. Later changes to strArr therefore do not rebuild the menu.
        final TitleBarPopupViewHelper popupViewHelper = TitleBarPopupViewHelper.creater(this);
        final PopupWindow popupWin = popupViewHelper.createListPopupView(strArr, listener);
        Button btnMore = addRightBtn(drawable, new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                // The clicked button view is passed as the anchor, so the menu is shown relative
                // to the more button.
                popupViewHelper.showPopupView(popupWin, v);
            }
        });
        return btnMore;
    }

    /**
     * 添加右侧more按钮.
     *
     * @param strArr   文本列表
     * @param listener 菜单点击事件
     */
    public Button addMoreBtn(List<String> strArr, OnSingleItemClickListener listener) {
        return addMoreBtn(getResources().getDrawable(R.mipmap.icon_nav_more), strArr, listener);
    }

    /**
     * 设置左侧返回按钮.
     *
     * @param textId 按钮文本
     */
    public Button setBackVisible(int textId) {
        return addLeftBtn(textId, new OnSingleClickListener() {

            @Override
            public void doOnClick(View view) {
                back();
            }
        });
    }

    /**
     * 设置左侧返回按钮.
     */
    public Button setBackVisible(String text, Integer titleTextColor) {
        // Unlike the other setBackVisible overloads, this one lets the caller override the text
        // colour. A null colour is passed through to TitleBtnInfo unchanged.
        return addLeftBtn(text, titleTextColor, new OnSingleClickListener() {

            @Override
            public void doOnClick(View view) {
                back();
            }
        });
    }

    /**
     * 添加左侧文本按钮.
     *
     * @param text     按钮文本
     * @param color    字体颜色
     * @param listener 点击事件
     */
    public Button addLeftBtn(String text, Integer color, OnSingleClickListener listener) {
        TitleBtnInfo btnInfo = new TitleBtnInfo();
        btnInfo.setText(text);
        btnInfo.setColor(color);
        return addLeftBtn(btnInfo, listener);
    }

    /**
     * 设置左侧返回按钮.
     */
    public Button setBackVisible(String text) {
        return addLeftBtn(text, new OnSingleClickListener() {

            @Override
            public void doOnClick(View view) {
                back();
            }
        });
    }

    /**
     * 设置标题栏内容.
     *
     * @param leftDrawable  标题左边布局
     * @param rightDrawable 标题右边布局
     * @param content       标题文本内容
     * @param listener      点击事件
     */
    public void setTitle(Drawable leftDrawable, Drawable rightDrawable, String content, OnSingleClickListener listener) {
        mTitle.setText(content);
        // Drawables are given intrinsic bounds so they show at their natural size on either side
        // of the title text. Passing null for either drawable leaves that side empty.
        mTitle.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
        // Replaces any click listener set earlier by setTitleClickListener.
        setTitleClickListener(listener);
    }

    /**
     * 添加右侧文本按钮.
     *
     * @param text     按钮文本
     * @param listener 点击事件监听器
     */
    public Button addRightBtn(String text, OnSingleClickListener listener) {
        TitleBtnInfo info = new TitleBtnInfo();
        info.setText(text);
        return addRightBtn(info, listener);
    }

    /**
     * 添加左侧图片按钮.
     *
     * @param drawable 左侧按钮图片
     * @param listener 点击事件
     */
    public Button addLeftBtn(Drawable drawable, OnSingleClickListener listener) {
        TitleBtnInfo btnInfo = new TitleBtnInfo();
        btnInfo.setDrawable(drawable);
        return addLeftBtn(btnInfo, listener);
    }

    /**
     * 添加右侧图片按钮.
     *
     * @param drawable 右侧按钮图片
     * @param listener 点击事件
     */
    public Button addRightBtn(Drawable drawable, OnSingleClickListener listener) {
        TitleBtnInfo btnInfo = new TitleBtnInfo();
        btnInfo.setDrawable(drawable);
        return addRightBtn(btnInfo, listener);
    }

    /**
     * 添加左侧文本按钮.
     *
     * @param textId   按钮文本
     * @param color    字体颜色
     * @param listener 点击事件
     */
    public Button addLeftBtn(int textId, int color, OnSingleClickListener listener) {
        return addLeftBtn(BLMultiResourceFactory.text(textId), color, listener);
    }

    /**
     * 添加左侧文本按钮.
     *
     * @param text     按钮文本
     * @param color    字体颜色
     * @param listener 点击事件
     */
    public Button addLeftBtn(String text, int color, OnSingleClickListener listener) {
        TitleBtnInfo btnInfo = new TitleBtnInfo();
        btnInfo.setText(text);
        btnInfo.setColor(color);
        return addLeftBtn(btnInfo, listener);
    }

    /**
     * 添加右侧文本按钮.
     *
     * @param text     按钮文本
     * @param color    字体颜色
     * @param listener 点击事件
     */
    public Button addRightBtn(String text, int color, OnSingleClickListener listener) {
        TitleBtnInfo btnInfo = new TitleBtnInfo();
        btnInfo.setText(text);
        btnInfo.setColor(color);
        return addRightBtn(btnInfo, listener);
    }

    /** private **/

    /**
     * 创建按钮.
     *
     * @param btnInfo 按钮信息
     */
    private Button createBtn(TitleBtnInfo btnInfo) {
        Button btn = new Button(this);
        // With the background removed, the minimum widths set to 0 and 10dp of side padding, the
        // button is only as wide as its text or icon, so the rows stay compact.
        btn.setBackgroundDrawable(null);
        btn.setMinWidth(0);
        btn.setMinimumWidth(0);
        btn.setPadding(BLConvertUtils.dip2px(this, 10), 0, BLConvertUtils.dip2px(this, 10), 0);
        btn.setGravity(Gravity.CENTER);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        // A colour of 0 in the info object means "use the title colour". For example, a
        // TitleBtnInfo with no colour set gets mTitleTextColor, while 0xFFFF0000 is used as given.
        btn.setTextColor(btnInfo.getColor() == 0 ? mTitleTextColor : btnInfo.getColor());
        btn.setText(btnInfo.getText());
        // The icon is placed to the left of the text. An info object with only a drawable gives an
        // icon-only button.
        btn.setCompoundDrawablesWithIntrinsicBounds(btnInfo.getDrawable(), null, null, null);
        // Matching the parent height makes the whole height of the bar clickable for each button.
        btn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return btn;
    }

    /**
     * 创建右图文字按钮.
     *
     * @param btnInfo 按钮信息
     */
    private Button createRightBtn(TitleBtnInfo btnInfo) {
        Button btn = new Button(this);
        btn.setBackgroundDrawable(null);
        btn.setMinWidth(0);
        btn.setMinimumWidth(0);
        btn.setPadding(BLConvertUtils.dip2px(this, 10), 0, BLConvertUtils.dip2px(this, 10), 0);
        btn.setGravity(Gravity.CENTER);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        btn.setTextColor(btnInfo.getColor() == 0 ? mTitleTextColor : btnInfo.getColor());
        btn.setText(btnInfo.getText());
        btn.setCompoundDrawablePadding(BLConvertUtils.dip2px(this, 5));
        btn.setCompoundDrawablesWithIntrinsicBounds(null, null, btnInfo.getDrawable(), null);
        btn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return btn;
    }

    /**
     * 通过id寻找view.
     */
    private void findView() {
        mBody = findViewById(R.id.body);
        mContentLayout = findViewById(R.id.content_layout);

        mTitleLayout = findViewById(R.id.title_layout);
        mTitleNameLayout = findViewById(R.id.title_name_layout);
        mLeftBtnContainerLayout = findViewById(R.id.left_container_layout);
        mRightBtnContainerLayout = findViewById(R.id.right_container_layout);
        mTitle = findViewById(R.id.title_view);
        mSubTiteView = findViewById(R.id.sub_title_view);
        mProgressBar = findViewById(R.id.progress_bar);
    }

    private void init() {
        // When the status bar can be tinted, the title bar is stretched underneath it, and
        // fitsSystemWindows is turned off so the system does not add its own inset as well.
        if ( mSystemBarTintManager.isStatusBarAvailable() ) {
            setTitleTopMargin(BLSettings.STATUS_HEIGHT);
            setFitsSystemWindows(false);
        }
    }

    private void initStatusBar(int titleBgColor) {
        BLNavStatusBarUtils.setStatusBarColor(this, R.color.transparent);
        // calculateLuminance returns a value from 0 to 1. For example, white gives 1.0, so the
        // light status bar style (dark icons) is set; black gives 0, so it is cleared.
        BLNavStatusBarUtils.setLightStatusBar(this, android.support.v4.graphics.ColorUtils.calculateLuminance(titleBgColor) >= 0.5);
    }

    private void initTitleWidth() {
        // The wider of the two button rows is used for both sides, so the title stays centred. For
        // example, a left row 120px wide and a right row 80px wide give 120px of padding on each
        // side.
        LinearLayout widthMaxView = mRightBtnContainerLayout.getWidth() > mLeftBtnContainerLayout.getWidth() ?
                mRightBtnContainerLayout : mLeftBtnContainerLayout;
        mTitleNameLayout.setPadding(widthMaxView.getWidth(), 0, widthMaxView.getWidth(), 0);
    }

    private void setListener() {
        // Both rows report every global layout pass. Adding or removing buttons therefore re-pads
        // the title without any explicit call.
        mLeftBtnContainerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                initTitleWidth();
            }
        });
        mRightBtnContainerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                initTitleWidth();
            }
        });
    }

    private void setTitleTopMargin(int statusBarHeight) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTitleLayout.getLayoutParams();
        // The bar grows by the status bar height, and the same amount of top padding keeps its
        // content below the status bar. For example, a 90px bar with a 48px status bar becomes
        // 138px tall, with its content starting at 48px.
        lp.height += statusBarHeight;
        mTitleLayout.setLayoutParams(lp);
        mTitleLayout.setPadding(0, statusBarHeight, 0, 0);
        // The body's top padding is set to the new bar height, so content starts just below the
        // enlarged bar.
        mBody.setPadding(0, lp.height, 0, 0);
    }

    /**
     * 添加左侧按钮.
     *
     * @param btnInfo  按钮信息实体
     * @param listener 点击事件
     */
    public Button addLeftBtn(TitleBtnInfo btnInfo, OnSingleClickListener listener) {
        // Every left-side overload ends here. The button is created with its icon on the left and
        // is added after any existing left buttons, so the order of calls decides the
        // left-to-right order.
        Button btn = createBtn(btnInfo);
        btn.setOnClickListener(listener);
        mLeftBtnContainerLayout.addView(btn);
        return btn;
    }

    /**
     * 添加右侧按钮.
     *
     * @param btnInfo  按钮信息实体
     * @param listener 点击事件
     */
    public Button addRightBtn(TitleBtnInfo btnInfo, OnSingleClickListener listener) {
        // Text and image buttons added through this path use createBtn and so get their icon on
        // the left. Only addRightImageBtn puts the icon on the right. Buttons are appended at the
        // end of the right row.
        Button btn = createBtn(btnInfo);
        btn.setOnClickListener(listener);
        mRightBtnContainerLayout.addView(btn);
        return btn;
    }
}
