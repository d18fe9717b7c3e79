/*
 * Remote-control screen for a DVD player or an amplifier: each key's String tag is the code it
 * sends, while the tags "num" and "extend" open a bottom panel of extra keys instead. onCreate
 * sets the layout, then initView marks keys whose codes exist, shows or hides eject by mType and
 * builds the title bar for mMode, and setListener wires the keys. Every send passes through the
 * overridden sendIrCode, which refuses codes that existCode rejects. In modes 1 and 2 a send
 * reveals the match bar with its work/not-work buttons; otherwise the title dot flashes red. The
 * extend panel and match bar share the bottom edge, so the panel is lifted 101 dp whenever both
 * show.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.android_ir.constants.IrFunctionConstant;
import cn.com.broadlink.unify.app.android_ir.view.adapter.ButtonExtendAdapter;
import cn.com.broadlink.unify.app.android_ir.view.adapter.ButtonNumListApdater;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.Arrays;
import java.util.List;

/**
 * Implements View.OnClickListener so all plain keys share one onClick, which reads the code from
 * the clicked view's tag; mMode, mType, mCodeList and mDeviceInfo come from the base class.
 */
public class DvDOrAmplifierActivity extends BaseIrDeviceActivity implements View.OnClickListener {

    @BLViewInject(id = R.id.sv)
    private ScrollView mSV;

    @BLViewInject(id = R.id.btn_num)
    private Button mBtnNum;

    @BLViewInject(id = R.id.btn_extend)
    private Button mBtnExtend;

    @BLViewInject(id = R.id.btn_negative, textKey = R.string.common_ir_tree_hot_not_work)
    private Button mBtnNegative;

    @BLViewInject(id = R.id.btn_positive, textKey = R.string.common_ir_tree_hot_work_well)
    private Button mBtnPositive;

    @BLViewInject(id = R.id.btn_power)
    private Button mBtnPower;

    @BLViewInject(id = R.id.btn_eject)
    private Button mBtnEject;

    @BLViewInject(id = R.id.btn_volume_up)
    private Button mBtnVolumeUp;

    @BLViewInject(id = R.id.btn_menu)
    private Button mBtnMenu;

    @BLViewInject(id = R.id.btn_mute)
    private Button mBtnMute;

    @BLViewInject(id = R.id.btn_volume_down)
    private Button mBtnVolumeDown;

    @BLViewInject(id = R.id.btn_fast_backward)
    private Button mBtnFastBackWard;

    @BLViewInject(id = R.id.btn_play)
    private Button mBtnPlay;

    @BLViewInject(id = R.id.btn_pause)
    private Button mBtnPause;

    @BLViewInject(id = R.id.btn_fast_forward)
    private Button mBtnFastForward;

    @BLViewInject(id = R.id.btn_up)
    private Button mBtnUp;

    @BLViewInject(id = R.id.btn_left)
    private Button mBtnLeft;

    /**
     * The OK key is an ImageView rather than a Button, so setButtonBg matches it by identity
     * instead of by type.
     */
    @BLViewInject(id = R.id.btn_ok)
    private ImageView mBtnOk;

    @BLViewInject(id = R.id.btn_right)
    private Button mBtnRight;

    @BLViewInject(id = R.id.btn_down)
    private Button mBtnDown;

    @BLViewInject(id = R.id.ll_match_bottom)
    private LinearLayout mLLMatch;

    @BLViewInject(id = R.id.ll_extend)
    private LinearLayout mLLExtend;

    @BLViewInject(id = R.id.tv_title)
    private TextView mExtendTitle;

    @BLViewInject(id = R.id.btn_grid_view)
    private RecyclerView mExtendGridView;
    @BLViewInject(id = R.id.pop_btn_cacel)
    private RelativeLayout mExtendCancel;

    @BLViewInject(id = R.id.v_top)
    private View mExtendTop;

    /**
     * Rebuilt each time the number panel opens, from IrFunctionConstant.NUM_FUNCTION and the
     * current mCodeList.
     */
    private ButtonNumListApdater mBtnNumAdapter;

    /**
     * Rebuilt each time the extend panel opens, with the key list chosen by mType.
     */
    private ButtonExtendAdapter mBtnExtendAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dvd_or_amplifier);
        initView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume in panel mode, so the title shows the device name with the
        // black dot again.
        if (mMode == 0) {
            setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
        }
    }

    private void initView() {

        // Runs after setContentView, because it walks the inflated views in mContentLayout.
        setButtonBg();

        // 15: DVD, 14: amplifier
        switch (mType) {
            // Any mType other than 14 or 15 leaves the eject key as the layout defines it.
            case 15:
                mBtnEject.setVisibility(View.VISIBLE);
                break;
            case 14:
                mBtnEject.setVisibility(View.INVISIBLE);
                break;
        }

        // 0: panel, 1: adding, 2: checking
        switch (mMode) {
            case 0:
                setBackBlackVisible();
                setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
                // The menu position indexes this array, so position 0 is backup and 1 is
                // properties; reordering the strings requires reordering the cases below.
                addMoreBtn(new String[]{BLMultiResourceFactory.text(R.string.common_ir_backup_remote), BLMultiResourceFactory.text(R.string.common_ir_property)},
                        new OnSingleItemClickListener() {
                            @Override
                            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0:
                                        toBackUpActivity();
                                        break;
                                    case 1:
                                        toAttrActivity();
                                        break;
                                }
                            }
                        });
                break;
            case 1:
                // Reads the title from the "INTENT_TITLE" extra, which is null if the caller did
                // not set it.
                String title = getIntent().getStringExtra("INTENT_TITLE");
                setTitle(title);
                addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {

                    @Override
                    public void doOnClick(View v) {
                        BLAlertDialog.Builder(DvDOrAmplifierActivity.this)
                                .setMessage(BLMultiResourceFactory.text(R.string.common_ir_exit_add_confirm))
                                .setCacelButton(BLMultiResourceFactory.text(R.string.common_ir_continue_add))
                                .setConfimButton(BLMultiResourceFactory.text(R.string.common_ir_exit_add), new BLAlertDialog.OnBLDialogBtnListener() {
                                    @Override
                                    public void onClick(Button button) {

                                        // Confirming the exit opens device-type selection and
                                        // finishes this screen, so the half-added device is not
                                        // returned to.
                                        Intent intent = new Intent(DvDOrAmplifierActivity.this, IrDeviceTypeSelectActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                })
                                .show();
                    }
                });
                break;
            case 2:
                String title2 = getIntent().getStringExtra("INTENT_TITLE");
                setTitle(title2);
                addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {

                    @Override
                    public void doOnClick(View v) {
                        // In checking mode, cancel calls back() directly, with no confirmation
                        // dialog.
                        back();
                    }
                });
                break;
        }
    }

    private void setButtonBg() {
        List<View> views = getAllChildViews(mContentLayout);
        for (View view : views) {
            // Only String tags count. The "num" and "extend" keys open panels rather than send
            // codes, so their selected state is left alone.
            if ((view instanceof Button || view == mBtnOk) && (view.getTag() != null) && (view.getTag() instanceof String)) {
                String activeCode = (String) view.getTag();
                if (activeCode.equals("num") || activeCode.equals("extend")) {
                    continue;
                }
                // A key is shown selected exactly when existCode accepts its tag, which marks the
                // keys the current code set supports.
                view.setSelected(existCode(activeCode));
            }
        }
    }

    private void setListener() {

        mBtnEject.setOnClickListener(this);
        mBtnPower.setOnClickListener(this);
        mBtnMute.setOnClickListener(this);
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
        mBtnUp.setOnClickListener(this);
        mBtnDown.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        mBtnVolumeDown.setOnClickListener(this);
        mBtnFastBackWard.setOnClickListener(this);
        mBtnPlay.setOnClickListener(this);
        mBtnPause.setOnClickListener(this);
        mBtnFastForward.setOnClickListener(this);
        mBtnVolumeUp.setOnClickListener(this);
        mBtnMenu.setOnClickListener(this);
        mBtnNum.setOnClickListener(this);
        mBtnExtend.setOnClickListener(this);
        // The positive and negative buttons sit in the match bar and report whether the last test
        // send worked, through addSuccess or addFail.
        mBtnPositive.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                addSuccess();
            }
        });
        mBtnNegative.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                addFail();
            }
        });
    }

    /**
     * Fills and shows the bottom panel. "num" gives the number keyboard; any other value gives the
     * extend keys for mType. A tap on any item goes through sendIrCode, so it gets the same
     * support check and match-bar handling as the main keys.
     */
    private void showExtendLayout(String activeCode) {

        String extendTitle;

        if (activeCode.equals("num")) {
            List<String> buttons = Arrays.asList(IrFunctionConstant.NUM_FUNCTION);
            extendTitle = BLMultiResourceFactory.text(R.string.common_function_number_keyborad);
            mBtnNumAdapter = new ButtonNumListApdater(buttons, mCodeList);
            mBtnNumAdapter.setItemClickListener(new ButtonNumListApdater.OnItemClickListener() {
                @Override
                public void onItemClick(String activeCode) {
                    sendIrCode(activeCode);
                }
            });
        } else {
            List<String> buttons;
            // An mType other than 14 or 15 falls back to the DVD extend list.
            switch (mType) {
                case 15:
                    buttons = Arrays.asList(IrFunctionConstant.DVD_EXTENDS_FUNCTION);
                    break;
                case 14:
                    buttons = Arrays.asList(IrFunctionConstant.AMPLIFIER_EXTENDS_FUNCTION);
                    break;
                default:
                    buttons = Arrays.asList(IrFunctionConstant.DVD_EXTENDS_FUNCTION);
            }
            extendTitle = BLMultiResourceFactory.text(R.string.common_function_extend_button);
            mBtnExtendAdapter = new ButtonExtendAdapter(buttons, mCodeList);
            mBtnExtendAdapter.setItemClickListener(new ButtonExtendAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String activeCode) {
                    sendIrCode(activeCode);
                }
            });
        }

        // If the match bar is already visible, the panel is lifted first so the two do not
        // overlap.
        if (mLLMatch.getVisibility() == View.VISIBLE) {
            moveUpExtendLayout();
        }
        mLLExtend.setVisibility(View.VISIBLE);
        mExtendTitle.setText(extendTitle);
        // Three columns, so, for example, nine keys fill three rows.
        mExtendGridView.setLayoutManager(new GridLayoutManager(this, 3));
        if (activeCode.equals("num")) {
            mExtendGridView.setAdapter(mBtnNumAdapter);
        } else {
            mExtendGridView.setAdapter(mBtnExtendAdapter);
        }

        // Both the cancel area and the top strip only hide the panel. Their listeners are set
        // again on every open, which replaces the previous ones.
        mExtendCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mLLExtend.setVisibility(View.GONE);
            }
        });

        mExtendTop.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mLLExtend.setVisibility(View.GONE);
            }
        });
    }

    private void moveUpExtendLayout() {
        // Assumes mLLExtend sits in a FrameLayout, since the cast fails otherwise. It sets a 101
        // dp bottom margin, the same height the scroll view is padded by in sendIrCode.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLLExtend.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, dp2px(101));
        mLLExtend.requestLayout();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only in panel mode with the extend panel hidden. For example, in
        // mode 0 with the panel open it just hides the panel, and in modes 1 and 2 back never
        // finishes through this method.
        if (mMode == 0 && mLLExtend.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
        mLLExtend.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Views without a tag do nothing. A tag that is not a String would throw here.
        if (v.getTag() != null) {
            String activeCode = (String) v.getTag();
            if ("num".equals(activeCode) || "extend".equals(activeCode)) {
                showExtendLayout(activeCode);
            } else {
                sendIrCode(activeCode);
            }
        }
    }

    @Override
    public void sendIrCode(String activeCode) {
        // An unsupported code only shows a toast: nothing is sent, and neither the match bar nor
        // the title dot changes.
        if (!existCode(activeCode)) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_notice_ir_not_support));
            return;
        }
        super.sendIrCode(activeCode);
        // While adding or checking, each successful send asks the user to confirm the result, so
        // the match bar appears and stays.
        if (mMode == 1 || mMode == 2) {
            mLLMatch.setVisibility(View.VISIBLE);
            if (mLLExtend.getVisibility() == View.VISIBLE) {
                moveUpExtendLayout();
            }
            // Pads the scroll view's bottom by 101 dp so the last rows of keys can scroll clear of
            // the match bar.
            mSV.setPadding(0, 0, 0, BLConvertUtils.dip2px(this, 101));
        } else {
            setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_red), mDeviceInfo.getName(), null);
            // The dot turns red at once and returns to black after 500 ms, giving a brief send
            // indicator.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
                }
            }, 500);
        }
    }
}
