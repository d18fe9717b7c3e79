/*
 * Drives a TV remote-control screen. Each remote button carries its IR code as a String tag. A
 * click either sends that code through the base activity or opens a bottom panel of number or
 * extended keys. Behaviour depends on mMode: in mode 0 each send flashes the title dot red for
 * half a second, and the toolbar entries are rebuilt on every resume. In modes 1 and 2 a send
 * reveals a bottom bar whose two buttons call addSuccess and addFail. The key panel and that bar
 * share the bottom edge, so whichever appears second lifts the panel by 101 dp.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.com.broadlink.unify.app.android_ir.view.adapter.SwitchDeviceDialogAdapter;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the single click listener for every tagged remote button registered in setListener,
 * routing by the view's tag.
 */
public class TvMainActivity extends BaseIrDeviceActivity implements View.OnClickListener {

    @BLViewInject(id = R.id.btn_left)
    private Button   mBtnLeft;
    @BLViewInject(id = R.id.btn_right)
    private Button   mBtnRight;
    @BLViewInject(id = R.id.btn_up)
    private Button   mBtnUp;
    @BLViewInject(id = R.id.btn_down)
    private Button   mBtnDown;
    @BLViewInject(id = R.id.btn_num)
    private Button   mBtnNum;
    @BLViewInject(id = R.id.btn_extend)
    private Button   mBtnExtend;
    @BLViewInject(id = R.id.btn_back)
    private Button   mBtnBack;
    @BLViewInject(id = R.id.btn_home)
    private Button   mBtnHome;
    @BLViewInject(id = R.id.btn_menu)
    private Button   mBtnMenu;
    @BLViewInject(id = R.id.btn_power)
    private Button   mBtnPower;
    @BLViewInject(id = R.id.btn_tv_av)
    private Button   mBtnTvAv;
    @BLViewInject(id = R.id.btn_mute)
    private Button   mBtnMute;
    /**
     * The OK key is an ImageView, not a Button, which is why setButtonBg has to match it by
     * identity.
     */
    @BLViewInject(id = R.id.btn_ok)
    private ImageView mBtnOk;
    @BLViewInject(id = R.id.btn_volume_down)
    private Button   mBtnVolumeDown;
    @BLViewInject(id = R.id.btn_volume_up)
    private Button   mBtnVolumeUp;
    @BLViewInject(id = R.id.btn_channel_list)
    private ImageView mBtnChannelList;
    /**
     * Bar holding the two feedback buttons below; it stays hidden until a code is sent in mode 1
     * or 2.
     */
    @BLViewInject(id = R.id.ll_match_bottom)
    private LinearLayout mLLMatch;
    /**
     * Bottom panel that hosts either the number grid or the extended-key grid, chosen by
     * showExtendLayout.
     */
    @BLViewInject(id = R.id.ll_extend)
    private LinearLayout mLLExtend;
    @BLViewInject(id = R.id.btn_negative, textKey = R.string.common_ir_tree_hot_not_work)
    private Button       mBtnNegative;
    @BLViewInject(id = R.id.btn_positive, textKey = R.string.common_ir_tree_hot_work_well)
    private Button       mBtnPositive;
    @BLViewInject(id = R.id.tv_title)
    private TextView     mExtendTitle;
    @BLViewInject(id = R.id.btn_grid_view)
    private RecyclerView mExtendGridView;
    @BLViewInject(id = R.id.pop_btn_cacel)
    private RelativeLayout mExtendCancel;
    @BLViewInject(id = R.id.v_top)
    private View         mExtendTop;
    @BLViewInject(id = R.id.sv)
    private ScrollView mSV;

    /**
     * Both adapters are rebuilt each time the panel opens, so they hold no state between openings.
     */
    private ButtonExtendAdapter    mBtnExtendAdapter;
    private ButtonNumListApdater    mBtnNumAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_main);

        // The button backgrounds and title are prepared before any listener is attached, so no
        // click can arrive on a half-configured screen.
        initView();
        setListener();
    }

    private void initView() {
        // Marks every supported key as selected before the mode-specific title setup.
        setButtonBg();

        // Only modes 0, 1 and 2 get title or toolbar setup here; any other value leaves the title
        // untouched.
        switch (mMode) {

            case 0:
                setBackBlackVisible();
                setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
                break;
            case 1:
                setTitle(getIntent().getStringExtra("INTENT_TITLE"));
                addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        // The dialog's cancel button keeps the user on this screen. Confirming
                        // opens the device type selection and finishes this activity, abandoning
                        // the current add.
                        BLAlertDialog.Builder(TvMainActivity.this).setMessage(BLMultiResourceFactory.text(R.string.common_ir_exit_add_confirm)).setCacelButton(BLMultiResourceFactory.text(R.string.common_ir_continue_add))
                                .setConfimButton(BLMultiResourceFactory.text(R.string.common_ir_exit_add), new BLAlertDialog.OnBLDialogBtnListener() {
                                    @Override
                                    public void onClick(Button button) {
                                        Intent intent = new Intent(TvMainActivity.this, IrDeviceTypeSelectActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }).show();
                    }
                });
                // The channel list entry is hidden in both mode 1 and mode 2; only mode 0 keeps it
                // visible.
                mBtnChannelList.setVisibility(View.GONE);
                break;
            case 2:
                setTitle(getIntent().getStringExtra("INTENT_TITLE"));
                mBtnChannelList.setVisibility(View.GONE);
                addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        back();
                    }
                });
                break;

        }
    }

    /**
     * Gives the key panel a 101 dp bottom margin, the same height sendIrCode pads under the scroll
     * view, so the panel sits above the feedback bar instead of covering it. The cast requires the
     * panel's parent to be a FrameLayout.
     */
    private void moveUpExtendLayout() {
        ((FrameLayout.LayoutParams) mLLExtend.getLayoutParams()).setMargins(0, 0, 0, dp2px(101));
        mLLExtend.requestLayout();
    }

    /**
     * Walks every descendant of the content layout and marks a key selected only when existCode
     * accepts its tag. Supported keys therefore look different from unsupported ones.
     */
    private void setButtonBg() {
        List<View> viewList = getAllChildViews(mContentLayout);
        for (View view : viewList) {
            // Views without a String tag, and non-Button views other than the OK image, are
            // skipped entirely.
            if ((view instanceof Button || view == mBtnOk) && view.getTag() != null && view.getTag() instanceof String) {
                String code = (String) view.getTag();
                // The "num" and "extend" tags open panels instead of naming codes, so they are
                // never checked against existCode.
                if (!code.equals("num") && !code.equals("extend")) {
                    view.setSelected(existCode(code));
                }
            }
        }
    }

    private void setListener() {
        mBtnTvAv.setOnClickListener(this);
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
        mBtnNum.setOnClickListener(this);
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
        mBtnChannelList.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toChannelListActivity();
            }
        });
    }

    /**
     * Filters out codes this remote does not have, then sends the code through the base class and
     * gives mode-specific feedback. It is also the path used by both panel grids.
     */
    @Override
    public void sendIrCode(String code) {
        // 判断遥控器是否存在该按钮
        if (!existCode(code)) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_notice_ir_not_support));
            // Returning here means an unsupported key produces only the toast: no send and no
            // title flash or feedback bar.
            return;
        }

        super.sendIrCode(code);
        // Although default is listed first, Java still matches case 1 and case 2 first, so the red
        // flash applies only to other modes such as 0.
        switch (mMode) {
            default:
                setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_red), mDeviceInfo.getName(), null);
                // The Handler is created on the main thread, so the runnable restores the black
                // dot on the UI thread 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
                    }
                }, 500);
                break;
            case 1:
            case 2:
                mLLMatch.setVisibility(View.VISIBLE);
                // If the key panel is already open when the feedback bar appears, the panel is
                // lifted so both stay visible.
                if (mLLExtend.getVisibility() == View.VISIBLE) {
                    moveUpExtendLayout();
                }
                // The bottom padding keeps the remote's last rows scrollable above the 101 dp
                // feedback bar.
                mSV.setPadding(0, 0, 0, BLConvertUtils.dip2px(this, 101));
                break;

        }
    }

    /**
     * Opens the bottom panel for tag "num" (number keyboard) or any other tag (extended keys). It
     * builds a fresh adapter over the matching constant list and the current mCodeList, and wires
     * each grid item back into sendIrCode.
     */
    private void showExtendLayout(String tag) {
        String title = "";
        if (tag.equals("num")) {
            title = BLMultiResourceFactory.text(R.string.common_function_number_keyborad);
            List<String> btns = Arrays.asList(IrFunctionConstant.NUM_FUNCTION);
            mBtnNumAdapter = new ButtonNumListApdater(btns, mCodeList);
            mBtnNumAdapter.setItemClickListener(new ButtonNumListApdater.OnItemClickListener() {
                @Override
                public void onItemClick(String code) {
                    sendIrCode(code);
                }
            });
        } else {
            title = BLMultiResourceFactory.text(R.string.common_function_extend_button);
            List<String> btns = Arrays.asList(IrFunctionConstant.TV_EXTENDS_FUNCTION);
            mBtnExtendAdapter = new ButtonExtendAdapter(btns, mCodeList);
            mBtnExtendAdapter.setItemClickListener(new ButtonExtendAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String code) {
                    sendIrCode(code);
                }
            });
        }

        // Mirrors sendIrCode: if the feedback bar is already up, the panel is lifted before it is
        // shown.
        if (mLLMatch.getVisibility() == View.VISIBLE) {
            moveUpExtendLayout();
        }
        mLLExtend.setVisibility(View.VISIBLE);
        mExtendTitle.setText(title);
        // Three columns; a fresh layout manager is set on every opening.
        mExtendGridView.setLayoutManager(new GridLayoutManager(this, 3));
        if (tag.equals("num")) {
            mExtendGridView.setAdapter(mBtnNumAdapter);
        } else {
            mExtendGridView.setAdapter(mBtnExtendAdapter);
        }

        // Tapping the area above the panel or its cancel button only hides the panel; the chosen
        // adapter stays attached until the next opening.
        mExtendTop.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mLLExtend.setVisibility(View.GONE);
            }
        });
        mExtendCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mLLExtend.setVisibility(View.GONE);
            }
        });
    }

    /**
     * In mode 0, rebuilds the right-hand toolbar on every resume; other modes add nothing here.
     */
    @Override
    public void onResume() {
        super.onResume();

        switch (mMode) {
            case 0:

                // Clearing first stops the set-top-box and more buttons from stacking up each time
                // the activity resumes.
                removeRightAllViews();
                final DBIRCodeHelper helper = new DBIRCodeHelper();
                // Type 2 is the same value UserBrandSearchActivity routes to StbMainActivity. The
                // list is captured once per resume, so the click handler below uses that snapshot.
                final List<IRDeviceInfo> stbList = helper.queryIrDeviceList(2);
                if (stbList != null && stbList.size() > 0) {
                    addRightBtn(getResources().getDrawable(R.mipmap.icon_nav_box), new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            // With exactly one device it jumps straight to that remote and
                            // finishes this one. With two or more it asks the user to pick. With
                            // none, the button is never added.
                            if (stbList.size() == 1) {
                                IRDeviceInfo ir = stbList.get(0);
                                Intent intent = new Intent(TvMainActivity.this, StbMainActivity.class);
                                intent.putExtra("INTENT_DEVICE_INFO", ir);
                                startActivity(intent);
                                finish();
                            } else {
                                showSelectStbDialog(stbList);
                            }
                        }
                    });
                }

                // Menu positions 0 to 3 map to the four labels in array order: backup, channel
                // management, carrier info, properties.
                addMoreBtn(new String[]{
                        BLMultiResourceFactory.text(R.string.common_ir_backup_remote),
                        BLMultiResourceFactory.text(R.string.common_ir_channel_management),
                        BLMultiResourceFactory.text(R.string.common_general_carrier_inform),
                        BLMultiResourceFactory.text(R.string.common_ir_property)
                }, new OnSingleItemClickListener() {
                    @Override
                    public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                toBackUpActivity();
                                break;
                            case 1:
                                toManageChannelActivity();
                                break;
                            case 2:
                                toProviderInfoActivity();
                                break;
                            case 3:
                                toAttrActivity();
                                break;
                        }
                    }
                });
                // Resets the title dot to black, so a red dot left over from a send does not
                // persist after resuming.
                setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
                break;

        }
    }

    /**
     * Shows a list of the given devices. Picking one opens its remote with the device as
     * INTENT_DEVICE_INFO, then dismisses the dialog and finishes this activity. The close button
     * or a back press only dismisses it.
     */
    private void showSelectStbDialog(final List<IRDeviceInfo> irDeviceInfos) {
        final Dialog dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(R.layout.switch_device_dialog_layout);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        // The localized "choose device" text is a format string filled with the localized
        // set-top-box label; Locale.ENGLISH keeps the formatting locale fixed.
        tvTitle.setText(String.format(Locale.ENGLISH, BLMultiResourceFactory.text(R.string.common_choose_device), BLMultiResourceFactory.text(R.string.common_panel_set_top_box)));
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.lv_device);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final SwitchDeviceDialogAdapter adapter = new SwitchDeviceDialogAdapter(irDeviceInfos);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new SwitchDeviceDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                IRDeviceInfo ir = irDeviceInfos.get(position);
                Intent intent = new Intent(TvMainActivity.this, StbMainActivity.class);
                intent.putExtra("INTENT_DEVICE_INFO", ir);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });

        Button cancelBtn = (Button) dialog.findViewById(R.id.btn_close);
        cancelBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Views registered here must carry String tags, since the tag is cast without a type check.
     * Untagged views are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            String tag = (String)v.getTag();
            if("num".equals(tag) || "extend".equals(tag)){
                showExtendLayout(tag);
            }else{
                sendIrCode((String)v.getTag());
            }
        }
    }

    /**
     * Only in mode 0 with the panel closed does back behave normally. In every other case back
     * just hides the panel, so modes 1 and 2 are left through their cancel buttons instead.
     */
    @Override
    public void onBackPressed() {
        if (mMode == 0 && mLLExtend.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
        mLLExtend.setVisibility(View.GONE);
    }



}
