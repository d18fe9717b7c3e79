/*
 * Reads a code from a text field and sends it to the same presenter the scan screen uses. It
 * reacts to the presenter's callbacks as CommonQrCodeScanActivity does: it shows alerts or the
 * join-family prompt, or opens the home or device-share page and closes. The presenter is attached
 * in onCreate and detached in onDestroy, so callbacks reach this screen only while it is alive.
 */
package cn.com.broadlink.unify.app.main.activity.scans;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ResultGetEndpointInfoListByQrCode;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;

import dagger.android.AndroidInjection;

import java.util.ArrayList;

/**
 * Typing the code of a QR code instead of scanning it. An empty code is refused with the
 * invalid-code alert.
 */
public class CommonQrInputActivity extends TitleActivity implements CommonQrScanPresenter.IQrScanView {

    /**
     * This is an injected field and must stay non-private for the members injector.
     */
    public CommonQrScanPresenter mCommonQrScanPresenter;

    @BLViewInject(id = R.id.et_qr_code)
    private EditText mETQrCode;
    @BLViewInject(id = R.id.btn_confirm, textKey = R.string.common_general_button_next)
    private Button   mBtnConfirm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_qr_input);
        setTitle(BLMultiResourceFactory.text(R.string.common_main_input_code));
        setBackVisible();
        mCommonQrScanPresenter.attachView(this);

        mBtnConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The text is trimmed first, so a code made only of spaces counts as empty.
                String code = mETQrCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showScanQrCodeAlert(BLMultiResourceFactory.text(R.string.common_qr_invalid_code));
                } else {
                    // Only a non-empty code reaches this point, so onDealQR does not check it
                    // again.
                    onDealQR(code);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCommonQrScanPresenter.detachView();
    }

    public void onDealQR(String code) {
        mCommonQrScanPresenter.dealQrCode(code);
    }

    @Override
    public void showScanQrCodeAlert(String msg) {
        BLAlertDialog.Builder(this).setMessage(msg)
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_i_know)).show();
    }

    @Override
    public void onFamilyQrCode(BLFamilyInfo familyInfo, String code) {
        // Reuses the scan screen's static prompt, which is reachable because both classes share a
        // package.
        CommonQrCodeScanActivity.showJoinFamilyAlert(this, mCommonQrScanPresenter, familyInfo, code);
    }

    @Override
    public void onJoinFamilySuccess(String familyId) {
        // A joined family opens the home page on that family and closes this screen.
        ARouter.getInstance().build("/common/home").withString("INTENT_ID", familyId).navigation();
        back();
    }

    @Override
    public void onDeviceShareQrCode(String code, ArrayList<ResultGetEndpointInfoListByQrCode.EndpointInfo> endpointInfoList) {
        ARouter.getInstance().build("/device/share").withString("qrCode", code)
                .withParcelableArrayList("endpointInfoList", endpointInfoList).navigation(this);
        // Navigates with this activity as the context, then closes it.
        back();
    }

    @Override
    public BLProgressDialog progressDialog() {
        // A new dialog is built on every call.
        return BLProgressDialog.createDialog(this);
    }
}
