/*
 * Shows the support contact text under a "contact us" title with a back button; the route path
 * lets ARouter open this screen by path.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * "Contact us" of the About page ("/common/support"): how to reach support.
 */
@Route(path = "/common/support")
public class AppFAEActivity extends TitleActivity {

    /**
     * Bound to tv_support and filled with the localized support text by the view-injection
     * annotation, so no code here sets it.
     */
    @BLViewInject(id = R.id.tv_support, textKey = R.string.common_main_support_info)
    private TextView mTVSupport;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_fae);
        setTitle(BLMultiResourceFactory.text(R.string.common_me_about_contact));
        setBackVisible();
    }
}
