/*
 * Shows an online privacy-terms page inside a Cordova-based web activity, and the user must tick
 * an agreement box before moving on to account sign-up. The page key from "INTENT_VALUE" is
 * resolved to a full address by OnlineH5UrlManager and loaded. Continue is enabled only while the
 * box is checked. Pressing it starts AccountSignUpInputAccountActivity and then leaves this page
 * through back().
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;

public class PrivacyTermActivity extends BaseCordovaActivity {

    private String url;
	@BLViewInject(id = R.id.bt_commit, textKey = R.string.common_device_discover_button_continue)
	private Button mBtCommit;
	@BLViewInject(id = R.id.check_layout)
	private LinearLayout mCheckLayout;
	@BLViewInject(id = R.id.cb_agree)
	private CheckBox mCBAgree;
	@BLViewInject(id = R.id.txt_check, textKey = R.string.common_account_button_read_and_agree)
	private TextView mTxtCheck;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_privacy);
		setTitle(R.string.common_account_privacy_ptivacyterms);
		setListener();
		setTitleBackgroundColor(getResources().getColor(R.color.theme_normal));
        // The raw extra is stored; the address actually loaded is what OnlineH5UrlManager builds
        // from it.
        url = getIntent().getStringExtra("INTENT_VALUE");
        loadUrl(OnlineH5UrlManager.getInstance().url(url));
	}

	/**
	 * Overrides the base hook so the back control is a white Cancel label instead of the default.
	 */
	@Override
	public void setBack() {
		setBackVisible(BLMultiResourceFactory.text(R.string.common_general_button_cancel),getResources().getColor(R.color.common_white));
	}
	private void setListener() {
		// The Continue button's enabled state follows the checkbox on every change.
		mCBAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					mBtCommit.setEnabled(true);
				}else{
					mBtCommit.setEnabled(false);
				}
			}
		});
		mBtCommit.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
			    // Sign-up is started before back() closes this page, so returning from sign-up
			    // skips the terms screen.
			    Intent intent = new Intent(PrivacyTermActivity.this, AccountSignUpInputAccountActivity.class);
				PrivacyTermActivity.this.startActivity(intent);
				PrivacyTermActivity.this.back();
			}
		});
	}
}
