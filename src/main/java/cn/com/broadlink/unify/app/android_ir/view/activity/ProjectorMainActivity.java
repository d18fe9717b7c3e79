/*
 * Projector remote screen in which every control's String tag is the IR code it sends. onClick
 * routes each tag to sendIrCode, except "extend", which opens a bottom panel of the codes in
 * IrFunctionConstant.PROJECTOR_EXTENDS_FUNCTION. sendIrCode shows a toast and stops for codes that
 * existCode rejects, and setButtonBg uses the same check for each button's selected state. The
 * inherited mMode drives the rest. Mode 0 shows the device name with a dot that flashes red for
 * 500 ms per send, plus a more menu. Modes 1 and 2 show the intent title and a cancel button, and
 * after a send they reveal the positive/negative bar wired to addSuccess and addFail.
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
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.Arrays;
import java.util.List;

public class ProjectorMainActivity extends BaseIrDeviceActivity implements View.OnClickListener {

    @BLViewInject(id = R.id.btn_power)
    private Button    mBtnPower;
    @BLViewInject(id = R.id.btn_mute)
    private Button    mBtnMute;
    @BLViewInject(id = R.id.btn_left)
    private Button    mBtnLeft;
    @BLViewInject(id = R.id.btn_right)
    private Button    mBtnRight;
    @BLViewInject(id = R.id.btn_up)
    private Button    mBtnUp;
    @BLViewInject(id = R.id.btn_down)
    private Button    mBtnDown;
    @BLViewInject(id = R.id.btn_ok)
    private ImageView mBtnOk;
    @BLViewInject(id = R.id.btn_volume_down)
    private Button    mBtnVolumeDown;
    @BLViewInject(id = R.id.btn_volume_up)
    private Button    mBtnVolumeUp;
    @BLViewInject(id = R.id.btn_back)
    private Button    mBtnBack;
    @BLViewInject(id = R.id.btn_menu)
    private Button    mBtnMenu;
    @BLViewInject(id = R.id.btn_extend)
    private Button    mBtnExtend;
    @BLViewInject(id = R.id.btn_positive, textKey = R.string.common_ir_tree_hot_work_well)
    private Button    mBtnPositive;
    @BLViewInject(id = R.id.btn_negative, textKey = R.string.common_ir_tree_hot_not_work)
    private Button    mBtnNegative;

    @BLViewInject(id = R.id.ll_match_bottom)
    private LinearLayout    mLLMatch;

    @BLViewInject(id = R.id.ll_extend)
    private LinearLayout        mLLExtend;
    @BLViewInject(id = R.id.btn_grid_view)
    private RecyclerView        mExtendGridView;
    @BLViewInject(id = R.id.tv_title)
    private TextView            mExtendTitle;
    @BLViewInject(id = R.id.pop_btn_cacel)
    private RelativeLayout      mExtendCancel;
    @BLViewInject(id = R.id.v_top)
    private View            mExtendTop;
    /**
     * A new adapter is built each time the panel opens.
     */
    private ButtonExtendAdapter mBtnExtendAdapter;
    @BLViewInject(id = R.id.sv)
    private ScrollView          mSV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projector_main);
        initView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sets the black-dot title from mDeviceInfo each time the screen returns in mode 0.
        // Other modes keep the title set in initView.
        if(mMode == 0){
            setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
        }
    }

    private void initView() {
        setButtonBg();
        // Any mode other than 0, 1 or 2 gets no title setup here.
        switch (mMode){
            case 0:
                setBackBlackVisible();
                setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
                addMoreBtn(new String[]{BLMultiResourceFactory.text(R.string.common_ir_backup_remote),
                        BLMultiResourceFactory.text(R.string.common_ir_property)}, new OnSingleItemClickListener() {
                    @Override
                    public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                        // Positions follow the order of the two menu strings: 0 is backup, 1 is
                        // property.
                        switch (position){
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
            case 2:
                setTitle(getIntent().getStringExtra("INTENT_TITLE"));
                addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        // Mode 2 cancels straight through back() with no confirmation.
                        back();
                    }
                });
                break;
            case 1:
                setTitle(getIntent().getStringExtra("INTENT_TITLE"));
                addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        // Mode 1 asks for confirmation first. The continue button only dismisses
                        // the dialog, while the exit button opens IrDeviceTypeSelectActivity and
                        // finishes this screen.
                        BLAlertDialog.Builder(ProjectorMainActivity.this).setMessage(BLMultiResourceFactory.text(R.string.common_ir_exit_add_confirm))
                                .setCacelButton(BLMultiResourceFactory.text(R.string.common_ir_continue_add))
                                .setConfimButton(BLMultiResourceFactory.text(R.string.common_ir_exit_add),
                                        new BLAlertDialog.OnBLDialogBtnListener() {
                                            @Override
                                            public void onClick(Button button) {
                                                Intent intent = new Intent(ProjectorMainActivity.this, IrDeviceTypeSelectActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }).show();
                    }
                });
                break;
        }
    }

    private void setButtonBg() {
        for(View view : getAllChildViews(mContentLayout)){
            // Only Buttons and the OK image that carry a String tag are considered. The instanceof
            // test already rejects a null tag.
            if((view instanceof Button || view == mBtnOk) && view.getTag() != null && view.getTag() instanceof String ){
                String code = (String) view.getTag();
                // "extend" opens the panel rather than naming a code, so it keeps its default
                // state.
                if(code.equals("extend")){
                    continue;
                }
                // Selected means existCode accepted the tag's code.
                view.setSelected(existCode(code));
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
        mBtnBack.setOnClickListener(this);
        mBtnMenu.setOnClickListener(this);
        mBtnExtend.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        if(v.getTag() != null){
            // A non-null tag is taken to be a String code, and views without a tag do nothing.
            String code = (String) v.getTag();
            if(code.equals("extend")){
                showExtendLayout();
            }else {
                sendIrCode(code);
            }
        }

    }

    private void showExtendLayout(){
        // The panel's code list is fixed by the constant, and mCodeList is handed to the adapter
        // alongside it. Taps on panel items go through the same sendIrCode check.
        List<String> list = Arrays.asList(IrFunctionConstant.PROJECTOR_EXTENDS_FUNCTION);
        String title = BLMultiResourceFactory.text(R.string.common_function_extend_button);
        mBtnExtendAdapter = new ButtonExtendAdapter(list, mCodeList);
        mBtnExtendAdapter.setItemClickListener(new ButtonExtendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String code) {
                sendIrCode(code);
            }
        });
        // If the match bar is already up, the panel is raised so it sits above the bar.
        if(mLLMatch.getVisibility() == View.VISIBLE){
            moveUpExtendLayout();
        }
        mLLExtend.setVisibility(View.VISIBLE);
        mExtendTitle.setText(title);
        // The panel shows three buttons per row.
        mExtendGridView.setLayoutManager(new GridLayoutManager(this, 3));
        mExtendGridView.setAdapter(mBtnExtendAdapter);
        // The cancel button and the top area both only hide the panel. Their listeners are
        // reassigned on every open.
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

    private void moveUpExtendLayout(){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLLExtend.getLayoutParams();
        // Raises the panel 101 dp, the same height sendIrCode pads the scroll view by. No code
        // here resets this margin, so once raised the panel stays raised.
        layoutParams.setMargins(0, 0, 0, dp2px(101.0F));
        mLLExtend.requestLayout();
    }

    @Override
    public void sendIrCode(String code) {
        // Unsupported codes show a toast and never reach the inherited send.
        if(!existCode(code)){
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_notice_ir_not_support));
            return;
        }

        super.sendIrCode(code);
        // In modes 1 and 2 a send reveals the match bar, raises an open panel, and pads the scroll
        // view by 101 dp so the lowest buttons can scroll clear of the bar. The return skips the
        // dot flash.
        if(mMode == 1 || mMode == 2){
            mLLMatch.setVisibility(View.VISIBLE);
            if(mLLExtend.getVisibility() == View.VISIBLE){
                moveUpExtendLayout();
            }
            mSV.setPadding(0, 0, 0, BLConvertUtils.dip2px(this, 101.0F));
            return;
        }

        // Every mode other than 1 and 2 turns the dot red, then back to black 500 ms later. The
        // Handler is built on the main thread here, so the reset also runs on it.
        setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_red), mDeviceInfo.getName(), null);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
            }
        }, 500);
    }

    @Override
    public void onBackPressed() {
        // The system back runs only in mode 0 with the panel hidden. Otherwise back just hides the
        // panel, so in modes 1 and 2 the back key never leaves through this path.
        if(mMode == 0 && mLLExtend.getVisibility() != View.VISIBLE){
            super.onBackPressed();
        }
        mLLExtend.setVisibility(View.GONE);
    }




}
