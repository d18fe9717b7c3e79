/*
 * Lets the user share a remote. The brand and model fields start with the device's stored values,
 * and the commit button checks them. backup then sends the remote's type, code id, code file URL
 * and stored key codes to the IR code service on an IO thread. A progress dialog covers the
 * request. A true answer shows a success toast and leaves the screen, while a false one only
 * closes the dialog and keeps the user here.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeManager;
import cn.com.broadlink.unify.libs.ircode.data.UserBrandInfoResult;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Shares the remote INTENT_DEVICE_INFO (its key codes, or an air conditioner's code file) under a
 * brand and model, so that other users find it among the shared remotes.
 */
public class IrDeviceBackUpActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_brand, textKey = R.string.common_ir_add_wish_brand)
    private TextView mTVBrand;
    @BLViewInject(id = R.id.et_brand, hintKey = R.string.common_ir_add_wish_brand_hint)
    private EditText mETBrand;
    @BLViewInject(id = R.id.tv_model, textKey = R.string.common_ir_add_wish_model)
    private TextView mTVModel;
    @BLViewInject(id = R.id.et_model, hintKey = R.string.common_ir_add_wish_model_hint)
    private EditText mETModel;
    @BLViewInject(id = R.id.btn_commit, textKey = R.string.common_ir_add_wish_commit)
    private Button   mBtnCommit;

    private IRDeviceInfo mDeviceInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_device_backup);
        setTitle(BLMultiResourceFactory.text(R.string.common_ir_backup_remote));
        setBackBlackVisible();
        // Precondition: the caller passes INTENT_DEVICE_INFO, since the fields below and backup
        // read it straight away.
        mDeviceInfo = (IRDeviceInfo) getIntent().getSerializableExtra("INTENT_DEVICE_INFO");
        mETBrand.setText(mDeviceInfo.getBrand());
        mETModel.setText(mDeviceInfo.getModel());
        mBtnCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                String brand = mETBrand.getText().toString().trim();
                String model = mETModel.getText().toString().trim();
                // Empty text or a special character in either field stops the commit with the same
                // toast. Trimming first means a field of only spaces counts as empty.
                if (TextUtils.isEmpty(brand) || TextUtils.isEmpty(model) || BLRegexUtils.isSpecialChar(brand) || BLRegexUtils.isSpecialChar(model)) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_special_characters_not_support));
                    return;
                }
                backup(brand, model);
            }
        });
    }

    /**
     * Builds the share record from the typed brand and model plus the device's type, code id and
     * code file URL. Its key codes are read from the local database by device id at commit time.
     */
    private void backup(String brand, String model) {
        UserBrandInfoResult.UserBrandInfo info = new UserBrandInfoResult.UserBrandInfo();
        info.setBrand(brand);
        info.setModel(model);
        info.setType(mDeviceInfo.getType());
        info.setIrcodeid(mDeviceInfo.getIrId());
        info.setCodeUrl(mDeviceInfo.getCodeUrl());
        info.setCodeList(new DBIRCodeHelper().queryCodeList(mDeviceInfo.getId()));
        // Final so the observer below can dismiss it when the request ends.
        final BLProgressDialog progressDialog = BLProgressDialog.createDialog(this);
        progressDialog.show();
        // The request runs on the IO scheduler and its answer is handled on the main thread, where
        // the toasts and back() touch the UI.
        new BLIRCodeManager().backupCode(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // A false result shows nothing, and onComplete closes the dialog once the
                        // stream completes, so the user can edit and commit again.
                        if (result) {
                            BLToastUtils.show(BLMultiResourceFactory.text(R.string.ir_backup_success));
                            back();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava delivers either onError or onComplete, never both, so the dialog
                        // is closed here by calling onComplete before the failure toast.
                        onComplete();
                        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                    }
                });
    }
}
