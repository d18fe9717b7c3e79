/*
 * Shows the scan screen and carries out what the shared CommonQrScanPresenter decides for a code.
 * That can be an alert, a join-family prompt, or opening the home page or the device-share page.
 * The presenter is attached in onCreate and detached in onDestroy, so its callbacks reach this
 * screen only in between. showInputQrCode and scanHintText are public hooks read once in onCreate,
 * so a subclass can change the hint or hide the typing link.
 */
package cn.com.broadlink.unify.app.main.activity.scans;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import dagger.android.AndroidInjection;

import java.util.ArrayList;

/**
 * The scan screen ("/common/scanQRCode"). No camera scanner is built in: the screen shows the
 * hint and leads to typing the code (toInputQrActivity). A code handed to onDealQR goes to the
 * presenter: a family invitation asks to join that family.
 */
@Route(path = "/common/scanQRCode")
public class CommonQrCodeScanActivity extends TitleActivity implements CommonQrScanPresenter.IQrScanView {

    /**
     * This is an injected field and must stay non-private for the members injector.
     */
    public CommonQrScanPresenter mCommonQrScanPresenter;

    @BLViewInject(id = R.id.tv_scan_hint)
    private TextView mTVScanHint;
    @BLViewInject(id = R.id.tv_input_qr, textKey = R.string.common_main_input_code)
    private TextView mTVInputQr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_qr_scan);
        setTitle(BLMultiResourceFactory.text(R.string.common_main_scan));
        setBackVisible();
        // The presenter is attached before anything can reach it. The matching detach is in
        // onDestroy.
        mCommonQrScanPresenter.attachView(this);

        mTVScanHint.setText(scanHintText());
        // With the default showInputQrCode, the typing link is always visible.
        mTVInputQr.setVisibility(showInputQrCode() ? View.VISIBLE : View.GONE);
        mTVInputQr.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toInputQrActivity();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCommonQrScanPresenter.detachView();
    }

    public boolean showInputQrCode() {
        return true;
    }

    public String scanHintText() {
        return BLMultiResourceFactory.text(R.string.common_main_scan_hint);
    }

    public void onDealQR(String code) {
        // A null or empty code is dropped silently here, whereas the input screen answers an empty
        // code with an alert.
        if (!TextUtils.isEmpty(code)) {
            mCommonQrScanPresenter.dealQrCode(code);
        }
    }

    public void toInputQrActivity() {
        startActivity(new Intent(this, CommonQrInputActivity.class));
    }

    @Override
    public void showScanQrCodeAlert(String msg) {
        BLAlertDialog.Builder(this).setMessage(msg)
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_i_know)).show();
    }

    @Override
    public void onFamilyQrCode(BLFamilyInfo familyInfo, final String code) {
        showJoinFamilyAlert(this, mCommonQrScanPresenter, familyInfo, code);
    }

    @Override
    public void onJoinFamilySuccess(String familyId) {
        // Opens the home page on the joined family, then closes this screen.
        ARouter.getInstance().build("/common/home").withString("INTENT_ID", familyId).navigation();
        back();
    }

    @Override
    public void onDeviceShareQrCode(String code, ArrayList<ResultGetEndpointInfoListByQrCode.EndpointInfo> endpointInfoList) {
        // The code and the endpoint list travel as extras, with this activity as the navigation
        // context. This screen then closes.
        ARouter.getInstance().build("/device/share").withString("qrCode", code)
                .withParcelableArrayList("endpointInfoList", endpointInfoList).navigation(this);
        back();
    }

    @Override
    public BLProgressDialog progressDialog() {
        // A new dialog is built on every call.
        return BLProgressDialog.createDialog(this);
    }

    /**
     * Asks whether to join the family of an invitation code; yes joins it.
     */
    static void showJoinFamilyAlert(android.content.Context context, final CommonQrScanPresenter presenter,
                                    BLFamilyInfo familyInfo, final String code) {
        // The method is static and package-visible so CommonQrInputActivity can show the same
        // prompt, and the presenter is passed in because a static method has no field to use. The
        // cancel button has no listener, so only the join button calls the presenter.
        BLAlertDialog.Builder(context)
                .setMessage(BLMultiResourceFactory.text(R.string.common_main_join_family, familyInfo.getName()))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_main_join), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                        presenter.joinFamily(code);
                    }
                }).show();
    }
}
