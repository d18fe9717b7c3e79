/*
 * Shows an infrared remote for a TV box: power, mute, arrow, OK, volume, home, back and menu keys,
 * each tagged with the name of an IR code. A click passes the key's tag to sendIrCode, which
 * rejects codes that existCode does not find and otherwise hands them to the base class. The
 * inherited mMode picks the flow. Mode 0 is a saved device, with a more-menu and a title dot that
 * flashes on each send. Modes 1 and 2 are matching flows, where a send reveals a bottom bar whose
 * two buttons report the result through addSuccess or addFail.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.android_ir.view.adapter.SwitchDeviceDialogAdapter;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.List;
import java.util.Locale;

public class TvBoxMainActivity extends BaseIrDeviceActivity implements View.OnClickListener {

    @BLViewInject(id = R.id.btn_power)
    private Button mBtnPower;

    @BLViewInject(id = R.id.btn_mute)
    private Button mBtnMute;

    @BLViewInject(id = R.id.btn_left)
    private Button mBtnLeft;

    @BLViewInject(id = R.id.btn_right)
    private Button mBtnRight;

    @BLViewInject(id = R.id.btn_up)
    private Button mBtnUp;

    @BLViewInject(id = R.id.btn_down)
    private Button mBtnDown;

    @BLViewInject(id = R.id.btn_ok)
    private ImageView mBtnOk;

    @BLViewInject(id = R.id.btn_volume_down)
    private Button mBtnVolumeDown;

    @BLViewInject(id = R.id.btn_volume_up)
    private Button mBtnVolumeUp;

    @BLViewInject(id = R.id.btn_home)
    private Button mBtnHome;

    @BLViewInject(id = R.id.btn_back)
    private Button mBtnBack;

    @BLViewInject(id = R.id.btn_menu)
    private Button mBtnMenu;

    @BLViewInject(id = R.id.btn_positive, textKey = R.string.common_ir_tree_hot_work_well)
    private Button mBtnPositive;

    @BLViewInject(id = R.id.btn_negative, textKey = R.string.common_ir_tree_hot_not_work)
    private Button mBtnNegative;

    /**
     * Bottom bar with the work-well and not-work buttons. It is made visible only by a successful
     * send in mode 1 or 2.
     */
    @BLViewInject(id = R.id.ll_match_bottom)
    private LinearLayout mLLMatch;

    /**
     * Scroll view holding the keys. Its bottom padding is enlarged once the match bar appears.
     */
    @BLViewInject(id = R.id.sv)
    private ScrollView mSV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated before initView and setListener read and wire its views.
        setContentView(R.layout.activity_tv_box_main);

        initView();

        setListener();

    }

    @Override
    public void onResume() {
        super.onResume();

        // In mode 0 the title is rebuilt with the device name each time the screen comes back to
        // the front. Modes 1 and 2 keep the title taken from the intent.
        if (mMode == 0) {
            setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black),
                    mDeviceInfo.getName(), null);
        }

    }

    private void initView() {

        // Key backgrounds are set before the mode-specific title and buttons, for every mode.
        setButtonBg();
        // Any mMode value other than 0, 1 or 2 gets no title and no extra buttons.
        switch (mMode) {
            case 0:

                setBackBlackVisible();
                setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black),
                        mDeviceInfo.getName(), null);

                // Menu positions follow this array's order: position 0 opens backup and position 1
                // opens properties.
                addMoreBtn(new String[]{
                        BLMultiResourceFactory.text(R.string.common_ir_backup_remote),
                        BLMultiResourceFactory.text(R.string.common_ir_property)
                }, new OnSingleItemClickListener() {
                    @Override
                    public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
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
            case 1:
                // Mode 1 titles the screen from the INTENT_TITLE extra. Its cancel button asks for
                // confirmation before leaving the add flow.
                setTitle(getIntent().getStringExtra("INTENT_TITLE"));

                addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                        new OnSingleClickListener() {
                            @Override
                            public void doOnClick(View view) {
                                BLAlertDialog.Builder(TvBoxMainActivity.this)
                                        .setMessage(BLMultiResourceFactory.text(R.string.common_ir_exit_add_confirm))
                                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_ir_continue_add))
                                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_ir_exit_add), new BLAlertDialog.OnBLDialogBtnListener() {
                                            @Override
                                            public void onClick(Button button) {
                                                // This activity is finished here, so it does not stay
                                                // below the type selection screen in the back stack.
                                                Intent intent = new Intent(TvBoxMainActivity.this, IrDeviceTypeSelectActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        });

                break;
            case 2:
                // Mode 2 also takes its title from INTENT_TITLE, but cancel calls back() at once,
                // with no confirmation dialog.
                setTitle(getIntent().getStringExtra("INTENT_TITLE"));

                addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                        new OnSingleClickListener() {
                            @Override
                            public void doOnClick(View view) {
                                back();
                            }
                        });
                break;
        }
    }

    /**
     * 根据是否学习过Code设置按钮背景
     */
    private void setButtonBg() {

        // Button children and the OK key (an ImageView) get their selected state set.
        List<View> list = getAllChildViews(mContentLayout);

        // Each tagged key is marked selected when existCode finds its code name, so learned and
        // unlearned keys can be styled differently. Views whose tag is missing or not a String
        // keep their current state.
        for (View view : list) {

            // The OK key is an ImageView rather than a Button, so it is matched by identity.
            if (view instanceof Button || view == mBtnOk) {

                if (view.getTag() != null && view.getTag() instanceof String) {
                    view.setSelected(existCode((String) view.getTag()));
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
        mBtnHome.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mBtnMenu.setOnClickListener(this);
        // The match-bar buttons get their own listeners instead of this, so their clicks report
        // the match result and never go through sendIrCode.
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
    public void sendIrCode(final String irCode) {

        // An unknown code shows a toast and returns before the base send and before any
        // mode-specific change. In matching modes the bar therefore stays hidden until a supported
        // key is pressed.
        if (!existCode(irCode)) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_notice_ir_not_support));
            return;
        }

        super.sendIrCode(irCode);


        switch (mMode) {
            case 1:
            case 2:
                mLLMatch.setVisibility(View.VISIBLE);
                // 101 dp is converted to pixels for the screen density and used as bottom padding,
                // so the lowest keys can scroll clear of the bar.
                mSV.setPadding(0, 0, 0, BLConvertUtils.dip2px(this, 101));
                break;
            default:
                // In mode 0 the title dot turns red on send and goes back to black 500 ms later,
                // giving a brief flash for each key press.
                setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_red),
                        mDeviceInfo.getName(), null);

                // The Handler is created on the UI thread here, so the delayed title reset also
                // runs on that thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
                    }
                }, 500);

                break;

        }
    }

    @Override
    public void onClick(View view) {

        // Only keys with a tag send anything. Tags on wired keys must be Strings, because the cast
        // would throw a ClassCastException on any other type.
        if (view.getTag() != null) {
            sendIrCode((String) view.getTag());
        }
    }

    @Override
    public void onBackPressed() {
        // The back key does nothing in modes 1 and 2, so the matching flows can only be left
        // through the title bar's cancel button.
        if (mMode == 0) {
            super.onBackPressed();
        }
    }

    /**
     * Builds a dialog listing the given devices. Choosing one switches to the TV remote screen for
     * that device.
     */
    private void showSelectTvDialog(final List<IRDeviceInfo> irDeviceInfos) {

        final Dialog dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(R.layout.switch_device_dialog_layout);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);

        // The choose-device template is filled with the TV label. Locale.ENGLISH fixes the
        // formatting rules, so they do not vary with the user's locale.
        String text = String.format(Locale.ENGLISH,
                BLMultiResourceFactory.text(R.string.common_choose_device),
                BLMultiResourceFactory.text(R.string.common_panel_tv));
        tvTitle.setText(text);

        RecyclerView lvDevice = (RecyclerView) dialog.findViewById(R.id.lv_device);
        lvDevice.setLayoutManager(new LinearLayoutManager(this));
        SwitchDeviceDialogAdapter switchDeviceDialogAdapter = new SwitchDeviceDialogAdapter(irDeviceInfos);
        lvDevice.setAdapter(switchDeviceDialogAdapter);
        switchDeviceDialogAdapter.setItemClickListener(new SwitchDeviceDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The chosen entry is looked up by the adapter position in the same list the
                // adapter was built from, and is passed on as the INTENT_DEVICE_INFO extra.
                IRDeviceInfo irDeviceInfo = irDeviceInfos.get(position);
                Intent intent = new Intent(TvBoxMainActivity.this,TvMainActivity.class);
                intent.putExtra("INTENT_DEVICE_INFO",irDeviceInfo);
                startActivity(intent);
                // Both the dialog and this activity are closed, so returning from the TV screen
                // does not land back on this remote.
                dialog.dismiss();
                finish();
            }
        });

        Button btnClose = (Button) dialog.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                dialog.dismiss();
            }
        });

        // Being cancelable lets the back key dismiss the dialog as well as the close button.
        dialog.setCancelable(true);
        dialog.show();
    }

}
