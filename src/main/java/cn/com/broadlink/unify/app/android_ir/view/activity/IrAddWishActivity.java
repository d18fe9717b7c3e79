/*
 * Form for requesting an IR device the library lacks: the user enters brand and model, commit
 * sends them with the device type's display name, and a true result swaps the form for a success
 * panel. initData maps the INTENT_DEVICE_TYPE extra to a localized type name and reads a prefilled
 * brand. setListener wires the fields, then initView writes that brand, which fires the brand
 * watcher. Commit is enabled only while both fields are non-empty. Text with special characters is
 * rejected before any request.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class IrAddWishActivity extends TitleActivity {

    @BLViewInject(id = R.id.ll_success)
    private LinearLayout mLLSuccess;

    @BLViewInject(id = R.id.rl_input)
    private RelativeLayout mRLInput;

    @BLViewInject(id = R.id.tv_hint_title, textKey = R.string.common_ir_add_wish_input_tips)
    private TextView mTVHintTitle;

    @BLViewInject(id = R.id.tv_hint_content, textKey = R.string.common_ir_add_wish_tips)
    private TextView mTVHintContent;

    @BLViewInject(id = R.id.et_model, hintKey = R.string.common_ir_add_wish_model_hint)
    private EditText mETModel;

    @BLViewInject(id = R.id.iv_model_del)
    private ImageView mIVModelDel;

    @BLViewInject(id = R.id.et_brand, hintKey = R.string.common_ir_add_wish_brand_hint)
    private EditText mETBrand;

    @BLViewInject(id = R.id.iv_brand_del)
    private ImageView mIVBrandDel;

    @BLViewInject(id = R.id.tv_brand, textKey = R.string.common_ir_add_wish_brand)
    private TextView mTVBrand;

    @BLViewInject(id = R.id.tv_model, textKey = R.string.common_ir_add_wish_model)
    private TextView mTVModel;

    @BLViewInject(id = R.id.btn_commit, textKey = R.string.common_ir_add_wish_commit)
    private Button mBtnCommit;

    @BLViewInject(id = R.id.tv_add_success, textKey = R.string.common_ir_add_wish_success)
    private TextView mTVAddSuccess;

    @BLViewInject(id = R.id.btn_homepage, textKey = R.string.common_ir_back_to_homepage)
    private Button mBtnHomepage;

    @BLViewInject(id = R.id.btn_add_other, textKey = R.string.common_ir_add_other_ir_device)
    private Button mBtnAddOther;

    /**
     * Created in onCreate and used for the addWish request.
     */
    private BLIRCodeManager mIrDataManager;

    private BLProgressDialog mDialog;

    /**
     * Localized type name sent with the wish. It stays null when the type extra matches no case.
     */
    private String mType;

    /**
     * Brand passed in through "INTENT_BRAND_INFO", used only to prefill the brand field.
     */
    private String mBrand;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mIrDataManager = new BLIRCodeManager();

        setContentView(R.layout.activity_ir_add_wish_activity);
        setTitle(BLMultiResourceFactory.text(R.string.common_ir_add_wish_title));
        setBackBlackVisible();
        initData();
        setListener();
        // setListener must run before initView, so that prefilling the brand fires the watcher.
        // With a brand given, the delete icon shows; with none, the field is empty and commit
        // stays disabled.
        initView();
    }

    private void initData() {
        // Defaults to 0 when the extra is missing, and 0 matches no case.
        int type = getIntent().getIntExtra("INTENT_DEVICE_TYPE", 0);
        switch (type) {
            case 1:
                mType = BLMultiResourceFactory.text(R.string.common_panel_tv);
                break;
            case 2:
                mType = BLMultiResourceFactory.text(R.string.common_panel_set_top_box);
                break;
            case 3:
                mType = BLMultiResourceFactory.text(R.string.common_panel_air_conditioner);
                break;
            case 6:
                mType = BLMultiResourceFactory.text(R.string.common_panel_lamp);
                break;
            case 15:
                mType = BLMultiResourceFactory.text(R.string.common_panel_dvd);
                break;
            case 14:
                mType = BLMultiResourceFactory.text(R.string.common_panel_amplifier);
                break;
            case 9:
                mType = BLMultiResourceFactory.text(R.string.common_panel_fan);
                break;
            case 11:
                mType = BLMultiResourceFactory.text(R.string.common_panel_projector);
                break;
            case 12:
                mType = BLMultiResourceFactory.text(R.string.common_panel_audio);
                break;
            case 10:
                mType = BLMultiResourceFactory.text(R.string.common_panel_smart_tv_box);
                break;
        }
        mBrand = getIntent().getStringExtra("INTENT_BRAND_INFO");
    }

    private void setListener() {

        mETBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing either field disables commit, and filling one enables it only if the
                // other already has text. For example, brand "abc" with an empty model keeps
                // commit disabled until a model is typed.
                if (s.toString().length() == 0) {
                    mIVBrandDel.setVisibility(View.INVISIBLE);
                    mBtnCommit.setEnabled(false);
                } else {
                    mIVBrandDel.setVisibility(View.VISIBLE);
                    if (mETModel.getText().toString().length() > 0) {
                        mBtnCommit.setEnabled(true);
                    }
                }
            }
        });

        mETModel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the brand watcher, checking the brand field as the other half of the
                // rule.
                if (s.toString().length() == 0) {
                    mIVModelDel.setVisibility(View.INVISIBLE);
                    mBtnCommit.setEnabled(false);
                } else {
                    mIVModelDel.setVisibility(View.VISIBLE);
                    if (mETBrand.getText().toString().length() > 0) {
                        mBtnCommit.setEnabled(true);
                    }
                }
            }
        });

        mIVBrandDel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Clearing the text fires the brand watcher, which hides this icon and disables
                // commit.
                mETBrand.setText("");
            }
        });

        mIVModelDel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mETModel.setText("");
            }
        });

        mBtnCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                checkInput();
            }
        });

        mBtnHomepage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // route to the home page
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/home").navigation();
            }
        });

        mBtnAddOther.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Opens device-type selection without finishing this screen, so it stays on the
                // back stack.
                Intent intent = new Intent(IrAddWishActivity.this, IrDeviceTypeSelectActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        mETBrand.setText(mBrand);
        // Places the cursor after the prefilled brand.
        mETBrand.setSelection(mETBrand.getText().toString().length());
        mDialog = BLProgressDialog.createDialog(this);
    }

    private void checkInput() {
        // A special character in either field blocks the request and only shows a toast.
        if (BLRegexUtils.isSpecialChar(mETBrand.getText().toString()) || BLRegexUtils.isSpecialChar(mETModel.getText().toString())) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_special_characters_not_support));
        } else {
            addWish();
        }
    }

    private void addWish() {
        // The progress dialog is shown before subscribing and dismissed in onComplete, which
        // onError also reaches.
        mDialog.show();
        // The request runs on the io scheduler, and its callbacks run on the main thread, where
        // the views can be touched.
        mIrDataManager.addWish(mType, mETBrand.getText().toString(), mETModel.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                    }


                    @Override
                    public void onError(Throwable e) {
                        // An error is handled like completion: the dialog is dismissed and the
                        // form stays as it was; the error is shown.
                        onComplete();
                        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // A false result leaves the form as it is. The dialog still closes when
                        // onComplete follows.
                        if (result) {
                            showSuccess();
                        }
                    }
                });
    }

    private void showSuccess() {
        // Hides the title bar together with the input form, so the success panel and its two
        // buttons are all that remain.
        titleBarGone();
        mRLInput.setVisibility(View.GONE);
        mLLSuccess.setVisibility(View.VISIBLE);
    }
}
