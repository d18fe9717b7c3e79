/*
 * Screen that takes a verification code and checks it against the IR code cloud. onCreate builds
 * the view and wires the commit button. A tap passes the trimmed input to checkCode, which runs
 * the request on an IO thread and handles its single result on the main thread. If the code is
 * accepted, the screen closes with RESULT_OK. If it is rejected or the request fails, the screen
 * stays open with a toast so the user can try again.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The IR code cloud asked for a verification code before more downloads: the code typed in is
 * sent to it, and RESULT_OK returned once it is accepted.
 */
public class IrVerificationCodeActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_hint_title, textKey = R.string.ir_verify_hint)
    private TextView mTVHintTitle;
    @BLViewInject(id = R.id.et_code, hintKey = R.string.ir_verify_hint)
    private EditText mETCode;
    @BLViewInject(id = R.id.btn_commit, textKey = R.string.common_ir_add_wish_commit)
    private Button   mBtnCommit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_verification_code);
        setTitle(BLMultiResourceFactory.text(R.string.ir_verify_title));
        setBackBlackVisible();
        mBtnCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Leading and trailing spaces are dropped. An empty or all-space entry is ignored
                // with no message and sends no request.
                String code = mETCode.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    checkCode(code);
                }
            }
        });
    }

    private void checkCode(String code) {
        // A new manager is made for each check. subscribeOn moves the network call off the main
        // thread, and observeOn brings the result back to it, because setResult, finish and the
        // toasts below must run there.
        new BLIRCodeManager().checkVerifyCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResult>() {
                    @Override
                    public void onNext(BaseResult result) {
                        if (result.isSuccess()) {
                            // The result is set before finish so the calling screen receives
                            // RESULT_OK in onActivityResult.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // A rejected code shows the server's own message. The typed code stays
                            // in the field so it can be corrected and sent again.
                            BLToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error thrown by the request lands here and shows the same generic
                        // network-failure text, whatever its cause.
                        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
