/*
 * Name-entry screen for an IR device, working in two modes chosen by the INTENT_RENAME extra. In
 * add mode it names a new device and uploads it with its code and channel lists through
 * BLAndroidIRDeviceManager.irDeviceUpdate, then opens AddDeviceFinishActivity. In rename mode it
 * sends only the device info through deviceInfoUpdate and calls back on success. The Save handler
 * checks the trimmed name in order: unchanged, empty, special characters or emoji, length over 30,
 * then a duplicate in the local IR database. Both requests run on the io scheduler with results on
 * the main thread, and a progress dialog covers the time in between. mDeviceInfo is shared between
 * the UI and the request callbacks, and its name is changed before each request is made.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.ircode.BLAndroidIRDeviceManager;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRChannelInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRCodeFunctionInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * All state is read from the Intent in initData, apart from the two helpers and the progress
 * dialog.
 */
public class AddDeviceSetNameActivity extends TitleActivity {

    @BLViewInject(id = R.id.input_name)
    private BLInputTextView             mInputName;
    @BLViewInject(id = R.id.save, textKey = R.string.common_general_button_save)
    private TextView                    mSave;
    @BLViewInject(id = R.id.tv_error_hint)
    private TextView                    mTvErrorHint;
    @BLViewInject(id = R.id.info_img)
    private ImageView                   mInfoImg;
    @BLViewInject(
            id = R.id.tv_device_set_name_title,
            textKey = R.string.common_device_discover_name_device_name)
    private TextView                    mTVSetNameTitle;

    private BLAndroidIRDeviceManager    mIrDeviceAccesser;
    private DBIRCodeHelper              mIrDBHelper;
    private IRDeviceInfo                mDeviceInfo;
    /**
     * mCodeList and mChannelList are passed on only in add mode, to irDeviceUpdate; rename mode
     * never reads them.
     */
    private List<IRCodeFunctionInfo>    mCodeList;
    private List<IRChannelInfo>         mChannelList;
    /**
     * Created in initView, shown before each save request, and dismissed from the observers'
     * onComplete.
     */
    private BLProgressDialog   mProgressDialog;
    /**
     * Defaults to false, so an Intent without INTENT_RENAME puts the screen in add mode.
     */
    private boolean             mIsModify;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIrDBHelper = new DBIRCodeHelper();
        mIrDeviceAccesser = new BLAndroidIRDeviceManager();
        setContentView(R.layout.activity_add_device_set_name);
        // initData runs before setListener because setListener branches on mIsModify. It also runs
        // before initView, which reads mDeviceInfo.
        initData();
        setListener();
        initView();
    }

    private void initData() {
        boolean isModify = getIntent().getBooleanExtra("INTENT_RENAME", false);
        if (isModify) {
            mIsModify = true;
        }
        mDeviceInfo = (IRDeviceInfo) getIntent().getSerializableExtra("INTENT_DEVICE_INFO");
        mCodeList = (List<IRCodeFunctionInfo>) getIntent().getSerializableExtra("INTENT_CODE");
        mChannelList = (List<IRChannelInfo>) getIntent().getSerializableExtra("INTENT_CHANNEL_INFO");
    }

    /**
     * Prefills the input with the device's current name. When that name is null, a localized
     * default is chosen from the type code; a code that is not listed leaves hintName null.
     */
    private void initView() {
        BLImageLoader.load(this, mDeviceInfo.getIconPath()).into(mInfoImg);
        String hintName = mDeviceInfo.getName();
        if (hintName == null) {
            // default name by IR device type code
            switch (mDeviceInfo.getType()) {
                case 1:
                    hintName = BLMultiResourceFactory.text(R.string.common_panel_tv);
                    break;
                case 2:
                    hintName = BLMultiResourceFactory.text(R.string.common_panel_set_top_box);
                    break;
                case 3:
                    hintName = BLMultiResourceFactory.text(R.string.common_panel_air_conditioner);
                    break;
                case 6:
                    hintName = BLMultiResourceFactory.text(R.string.common_panel_lamp);
                    break;
                case 10:
                    hintName = BLMultiResourceFactory.text(R.string.common_panel_smart_tv_box);
                    break;
                case 11:
                    hintName = BLMultiResourceFactory.text(R.string.common_panel_projector);
                    break;
                case 12:
                    hintName = BLMultiResourceFactory.text(R.string.common_panel_audio);
                    break;
                case 14:
                    hintName = BLMultiResourceFactory.text(R.string.common_panel_amplifier);
                    break;
                case 15:
                    hintName = BLMultiResourceFactory.text(R.string.common_panel_dvd);
                    break;
                case 9:
                    hintName = BLMultiResourceFactory.text(R.string.common_panel_fan);
                    break;
            }
        }

        mInputName.setText(hintName);
        // Places the cursor after the prefilled text so the user can edit from the end.
        mInputName.getEditText().setSelection(mInputName.getText().length());
        mProgressDialog = BLProgressDialog.createDialog(this);
    }

    private void setListener() {
        // Add mode gets a cancel button whose confirmation opens type selection and finishes this
        // screen. Rename mode shows the title bar's back button instead.
        if (!mIsModify) {
            addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_color_white), new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    BLAlertDialog.Builder(AddDeviceSetNameActivity.this).setMessage(BLMultiResourceFactory.text(R.string.common_ir_exit_add_confirm)).setCacelButton(BLMultiResourceFactory.text(R.string.common_ir_continue_add)).setConfimButton(BLMultiResourceFactory.text(R.string.common_ir_exit_add), new BLAlertDialog.OnBLDialogBtnListener() {
                        @Override
                        public void onClick(Button button) {
                            Intent intent = new Intent(AddDeviceSetNameActivity.this, IrDeviceTypeSelectActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }).show();
                }
            });
        } else {
            setBackVisible();
        }

        mInputName.addTextChangedListener(new BLInputTextView.TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Save is enabled only when the trimmed text is not empty; for example, "   "
                // disables it and " TV " enables it.
                if (mInputName.getText().trim().length() > 0) {
                    mSave.setEnabled(true);
                } else {
                    mSave.setEnabled(false);
                }
            }
        });

        mSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                String str = mInputName.getText().trim();
                // In rename mode an unchanged name leaves the screen without any request. This
                // check runs before validation, so an old name is never rejected by the rules
                // below.
                if (mIsModify && str.equals(mDeviceInfo.getName())) {
                    back();
                    return;
                }
                // Empty text returns with no message, because the text listener has already
                // disabled the button in that case.
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                if (BLRegexUtils.isSpecialChar(str) || BLRegexUtils.isEmoji(str) || str.trim().length() == 0) {
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
                    return;
                }
                // String.length counts UTF-16 units, so a 30-unit name passes and a 31-unit name
                // shows the limit message.
                if (str.length() > 30) {
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_device_configure_name_30_upper));
                    return;
                }
                // The duplicate check queries the local IR database through DBIRCodeHelper, so
                // only names already stored there count as taken.
                if (mIrDBHelper.existDeviceName(str)) {
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_device_configure_has_same_name_device));
                } else {
                    // The name is set on mDeviceInfo before the request. In rename mode the old
                    // name is put back if saving fails.
                    final String oldName = mDeviceInfo.getName();
                    mDeviceInfo.setName(str);
                    mProgressDialog.show();
                    if (mIsModify) {
                        // Work is subscribed on the io scheduler and observed on the main thread,
                        // so the callbacks can touch views and the dialog.
                        mIrDeviceAccesser.deviceInfoUpdate(mDeviceInfo)
                                         .subscribeOn(Schedulers.io())
                                         .observeOn(AndroidSchedulers.mainThread())
                                         .subscribe(new DisposableObserver<Boolean>() {

                                             @Override
                                             public void onComplete() {
                                                 mProgressDialog.dismiss();
                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 mDeviceInfo.setName(oldName);
                                                 // RxJava does not call onComplete after onError, so
                                                 // it is called by hand here to dismiss the dialog.
                                                 onComplete();
                                             }

                                             @Override
                                             public void onNext(Boolean b) {
                                                 // A false result puts the old name back and keeps
                                                 // the screen open; onComplete still dismisses the
                                                 // dialog.
                                                 if (b) {
                                                     back();
                                                 } else {
                                                     mDeviceInfo.setName(oldName);
                                                 }
                                             }
                                         });
                    } else {
                        // Only new devices are tagged with the family ID taken from
                        // BLFamilyCacheHelper's current family; renames keep their existing
                        // family.
                        mDeviceInfo.setFamilyId(BLFamilyCacheHelper.curtFamilyID());
                        mIrDeviceAccesser.irDeviceUpdate(mDeviceInfo, mCodeList, mChannelList)
                                         .subscribeOn(Schedulers.io())
                                         .observeOn(AndroidSchedulers.mainThread())
                                         .subscribe(new DisposableObserver<Boolean>() {

                                             @Override
                                             public void onComplete() {
                                                 mProgressDialog.dismiss();
                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 // Errors in add mode only dismiss the dialog,
                                                 // leaving the screen open so the user can press Save
                                                 // again.
                                                 onComplete();
                                             }

                                             @Override
                                             public void onNext(Boolean b) {
                                                 // A false result only lets onComplete dismiss the
                                                 // dialog, so the user stays on this screen.
                                                 if (b) {
                                                     toAddFinishActivity();
                                                 }
                                             }
                                         });
                    }
                }
            }
        });
    }

    /**
     * mDeviceInfo now holds the chosen name and family ID, which the finish screen needs to open
     * the device panel. This screen is not finished here.
     */
    private void toAddFinishActivity() {
        Intent intent = new Intent(AddDeviceSetNameActivity.this, AddDeviceFinishActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // 禁止系统返回事件
    }
}
