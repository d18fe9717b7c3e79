package cn.com.broadlink.unify.libs.multi_language.ui;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.com.broadlink.tool.libs.common.ui.activity.BLBaseActivity;
import cn.com.broadlink.unify.libs.multi_language.BLViewTextInjectUtils;

/**
 * 多语言界面基类: 加载 provideLayout() 布局, 并绑定 @BLViewInject 字段及其多语言文本.
 */
public abstract class BaseActivity extends BLBaseActivity {

    protected BLViewTextInjectUtils mBLViewTextInjectUtils = new BLViewTextInjectUtils();

    protected Application           mApplication;

    /**
     * 界面布局.
     */
    public abstract int provideLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mApplication = getApplication();
        super.onCreate(savedInstanceState);
        // The window content is set directly: subclasses such as TitleActivity turn their own
        // setContentView into "inflate into the body", which exists only after this layout.
        super.setContentView(provideLayout());
        mBLViewTextInjectUtils.injectViews(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mBLViewTextInjectUtils.injectViews(this);
    }

    /**
     * 返回.
     */
    public void back() {
        finish();
    }

    /**
     * 关闭软键盘.
     */
    public void closeInputMethod() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
