/*
 * Shows a speaker remote whose keys use their String tags as IR function keys, and sends the
 * matching function when a key is pressed. The inherited mMode picks one of three setups in
 * initView: mode 0 gets a device-name title with a dot icon and a more menu, while modes 1 and 2
 * show a passed-in title and a cancel button. onClick hands a key's tag to sendIrCode. sendIrCode
 * refuses keys for which existCode is false; otherwise it sends through the base class, then
 * either reveals the answer bar (modes 1 and 2) or flashes the title dot red for 500 ms (mode 0).
 * Keys are marked selected once, during onCreate, when existCode holds for their tag.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class SpeakerMainActivity extends BaseIrDeviceActivity implements View.OnClickListener {

    @BLViewInject(id = R.id.btn_power)
    private Button      mBtnPower;
    @BLViewInject(id = R.id.btn_mute)
    private Button      mBtnMute;
    @BLViewInject(id = R.id.btn_left)
    private Button      mBtnLeft;
    @BLViewInject(id = R.id.btn_right)
    private Button      mBtnRight;
    @BLViewInject(id = R.id.btn_up)
    private Button      mBtnUp;
    @BLViewInject(id = R.id.btn_down)
    private Button      mBtnDown;
    @BLViewInject(id = R.id.btn_ok)
    private ImageView   mBtnOk;
    @BLViewInject(id = R.id.btn_volume_down)
    private Button      mBtnVolumeDown;
    @BLViewInject(id = R.id.btn_volume_up)
    private Button      mBtnVolumeUp;
    @BLViewInject(id = R.id.btn_positive, textKey = R.string.common_ir_tree_hot_work_well)
    private Button      mBtnPositive;
    @BLViewInject(id = R.id.btn_negative, textKey = R.string.common_ir_tree_hot_not_work)
    private Button      mBtnNegative;
    @BLViewInject(id = R.id.sv)
    private ScrollView  mSV;
    @BLViewInject(id = R.id.ll_match_bottom)
    private LinearLayout mLLMatch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView and setListener work on the keys of this layout, so they run only after
        // setContentView.
        setContentView(R.layout.activity_speaker_main);

        initView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only mode 0 uses the dot-and-name title, and rebuilding it on each resume shows the
        // current mDeviceInfo name after returning from another screen.
        if (0 == mMode) {
            setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
        }
    }

    private void initView() {

        setButtonBg();

        // Other mode values get no title or bar buttons here; only setButtonBg above applies to
        // them.
        switch ((mMode)) {
            // 普通模式
            case 0:
                setBackBlackVisible();
                setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
                // 更多
                addMoreBtn(new String[] {
                        BLMultiResourceFactory.text(R.string.common_ir_backup_remote),
                        BLMultiResourceFactory.text(R.string.common_ir_property)
                }, new OnSingleItemClickListener() {
                    @Override
                    public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                        // Positions follow the order of the two labels above: 0 is backup, 1 is
                        // properties.
                        switch (position) {
                            case 0:
                                toBackUpActivity();
                                break;
                            case 1:
                                toAttrActivity();
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            // 首次学习
            case 1:
                setTitle(getIntent().getStringExtra("INTENT_TITLE"));
                addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View view) {
                        // Confirming abandons the add flow: the device type selection screen opens
                        // and this one finishes. No listener is given for the continue button.
                        BLAlertDialog.Builder(SpeakerMainActivity.this)
                                .setMessage(BLMultiResourceFactory.text(R.string.common_ir_exit_add_confirm))
                                .setCacelButton(BLMultiResourceFactory.text(R.string.common_ir_continue_add))
                                .setConfimButton(BLMultiResourceFactory.text(R.string.common_ir_exit_add),
                                        new BLAlertDialog.OnBLDialogBtnListener() {
                                            @Override
                                            public void onClick(Button button) {
                                                Intent intent = new Intent(SpeakerMainActivity.this, IrDeviceTypeSelectActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }).show();
                    }
                });
                break;
            // 二次学习
            case 2:
                setTitle(getIntent().getStringExtra("INTENT_TITLE"));
                addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View view) {
                        // In mode 2, cancel leaves through the inherited back() with no
                        // confirmation, unlike mode 1.
                        back();
                    }
                });
                break;
        }
    }

    // 设置按钮选中 or 不选中
    private void setButtonBg() {

        // Only Buttons and the OK key (an ImageView) with a String tag are touched.
        for (View view : getAllChildViews(mContentLayout)) {

            if (view instanceof Button || view == mBtnOk) {

                View button = view;

                if (button.getTag() != null && button.getTag() instanceof String) {

                    String tag = (String) button.getTag();
                    // Selected means existCode holds for this tag, so a key's look shows which
                    // functions can be sent. It is computed only here, at creation.
                    button.setSelected(existCode(tag));
                }
            }
        }
    }

    private void setListener() {

        mBtnPower.setOnClickListener(this);
        mBtnMute.setOnClickListener(this);
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
        mBtnUp.setOnClickListener(this);
        mBtnDown.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        mBtnVolumeDown.setOnClickListener(this);
        mBtnVolumeUp.setOnClickListener(this);

        // The two answer buttons bypass onClick and report the outcome through the inherited
        // addSuccess and addFail.
        mBtnPositive.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                addSuccess();
            }
        });

        mBtnNegative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                addFail();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored in modes 1 and 2, so learning can be left only through the cancel
        // button.
        if (0 == mMode) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        Object obj = view.getTag();

        // Views with no tag do nothing; a tag is expected to be a String naming the IR function.
        if (obj != null) {
            String key = (String) obj;
            sendIrCode(key);
        }
    }

    @Override
    public void sendIrCode(String key) {
        
        // The check runs before any send, so an unsupported key only raises a toast.
        if (!existCode(key)) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_notice_ir_not_support));
        } else {
            super.sendIrCode(key);
            
            switch (mMode) {
            // 首次学习
            case 1:
            case 2:
                // In learning modes each send reveals the answer bar and adds 101 dp of bottom
                // padding so the keys can scroll clear of it. Repeating this on later sends leaves
                // the same state.
                mLLMatch.setVisibility(View.VISIBLE);
                mSV.setPadding(0, 0, 0, BLConvertUtils.dip2px(this, 101));
                break;
            // 普通模式
            default:
                // Mode 0 gives feedback by turning the title dot red; a handler on this thread
                // sets it back to black 500 ms later, and each press posts its own reset.
                setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_red), mDeviceInfo.getName(), null);
                
                Handler postHandler = new Handler();
                postHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
                    }
                }, 500);
                break;
            }
        }
    }
}
