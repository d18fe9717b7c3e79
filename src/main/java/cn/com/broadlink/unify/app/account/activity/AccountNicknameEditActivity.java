/*
 * Lets the user change the nickname. On creation it is injected, fills the input with the cached
 * nickname and adds a Save button to the title bar. Saving trims and checks the text, then calls
 * the account service on an I/O thread and handles the reply on the main thread. A progress dialog
 * stays up while the request runs. A successful reply closes the screen, and a failed or missing
 * reply, or an error, shows a message through BLHttpErrCodeMsgUtils.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Edits the nickname. The service keeps the saved name in the account cache, which the profile
 * screens read when they resume.
 */
public class AccountNicknameEditActivity extends TitleActivity {

    /**
     * Filled by AccountNicknameEditActivity_MembersInjector when AndroidInjection.inject runs at
     * the start of onCreate.
     */
    public BLAccountService mBLBlAccountService;

    @BLViewInject(id = R.id.v_nickname, hintKey = R.string.common_account_info_nickname)
    private BLInputTextView mVNickname;
    @BLViewInject(id = R.id.tv_error_hint)
    private TextView        mTvErrorHint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before anything else, so the service is set before saveNickname can use it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_nickname_edit);
        setTitle(R.string.common_account_info_nickname_modify);
        setBackVisible();
        // The field starts with the cached name, so saving it unchanged sends the same name again.
        mVNickname.setText(BLAccountCacheHelper.userInfo().getUserNickName());
        mVNickname.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasText) {
                // Any edit hides an error shown by an earlier save attempt.
                mTvErrorHint.setVisibility(View.GONE);
            }
        });
        addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_save), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                saveNickname();
            }
        });
    }

    private void saveNickname() {
        // Trimming comes first, so a name of only spaces, such as "   ", becomes "" and is
        // rejected as empty.
        String nickname = mVNickname.getText().trim();
        // An empty name, or one that the emoji check flags, shows the hint and sends no request.
        if (TextUtils.isEmpty(nickname) || BLRegexUtils.isEmoji(nickname)) {
            mTvErrorHint.setVisibility(View.VISIBLE);
            mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
            return;
        }
        // Shown in onSubscribe and dismissed in onNext or onError.
        final BLProgressDialog progressDialog = BLProgressDialog.createDialog(this);
        mBLBlAccountService.modifyUserNickname(nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLBaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        progressDialog.show();
                    }

                    @Override
                    public void onNext(BLBaseResult result) {
                        progressDialog.dismiss();
                        // A null result counts as a failure and is passed to the error helper as
                        // is.
                        if (result != null && result.succeed()) {
                            back();
                        } else {
                            BLHttpErrCodeMsgUtils.errorMsgShow(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        // The cast chooses the BLBaseResult overload of errorMsgShow for the null
                        // argument; a network error has no server result to show.
                        BLHttpErrCodeMsgUtils.errorMsgShow((BLBaseResult) null);
                    }

                    // The dialog is already closed by onNext or onError, so there is nothing to do
                    // here.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
