/*
 * Runs a set-top-box remote screen. Keys tagged with IR function names send codes through the base
 * class, while three tags, num, extend and multi_media, instead open a bottom panel whose grid
 * lists further functions. The inherited mMode picks the setup: mode 0 gets a device-name title,
 * plus a TV shortcut and a more menu built in onResume. Modes 1 and 2 show a passed-in title and a
 * cancel button with exit confirmation, and hide the channel-list key. In learning modes each send
 * reveals the answer bar mLLMatch, and whichever of the bar or the panel becomes visible second
 * lifts the panel by a 101 dp bottom margin. Back first closes an open panel.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class StbMainActivity extends BaseIrDeviceActivity implements View.OnClickListener {
    @BLViewInject(id = R.id.btn_power)
    private Button                mBtnPower;
    @BLViewInject(id = R.id.btn_mute)
    private Button                mBtnMute;
    @BLViewInject(id = R.id.btn_volume_up)
    private Button                mBtnVolumeUp;
    @BLViewInject(id = R.id.btn_volume_down)
    private Button                mBtnVolumeDown;
    @BLViewInject(id = R.id.btn_left)
    private Button                mBtnLeft;
    @BLViewInject(id = R.id.btn_right)
    private Button                mBtnRight;
    @BLViewInject(id = R.id.btn_up)
    private Button                mBtnUp;
    @BLViewInject(id = R.id.btn_down)
    private Button                mBtnDown;
    @BLViewInject(id = R.id.btn_ok)
    private ImageView             mBtnOk;
    @BLViewInject(id = R.id.btn_channel_up)
    private Button                mBtnChannelUp;
    @BLViewInject(id = R.id.btn_channel_down)
    private Button                mBtnChannelDown;
    @BLViewInject(id = R.id.btn_multi_media)
    private Button                mBtnMultiMedia;
    @BLViewInject(id = R.id.btn_home)
    private Button                mBtnHome;
    @BLViewInject(id = R.id.btn_back)
    private Button                mBtnBack;
    @BLViewInject(id = R.id.btn_menu)
    private Button                mBtnMenu;
    @BLViewInject(id = R.id.btn_num)
    private Button                mBtnNum;
    @BLViewInject(id = R.id.btn_extend)
    private Button                mBtnExtend;
    @BLViewInject(id = R.id.btn_channel_list)
    private ImageView             mBtnChannelList;

    @BLViewInject(id = R.id.btn_positive, textKey = R.string.common_ir_tree_hot_work_well)
    private Button                mBtnPositive;
    @BLViewInject(id = R.id.btn_negative, textKey = R.string.common_ir_tree_hot_not_work)
    private Button                mBtnNegative;
    @BLViewInject(id = R.id.sv)
    private ScrollView            mSV;

    /**
     * Bottom panel opened by showExtendLayout. mExtendTitle is its title, mExtendGridView its
     * three-column grid, and mExtendTop and mExtendCancel both hide it when clicked.
     */
    @BLViewInject(id = R.id.ll_extend)
    private LinearLayout          mLLExtend;
    @BLViewInject(id = R.id.tv_title)
    private TextView              mExtendTitle;
    @BLViewInject(id = R.id.v_top)
    private View                  mExtendTop;
    @BLViewInject(id = R.id.btn_grid_view)
    private RecyclerView          mExtendGridView;
    @BLViewInject(id = R.id.pop_btn_cacel)
    private RelativeLayout        mExtendCancel;
    @BLViewInject(id = R.id.ll_match_bottom)
    private LinearLayout          mLLMatch;

    /**
     * Grid adapter shared by the num and multi_media panels, replaced each time one of them opens.
     */
    private ButtonNumListApdater  mBtnNumAdapter;

    /**
     * Grid adapter for the extend panel, rebuilt each time that panel opens.
     */
    private ButtonExtendAdapter   mBtnExtendAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stb_main);

        initView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (0 == mMode) {

            // Right-side views are cleared first because this block adds them again on every
            // resume; without it each return would stack another TV button.
            removeRightAllViews();

            // The device list is read fresh on each resume, so the shortcut appears or disappears
            // as the list changes. The list is final so the click listener can use it.
            final List<IRDeviceInfo> tvList = new DBIRCodeHelper().queryIrDeviceList(1);
            // 显示遥控器快捷按钮
            if (tvList != null && tvList.size() > 0) {
                addRightBtn(getResources().getDrawable(R.mipmap.icon_nav_tv), new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View view) {
                        // With a single device the TV screen opens directly and this screen
                        // finishes; with two or more, the user picks one in showSelectTvDialog.
                        if (tvList.size() == 1) {
                            IRDeviceInfo tvDevice = tvList.get(0);

                            Intent intent = new Intent(StbMainActivity.this, TvMainActivity.class);
                            intent.putExtra("INTENT_DEVICE_INFO", tvDevice);
                            startActivity(intent);
                            finish();
                        } else {
                            showSelectTvDialog(tvList);
                        }
                    }
                });
            }

            // 更多
            addMoreBtn(new String[] {
                    BLMultiResourceFactory.text(R.string.common_ir_backup_remote),
                    BLMultiResourceFactory.text(R.string.common_ir_channel_management),
                    BLMultiResourceFactory.text(R.string.common_general_carrier_inform),
                    BLMultiResourceFactory.text(R.string.common_ir_property)
            }, new OnSingleItemClickListener() {
                @Override
                public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions match the four labels above, in order: backup, channel management,
                    // carrier info, properties.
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
                        default:
                            break;
                    }
                }
            });

            // The title is rebuilt on every resume, so the dot is black again and the current
            // device name shows after returning from other screens.
            setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
        }
    }

    private void initView() {

        setButtonBg();

        // Mode 0 only sets the title here; its right-side buttons are built in onResume, which
        // runs after onCreate.
        switch (mMode) {
            // 普通模式
            case 0:
                setBackBlackVisible();
                setTitle(null, getResources().getDrawable(R.mipmap.icon_ir_point_black), mDeviceInfo.getName(), null);
                break;
            // 首次学习
            case 1:
                setTitle(getIntent().getStringExtra("INTENT_TITLE"));
                addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View view) {
                        // Confirming abandons the add flow: the device type selection screen opens
                        // and this one finishes. No listener is given for the continue button.
                        BLAlertDialog.Builder(StbMainActivity.this)
                                .setMessage(BLMultiResourceFactory.text(R.string.common_ir_exit_add_confirm))
                                .setCacelButton(BLMultiResourceFactory.text(R.string.common_ir_continue_add))
                                .setConfimButton(BLMultiResourceFactory.text(R.string.common_ir_exit_add),
                                        new BLAlertDialog.OnBLDialogBtnListener() {
                                            @Override
                                            public void onClick(Button button) {
                                                Intent intent = new Intent(StbMainActivity.this, IrDeviceTypeSelectActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }).show();
                    }
                });
                // The channel-list key is hidden while learning, so toChannelListActivity can be
                // reached only in mode 0.
                mBtnChannelList.setVisibility(View.GONE);
                break;
            // 二次学习
            case 2:
                setTitle(getIntent().getStringExtra("INTENT_TITLE"));
                addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View view) {
                        // Mode 2 shows the same exit confirmation as mode 1.
                        BLAlertDialog.Builder(StbMainActivity.this)
                                .setMessage(BLMultiResourceFactory.text(R.string.common_ir_exit_add_confirm))
                                .setCacelButton(BLMultiResourceFactory.text(R.string.common_ir_continue_add))
                                .setConfimButton(BLMultiResourceFactory.text(R.string.common_ir_exit_add),
                                        new BLAlertDialog.OnBLDialogBtnListener() {
                                            @Override
                                            public void onClick(Button button) {
                                                Intent intent = new Intent(StbMainActivity.this, IrDeviceTypeSelectActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }).show();
                    }
                });
                mBtnChannelList.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Lifts the panel by a 101 dp bottom margin, the same amount sendIrCode adds as scroll padding
     * for the answer bar. The cast requires mLLExtend to sit in a FrameLayout. Nothing in this
     * class resets the margin, so once lifted the panel stays lifted.
     */
    private void moveUpExtendLayout() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLLExtend.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, dp2px(101));
        // Changing the params object in place does not by itself trigger a new layout, so
        // requestLayout is needed for the margin to take effect.
        mLLExtend.requestLayout();
    }

    // 设置按钮选中 or 不选中
    private void setButtonBg() {

        for (View view : getAllChildViews(mContentLayout)) {

            if (view instanceof Button || view == mBtnOk) {

                View button = view;

                if (button.getTag() != null && button.getTag() instanceof String) {

                    String tag = (String) button.getTag();

                    // The three panel tags are skipped: they open the grid panel rather than send
                    // a code, so their selected state is not tied to existCode.
                    if (!tag.equals("num") && !tag.equals("extend") && !tag.equals("multi_media")) {
                        button.setSelected(existCode(tag));
                    }
                }
            }
        }
    }

    private void setListener() {

        mBtnPower.setOnClickListener(this);
        mBtnMute.setOnClickListener(this);
        mBtnVolumeUp.setOnClickListener(this);
        mBtnVolumeDown.setOnClickListener(this);
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
        mBtnUp.setOnClickListener(this);
        mBtnDown.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        mBtnChannelUp.setOnClickListener(this);
        mBtnChannelDown.setOnClickListener(this);
        mBtnHome.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mBtnMenu.setOnClickListener(this);
        mBtnMultiMedia.setOnClickListener(this);
        mBtnNum.setOnClickListener(this);
        mBtnExtend.setOnClickListener(this);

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

        // The channel-list key has its own listener and does not pass through onClick, so its tag,
        // if any, is never sent as a code.
        mBtnChannelList.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                toChannelListActivity();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In mode 0 an open panel is only hidden, and the base back handling runs when no panel is
        // open. In learning modes back only hides the panel.
        if (0 == mMode && mLLExtend.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
        mLLExtend.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        Object obj = view.getTag();

        if (obj != null) {
            String key = (String) obj;

            // These three tags open the grid panel instead of sending. Every other tag is sent,
            // and each tag is expected to be a String.
            if (key.equals("num") || key.equals("extend") || key.equals("multi_media")) {

                showExtendLayout(key);

            } else {
                sendIrCode(key);
            }
        }
    }

    @Override
    public void sendIrCode(String key) {

        // Grid entries from the panel also arrive here, so keys and grid entries alike are checked
        // with existCode before sending.
        if (!existCode(key)) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_notice_ir_not_support));
        } else {
            super.sendIrCode(key);

            switch ((mMode)) {
                // 首次学习
                case 1:
                case 2:
                    // Each send reveals the answer bar. If the panel is already open, it is lifted
                    // so it is not placed under the bar; showExtendLayout covers the opposite
                    // order.
                    mLLMatch.setVisibility(View.VISIBLE);

                    // 移动扩展按钮
                    if (mLLExtend.getVisibility() == View.VISIBLE) {
                        moveUpExtendLayout();
                    }

                    // 101 dp of bottom padding lets the keys scroll clear of the answer bar, and
                    // repeated sends leave the same padding.
                    mSV.setPadding(0, 0, 0, BLConvertUtils.dip2px(this, 101));

                    break;
                // 普通模式
                default:
                    // Mode 0 flashes the title dot red, and a handler on this thread sets it back
                    // to black after 500 ms. Each send posts its own reset.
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

    // 显示选择TV控制的dialog
    private void showSelectTvDialog(final List<IRDeviceInfo> irDeviceInfos) {
        // Builds a dialog listing the given devices; picking one opens the TV screen for that
        // device.
        final Dialog dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(R.layout.switch_device_dialog_layout);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        // Locale.ENGLISH fixes how the localized template is filled, whatever the device locale.
        // The template receives the TV label as its single argument.
        tvTitle.setText(String.format(Locale.ENGLISH,
                BLMultiResourceFactory.text(R.string.common_choose_device),
                BLMultiResourceFactory.text(R.string.common_panel_tv)));

        // recycle view
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.lv_device);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        SwitchDeviceDialogAdapter switchAdapter = new SwitchDeviceDialogAdapter(irDeviceInfos);
        recyclerView.setAdapter(switchAdapter);
        switchAdapter.setItemClickListener(new SwitchDeviceDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes irDeviceInfos, the same list handed to the adapter.
                IRDeviceInfo tvDevice = irDeviceInfos.get(position);

                Intent intent = new Intent(StbMainActivity.this, TvMainActivity.class);
                intent.putExtra("INTENT_DEVICE_INFO", tvDevice);
                startActivity(intent);
                // The dialog is dismissed before finish so its window does not stay attached to a
                // finishing activity.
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

        // Because the dialog is cancelable, back also closes it, besides the close button.
        dialog.setCancelable(true);
        dialog.show();
    }

    private void showExtendLayout(String type) {

        String title = "";
        if (type.equals("num")) {
            // Arrays.asList gives a fixed-size view, which is enough here because the num list is
            // never changed.
            final List<String> numList = Arrays.asList(IrFunctionConstant.NUM_FUNCTION);
            title = BLMultiResourceFactory.text(R.string.common_function_number_keyborad);

            // The adapter receives the key list and the inherited mCodeList. Each grid tap goes to
            // sendIrCode, which still checks existCode.
            mBtnNumAdapter = new ButtonNumListApdater(numList, mCodeList);
            mBtnNumAdapter.setItemClickListener(new ButtonNumListApdater.OnItemClickListener() {

                @Override
                public void onItemClick(String key) {
                    sendIrCode(key);
                }
            });

        } else if (type.equals("multi_media")) {
            final List<String> mediaList = Arrays.asList(IrFunctionConstant.MEDIA_FUNCTION);
            // The media list is copied because the Arrays.asList view is fixed-size and add would
            // throw. For items A0..A7, add(7) gives A0..A6, blank, A7, then add(6) gives A0..A5,
            // blank, A6, blank, A7. In the three-column grid this leaves A6 alone in the middle of
            // the third row. MEDIA_FUNCTION needs at least 7 entries, or add(7) throws.
            ArrayList<String> arrayList = new ArrayList<String>(mediaList);
            arrayList.add(7, "");
            arrayList.add(6, "");

            title = BLMultiResourceFactory.text(R.string.common_function_multi_media);
            mBtnNumAdapter = new ButtonNumListApdater(arrayList, mCodeList);
            mBtnNumAdapter.setItemClickListener(new ButtonNumListApdater.OnItemClickListener() {

                @Override
                public void onItemClick(String key) {
                    sendIrCode(key);
                }
            });

        } else {
            // Any type other than num or multi_media falls here, so in practice only extend
            // reaches this branch.
            final List<String> extendList = Arrays.asList(IrFunctionConstant.STB_EXTENDS_FUNCTION);
            title = BLMultiResourceFactory.text(R.string.common_function_extend_button);
            mBtnExtendAdapter = new ButtonExtendAdapter(extendList, mCodeList);
            mBtnExtendAdapter.setItemClickListener(new ButtonExtendAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(String position) {
                    sendIrCode(position);
                }
            });
        }

        // If the answer bar is already up, the panel is lifted now; sendIrCode handles the case
        // where the bar appears later.
        if ((mLLMatch.getVisibility()) == View.VISIBLE) {
            moveUpExtendLayout();
        }

        mLLExtend.setVisibility(View.VISIBLE);
        mExtendTitle.setText(title);
        // A new three-column layout manager and a new adapter are set on every opening, so the
        // grid always matches the chosen type.
        mExtendGridView.setLayoutManager(new GridLayoutManager(this, 3));
        if (type.equals("num") || type.equals("multi_media")) {
            mExtendGridView.setAdapter(mBtnNumAdapter);
        } else {
            mExtendGridView.setAdapter(mBtnExtendAdapter);
        }

        // The cancel control and the top area only hide the panel. Calling setOnClickListener on
        // each opening replaces the earlier listeners rather than stacking them.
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
}
