/*
 * Each button opens another screen without finishing this one. The request and shared-remote
 * buttons start their screens directly, and home is reached through a route path. Only the request
 * screen receives all of the incoming extras.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * No code set of the brand worked: offers to request the remote (brand INTENT_BRAND_INFO prefilled),
 * to look among remotes shared by users, or to go home.
 */
public class IrMatchFailActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_hint_title, textKey = R.string.ir_match_fail)
    private TextView mTVHintTitle;
    @BLViewInject(id = R.id.btn_add_wish, textKey = R.string.common_ir_add_wish_title)
    private Button   mBtnAddWish;
    @BLViewInject(id = R.id.btn_user_brand, textKey = R.string.ir_shared_remotes)
    private Button   mBtnUserBrand;
    @BLViewInject(id = R.id.btn_homepage, textKey = R.string.common_ir_back_to_homepage)
    private Button   mBtnHomepage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_match_fail);
        setTitle(BLMultiResourceFactory.text(R.string.common_ir_add_device_title));
        setBackBlackVisible();
        mBtnAddWish.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The incoming intent is reused with a new target class, so every extra it came
                // with, such as INTENT_DEVICE_TYPE and INTENT_BRAND_INFO, reaches the request
                // screen unchanged.
                Intent intent = getIntent();
                intent.setClass(IrMatchFailActivity.this, IrAddWishActivity.class);
                startActivity(intent);
            }
        });
        mBtnUserBrand.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(IrMatchFailActivity.this, UserBrandSearchActivity.class);
                // Only the type is passed on; when the extra is absent the shared-remote search
                // receives -1.
                intent.putExtra("INTENT_DEVICE_TYPE", getIntent().getIntExtra("INTENT_DEVICE_TYPE", -1));
                startActivity(intent);
            }
        });
        mBtnHomepage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Home is opened by its route path, so its activity class need not be referenced
                // here.
                ARouter.getInstance().build("/common/home").navigation();
            }
        });
    }
}
