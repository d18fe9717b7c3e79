/*
 * Shows a notice with one button that takes the user on to ManageChannelActivity. The device info
 * arrives in the "INTENT_DEVICE_INFO" extra and is passed on under the same key. After launching
 * the next screen, it finishes every activity in BLAppUtils' list except those of three kept
 * types.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.List;

public class NoProviderActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_hint_title, textKey = R.string.common_general_carrier_no_current_todo)
    private TextView mTVHintTitle;
    @BLViewInject(id = R.id.tv_hint_content, textKey = R.string.common_general_carrier_no_current_detail)
    private TextView mTVHintContent;
    @BLViewInject(id = R.id.btn_add_channel, textKey = R.string.common_ir_add_channel)
    private TextView mBtnAddChannel;

    private IRDeviceInfo mDeviceInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_provider);
        // Uses the black close icon as the back control.
        setBackVisible(getResources().getDrawable(R.mipmap.icon_nav_blackclose));
        initData();
        setListener();
    }

    private void initData() {
        // This stays null when the extra is missing, and is forwarded as it is either way.
        mDeviceInfo = (IRDeviceInfo) getIntent().getSerializableExtra("INTENT_DEVICE_INFO");
    }

    private void setListener() {
        mBtnAddChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toManageChannelActivity();
            }
        });
    }

    private void toManageChannelActivity() {
        Intent intent = new Intent(this, ManageChannelActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
        startActivity(intent);
        // The next screen is started before the sweep, so the new ManageChannelActivity is never
        // finished by it. This screen finishes itself only if it appears in the list.
        finishActivity();
    }

    private void finishActivity() {
        List<Activity> list = BLAppUtils.getActivityList();
        for (Activity activity : list) {
            // These are instanceof checks, so subclasses are kept too. For example,
            // ProjectorMainActivity extends BaseIrDeviceActivity and survives the sweep.
            if(activity instanceof HomepageActivity || activity instanceof ManageChannelActivity || activity instanceof BaseIrDeviceActivity){
                continue;
            }
            activity.finish();
        }
    }
}
