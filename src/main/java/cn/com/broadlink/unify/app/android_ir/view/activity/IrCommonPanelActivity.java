/*
 * Shows a remote-control panel for a lamp or fan IR device: seven fixed buttons, plus an extend
 * grid for any remaining functions. onCreate picks the function list from mType. It binds each of
 * the first seven functions to a button by storing the function name as that button's tag, and
 * copies the rest into mExtendFunctions. Clicks then go through onClick, either to sendIrCode or
 * to the extend panel. mMode sets the title bar and what follows a sent code: mode 0 flashes a red
 * indicator, while modes 1 and 2 reveal a bottom bar whose buttons call addSuccess or addFail.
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
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.android_ir.constants.IrFunctionConstant;
import cn.com.broadlink.unify.app.android_ir.view.adapter.ButtonExtendAdapter;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IrCommonPanelActivity extends BaseIrDeviceActivity implements View.OnClickListener {

    @BLViewInject(id = R.id.img_panel)
    private ImageView      mImgPanel;      //遥控板
    @BLViewInject(id = R.id.btn_one_layout)
    private RelativeLayout mBtnOneLayout;
    @BLViewInject(id = R.id.btn_one_text)
    private TextView       mBtnOneText;
    @BLViewInject(id = R.id.btn_one)
    private Button         mBtnOne;
    @BLViewInject(id = R.id.btn_two_layout)
    private RelativeLayout mBtnTwoLayout;
    @BLViewInject(id = R.id.btn_two_text)
    private TextView       mBtnTwoText;
    @BLViewInject(id = R.id.btn_two)
    private Button         mBtnTwo;
    @BLViewInject(id = R.id.btn_three_layout)
    private RelativeLayout mBtnThreeLayout;
    @BLViewInject(id = R.id.btn_three_text)
    private TextView       mBtnThreeText;
    @BLViewInject(id = R.id.btn_three)
    private Button         mBtnThree;
    @BLViewInject(id = R.id.btn_four_layout)
    private RelativeLayout mBtnFourLayout;
    @BLViewInject(id = R.id.btn_four_txt)
    private TextView       mBtnFourTxt;
    @BLViewInject(id = R.id.btn_four)
    private Button         mBtnFour;
    @BLViewInject(id = R.id.btn_five_layout)
    private RelativeLayout mBtnFiveLayout;
    @BLViewInject(id = R.id.btn_five_txt)
    private TextView       mBtnFiveTxt;
    @BLViewInject(id = R.id.btn_five)
    private Button         mBtnFive;
    @BLViewInject(id = R.id.btn_six_layout)
    private RelativeLayout mBtnSixLayout;
    @BLViewInject(id = R.id.btn_six_text)
    private TextView       mBtnSixText;
    @BLViewInject(id = R.id.btn_six)
    private Button         mBtnSix;
    @BLViewInject(id = R.id.btn_seven_layout)
    private RelativeLayout mBtnSevenLayout;
    @BLViewInject(id = R.id.btn_seven_txt)
    private TextView       mBtnSevenTxt;
    @BLViewInject(id = R.id.btn_seven)
    private Button         mBtnSeven;
    @BLViewInject(id = R.id.btn_extend_layout)
    private RelativeLayout mBtnExtendLayout;
    @BLViewInject(id = R.id.btn_extend_txt, textKey = R.string.common_function_extend_button)
    private TextView       mBtnExtendTxt;
    @BLViewInject(id = R.id.btn_extend)
    private Button         mBtnExtend;    //拓展

    @BLViewInject(id = R.id.content)
    private LinearLayout  mLLContent;
    @BLViewInject(id = R.id.btn_first_line)
    private LinearLayout  mBtnFirstLine;
    @BLViewInject(id = R.id.btn_second_line)
    private LinearLayout  mBtnSecondLine;
    @BLViewInject(id = R.id.ll_match_bottom)
    private LinearLayout  mLLMatch;
    @BLViewInject(id = R.id.ll_extend)
    private LinearLayout  mLLExtend;
    @BLViewInject(id = R.id.tv_title)
    private TextView      mExtendTitle;
    @BLViewInject(id = R.id.v_top)
    private View          mExtendTop;
    @BLViewInject(id = R.id.btn_grid_view)
    private RecyclerView  mExtendGridView;
    @BLViewInject(id = R.id.pop_btn_cacel)
    private RelativeLayout mExtendCancel;

    @BLViewInject(id = R.id.btn_positive, textKey = R.string.common_ir_tree_hot_work_well)
    private Button mBtnPositive;
    @BLViewInject(id = R.id.btn_negative, textKey = R.string.common_ir_tree_hot_not_work)
    private Button mBtnNegative;

    /**
     * Function names in panel order; indexes 0 to 6 go to the fixed buttons and index 7 onward to
     * the extend grid.
     */
    private List<String>         mPanelFunctions;
    /**
     * Filled only by initButtons with panel functions from index 7 onward; an empty list means the
     * extend grid shows no items.
     */
    private List<String>         mExtendFunctions;
    /**
     * Rebuilt on every showExtendLayout call so the grid reflects the current mExtendFunctions and
     * mCodeList.
     */
    private ButtonExtendAdapter  mBtnExtendAdapter;

    public IrCommonPanelActivity() {
        // Placeholder until initData replaces it with a fixed-size list from Arrays.asList, which
        // is only read afterwards.
        mPanelFunctions = new ArrayList<String>();
        // Kept as an ArrayList because initButtons appends to it with add.
        mExtendFunctions = new ArrayList<String>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_common_panel);
        // initData must run before initView, because initView ends in initButtons, which reads
        // mPanelFunctions; listeners are attached last, once the button tags are set.
        initData();
        initView();
        setListener();
    }

    private void initData() {
        // Type 6 and any unknown type use the lamp function list; only type 9 selects the fan
        // list.
        switch (mType) {
            case 6:
                mPanelFunctions = Arrays.asList(IrFunctionConstant.LAMP_FUNCTIONS);
                break;
            case 9:
                mPanelFunctions = Arrays.asList(IrFunctionConstant.FAN_FUNCTIONS);
                break;
            default:
                mPanelFunctions = Arrays.asList(IrFunctionConstant.LAMP_FUNCTIONS);
                break;
        }
    }

    private void initView() {
        // Mode 0 gets a device-name title with a more menu, mode 1 asks for confirmation before
        // leaving, and mode 2 simply goes back; any other mode sets no title or left button.
        switch (mMode) {
            case 0:
                setTitle(null, getResources().getDrawable(R.mipmap.icon_nav_return), mDeviceInfo.getName(), null);
                addLeftBtn(getResources().getDrawable(R.mipmap.icon_nav_return), new OnSingleClickListener() {

                    @Override
                    public void doOnClick(View view) {
                        back();
                    }
                });
                // Menu positions follow the array order here: position 0 is the backup entry and
                // position 1 the property entry, so reordering the array requires changing the
                // switch below.
                addMoreBtn(new String[]{BLMultiResourceFactory.text(R.string.common_ir_backup_remote),
                        BLMultiResourceFactory.text(R.string.common_ir_property)}, new OnSingleItemClickListener() {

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
                setTitle(getIntent().getStringExtra("INTENT_TITLE"));
                addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {

                    @Override
                    public void doOnClick(View view) {
                        // Confirming exit restarts the flow at IrDeviceTypeSelectActivity and
                        // finishes this screen; the cancel button only closes the dialog.
                        BLAlertDialog.Builder(IrCommonPanelActivity.this).setMessage(BLMultiResourceFactory.text(R.string.common_ir_exit_add_confirm)).setCacelButton(BLMultiResourceFactory.text(R.string.common_ir_continue_add)).setConfimButton(BLMultiResourceFactory.text(R.string.common_ir_exit_add), new BLAlertDialog.OnBLDialogBtnListener() {

                            @Override
                            public void onClick(Button button) {
                                Intent intent = new Intent(IrCommonPanelActivity.this, IrDeviceTypeSelectActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }).show();
                    }
                });
                break;
            case 2:
                setTitle(getIntent().getStringExtra("INTENT_TITLE"));
                addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {

                    @Override
                    public void doOnClick(View view) {
                        back();
                    }
                });
        }
        mImgPanel.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Same type mapping as initData, so the picture always matches the function list chosen
        // there.
        switch (mType) {
            case 6:
                mImgPanel.setImageResource(R.mipmap.icon_device_lamp);
                break;
            case 9:
                mImgPanel.setImageResource(R.mipmap.icon_device_fan);
                break;
            default:
                mImgPanel.setImageResource(R.mipmap.icon_device_lamp);
                break;
        }
        // Buttons are bound after the panel image is set; this call also fills the extend list.
        initButtons();
    }

    /**
     * Requires mPanelFunctions to hold at least seven entries, since indexes 0 to 6 are read
     * directly and a shorter list throws IndexOutOfBoundsException. Each button gets a label
     * looked up from the function and mType, the function name as its tag (read back by onClick),
     * a background for that function, and a selected state from existCode.
     */
    private void initButtons(){
        String function = mPanelFunctions.get(0);
        // The label depends on mType as well as the function, so one function name can show a
        // different label on a lamp panel than on a fan panel.
        mBtnOneText.setText(BLMultiResourceFactory.text(IrFunctionConstant.getCommonPanelBtnName(function, mType)));
        mBtnOne.setTag(function);
        mBtnOne.setBackgroundResource(IrFunctionConstant.getCommonPanelDrawable(function));
        // The selected state shows whether existCode reports a code for this function; sendIrCode
        // runs the same check before sending.
        mBtnOne.setSelected(existCode(function));

        function = mPanelFunctions.get(1);
        mBtnTwoText.setText(BLMultiResourceFactory.text(IrFunctionConstant.getCommonPanelBtnName(function, mType)));
        mBtnTwo.setTag(function);
        mBtnTwo.setBackgroundResource(IrFunctionConstant.getCommonPanelDrawable(function));
        mBtnTwo.setSelected(existCode(function));


        function = mPanelFunctions.get(2);
        mBtnThreeText.setText(BLMultiResourceFactory.text(IrFunctionConstant.getCommonPanelBtnName(function, mType)));
        mBtnThree.setTag(function);
        mBtnThree.setBackgroundResource(IrFunctionConstant.getCommonPanelDrawable(function));
        mBtnThree.setSelected(existCode(function));


        function = mPanelFunctions.get(3);
        mBtnFourTxt.setText(BLMultiResourceFactory.text(IrFunctionConstant.getCommonPanelBtnName(function, mType)));
        mBtnFour.setTag(function);
        mBtnFour.setBackgroundResource(IrFunctionConstant.getCommonPanelDrawable(function));
        mBtnFour.setSelected(existCode(function));

        function = mPanelFunctions.get(4);
        mBtnFiveTxt.setText(BLMultiResourceFactory.text(IrFunctionConstant.getCommonPanelBtnName(function, mType)));
        mBtnFive.setTag(function);
        mBtnFive.setBackgroundResource(IrFunctionConstant.getCommonPanelDrawable(function));
        mBtnFive.setSelected(existCode(function));

        function = mPanelFunctions.get(5);
        mBtnSixText.setText(BLMultiResourceFactory.text(IrFunctionConstant.getCommonPanelBtnName(function, mType)));
        mBtnSix.setTag(function);
        mBtnSix.setBackgroundResource(IrFunctionConstant.getCommonPanelDrawable(function));
        mBtnSix.setSelected(existCode(function));

        function = mPanelFunctions.get(6);
        mBtnSevenTxt.setText(BLMultiResourceFactory.text(IrFunctionConstant.getCommonPanelBtnName(function, mType)));
        mBtnSeven.setTag(function);
        mBtnSeven.setBackgroundResource(IrFunctionConstant.getCommonPanelDrawable(function));
        mBtnSeven.setSelected(existCode(function));

        // With, for example, ten panel functions, indexes 7, 8 and 9 go to the extend grid; with
        // exactly seven, the loop body never runs.
        for (int i = 7; i < mPanelFunctions.size(); i++) {
            mExtendFunctions.add(mPanelFunctions.get(i));
        }
    }

    private void setListener() {
        mBtnOne.setOnClickListener(this);
        mBtnTwo.setOnClickListener(this);
        mBtnThree.setOnClickListener(this);
        mBtnFour.setOnClickListener(this);
        mBtnFive.setOnClickListener(this);
        mBtnSix.setOnClickListener(this);
        mBtnSeven.setOnClickListener(this);
        // All eight buttons share onClick, which tells them apart by tag, not by view id.
        mBtnExtend.setOnClickListener(this);

        // The positive and negative buttons sit in the mLLMatch bar, which sendIrCode reveals only
        // in modes 1 and 2.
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
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate, so in mode 0 this black point icon replaces the return
        // icon that initView put in the title; sendIrCode later toggles it between red and black.
        if (mMode == 0)
            setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
    }

    /**
     * 显示拓展的布局
     */
    private void showExtendLayout() {
        // Creates a fresh adapter each time the panel opens; item clicks go through this class's
        // sendIrCode, so unsupported functions get the same toast as the fixed buttons.
        String title = BLMultiResourceFactory.text(R.string.common_function_extend_button);

        mBtnExtendAdapter = new ButtonExtendAdapter(mExtendFunctions, mCodeList);
        mBtnExtendAdapter.setItemClickListener(new ButtonExtendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String function) {
                sendIrCode(function);
            }
        });

        // If the match bar is already showing, the panel is lifted above it; sendIrCode covers the
        // opposite order, where the panel opens first.
        if (mLLMatch.getVisibility() == View.VISIBLE) {
            moveUpExtendLayout();
        }
        mLLExtend.setVisibility(View.VISIBLE);
        mExtendTitle.setText(title);
        // Lays out extend functions in a grid three columns wide.
        mExtendGridView.setLayoutManager(new GridLayoutManager(this, 3));
        mExtendGridView.setAdapter(mBtnExtendAdapter);
        // Both the cancel row and the top area only hide the panel; the adapter and the lifted
        // margin stay as they are.
        mExtendCancel.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View view) {
                mLLExtend.setVisibility(View.GONE);
            }
        });

        mExtendTop.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View view) {
                mLLExtend.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only mode 0 with the extend panel hidden lets the system back action run. In modes 1 and
        // 2, back only hides the panel, so leaving goes through the title bar's left button.
        if (mMode == 0 && mLLExtend.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
        // Runs in every case, so a first back press with the panel open just closes it.
        mLLExtend.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Views with no tag are ignored. The tag is cast to String, so any button wired to this
        // listener must carry a String tag.
        if (v.getTag() != null) {
            String tag = (String) v.getTag();
            // The tag extend opens the grid; any other tag is treated as a function name and sent.
            if (tag.equals("extend")) {
                showExtendLayout();
            } else {
                sendIrCode(tag);
            }
        }
    }

    /**
     * 上移拓展的布局
     */
    private void moveUpExtendLayout() {
        // The cast requires mLLExtend's parent to be a FrameLayout; any other parent type throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLLExtend.getLayoutParams();
        // 101dp matches the bottom padding sendIrCode gives mLLContent, so the panel clears the
        // match bar. The margin is never reset, so the panel stays lifted until the activity is
        // recreated.
        layoutParams.setMargins(0, 0, 0, dp2px(101.0F));
        mLLExtend.requestLayout();
    }

    @Override
    public void sendIrCode(String function) {

        // Functions with no code show a not-supported toast and return early, so neither the base
        // send nor the mode feedback below runs.
        if (!existCode(function)) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_notice_ir_not_support));
            return;
        }

        super.sendIrCode(function);

        // After a successful send, modes 1 and 2 show the match bar so the user can report whether
        // the code worked; every other mode just flashes the title indicator.
        switch (mMode) {
            case 1:
            case 2:
                mLLMatch.setVisibility(View.VISIBLE);
                if (mLLExtend.getVisibility() == View.VISIBLE) {
                    moveUpExtendLayout();
                }
                // Pads the content by the same 101dp as the extend panel margin so the match bar
                // does not cover the last row of buttons.
                mLLContent.setPadding(0, 0, 0, BLConvertUtils.dip2px(this, 101.0F));
                break;
            default:
                setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_red), mDeviceInfo.getName(), null);

                // Switches the indicator back to black after 500 ms. Each send posts its own
                // callback, so rapid sends can leave several resets queued, and each one sets
                // black.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
                    }
                }, 500);
                break;
        }
    }
}
