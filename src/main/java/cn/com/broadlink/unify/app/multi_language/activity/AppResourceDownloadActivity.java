/*
 * onCreate injects the presenter, attaches this view and asks the presenter to load the language
 * named by the "language" extra. When the presenter calls onResourceReady, this screen starts
 * LoadingActivity again and closes. onDestroy detaches the view, so a result that arrives later is
 * dropped by the presenter's isViewAttached check.
 */
package cn.com.broadlink.unify.app.multi_language.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.multi_language.presenter.AppResourceDownloadPresenter;
import cn.com.broadlink.unify.app.multi_language.view.IAppResourceDownloadMvpView;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;

import dagger.android.AndroidInjection;

/**
 * First start with a system language other than the bundled default: readies that language's
 * texts ("language" extra), then runs the start screen again.
 */
public class AppResourceDownloadActivity extends BaseActivity implements IAppResourceDownloadMvpView {

    /**
     * Null until AndroidInjection.inject runs at the top of onCreate.
     */
    public AppResourceDownloadPresenter mAppResourceDownloadPresenter;

    @BLViewInject(id = R.id.tv_download_hint, textKey = R.string.common_language_resource_loading)
    private TextView mTVDownloadHint;

    @Override
    public int provideLayout() {
        return R.layout.activity_app_resource_download;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so the presenter is set before anything in onCreate uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        mAppResourceDownloadPresenter.attachView(this);
        // A missing extra passes null; the presenter shown here ignores the argument, so loading
        // still completes.
        mAppResourceDownloadPresenter.loadResource(getIntent().getStringExtra("language"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAppResourceDownloadPresenter.detachView();
    }

    @Override
    public void onResourceReady() {
        // LoadingActivity runs its start logic again, now that the first language check is
        // recorded as done.
        startActivity(new Intent(this, LoadingActivity.class));
        back();
    }
}
