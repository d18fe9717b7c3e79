/*
 * Offers a button that asks DataDownloadPresenter to download the user's data. The presenter is
 * injected before the screen is set up. It reports back through onDownloadResult and takes its
 * progress dialog from progressDialog. onDestroy calls stop on the presenter before detaching it.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.presenter.DataDownloadPresenter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

/**
 * "Download my data" of the About page: saves the user's families and devices as a picture.
 */
public class DataDownloadActivity extends TitleActivity implements DataDownloadPresenter.IDataDownloadView {

    /**
     * Left non-private because DataDownloadActivity_MembersInjector assigns it directly.
     */
    public DataDownloadPresenter mDataDownloadPresenter;

    @BLViewInject(id = R.id.tv_download_hint, textKey = R.string.common_main_data_download_hint)
    private TextView mTVHint;
    @BLViewInject(id = R.id.btn_download, textKey = R.string.common_account_download_data)
    private Button   mBtnDownload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so mDataDownloadPresenter is set before attachView below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_download);
        setTitle(BLMultiResourceFactory.text(R.string.common_account_download_data));
        setBackVisible();
        mDataDownloadPresenter.attachView(this);
        mBtnDownload.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Each click starts a new download through the presenter.
                mDataDownloadPresenter.downloadData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop is called while the view is still attached; the view is detached afterwards.
        mDataDownloadPresenter.stop();
        mDataDownloadPresenter.detachView();
    }

    @Override
    public void onDownloadResult(boolean success) {
        // One toast covers both outcomes: the success text or the generic load-failure text.
        BLToastUtils.show(BLMultiResourceFactory.text(success ? R.string.common_main_data_download_success : R.string.common_general_load_failure));
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Builds a new dialog tied to this activity on every call.
        return BLProgressDialog.createDialog(this);
    }
}
