/*
 * Shows app info: a fixed app version, the name of the cloud server in use, and, on request, the
 * IR code library version and match-tree tag for the current family's country. The cloud name
 * comes from matching the configured host against the server list. Tapping either IR row starts an
 * asynchronous request through BLIRCodeManager. Its result reveals and fills those rows on the
 * main thread. The copy button puts the version and cloud name on the clipboard as JSON. Every
 * request is added to mDisposables, which is disposed in onDestroy.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeManager;
import cn.com.broadlink.unify.libs.ircode.data.GetIrVersionResult;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutAppInfoActivity extends TitleActivity implements View.OnClickListener {

    @BLViewInject(id = R.id.tv_appinfo_tips, textKey = R.string.common_me_about_appinfo_tips)
    private TextView mTvAppinfoTips;
    @BLViewInject(id = R.id.siv_aap_version, textKey = R.string.common_me_about_appinfo_version)
    private BLSingleItemView mSivAapVersion;
    @BLViewInject(id = R.id.siv_match_tree, textKey = R.string.common_device_match_tree_id)
    private BLSingleItemView mSivMatchTree;
    @BLViewInject(id = R.id.v_match_tree)
    private View mVMatchTree;
    @BLViewInject(id = R.id.siv_ir_version, textKey = R.string.common_device_ir_version)
    private BLSingleItemView mSivIrVersion;
    @BLViewInject(id = R.id.v_ir_version)
    private View mVIrVersion;
    @BLViewInject(id = R.id.siv_app_cloud, textKey = R.string.common_device_app_cloud)
    private BLSingleItemView mSivAppCloud;
    @BLViewInject(id = R.id.tv_copy, textKey = R.string.common_device_property_info_button_copy_all_information)
    private TextView mTvCopy;
    @BLViewInject(id = R.id.fl_device_info_copy)
    private FrameLayout mFLCopy;

    /**
     * Created in onCreate before any click can reach initData, which relies on it.
     */
    private BLIRCodeManager mIrDataManager;
    /**
     * Holds every IR version subscription so that all of them can be cancelled together when the
     * activity is destroyed.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app_info);
        setTitle(R.string.common_me_about_appinfo);
        setBackBlackVisible();
        mIrDataManager = new BLIRCodeManager();

        initView();
        setListener();
    }

    private void initView() {
        // Displayed version text, which differs from the longer string copied to the clipboard
        // below.
        mSivAapVersion.setValue("v2.0");
        // Finds the server whose host equals the configured host and shows its localized title.
        // The first match wins. If nothing matches, the cloud row keeps no value.
        String serverHost = APPSettingConfig.info().getHost();
        List<APPServerInfo> list = AppServiceManager.getInstance().serverList(this);
        for (APPServerInfo info: list) {
            if (info.getHost().equals(serverHost)){
                mSivAppCloud.setValue(BLMultiResourceFactory.text(info.getTitle()));
                return;
            }
        }
    }

    /**
     * The IR version and match-tree rows share one handler, because one request fills both of
     * them.
     */
    private void setListener() {
        mSivIrVersion.setOnClickListener(this);
        mSivMatchTree.setOnClickListener(this);
        mFLCopy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                copyDeviceInfoToKeyboard();
            }
        });
    }

    /**
     * Keys are the localized row labels and values are the shown texts, e.g. {"<version
     * label>":"2.0.0_6510eaa","<cloud label>":"<cloud name>"}. A HashMap does not fix the order of
     * the two keys in the JSON.
     */
    private void copyDeviceInfoToKeyboard() {
        Map<String, String> copyMap = new HashMap<>();
        copyMap.put(BLMultiResourceFactory.text(R.string.common_me_about_appinfo_version), "2.0.0_6510eaa");
        copyMap.put(BLMultiResourceFactory.text(R.string.common_device_app_cloud), mSivAppCloud.getValue());

        // If initView found no matching server, the cloud entry holds whatever getValue returns
        // for an unset row.
        String infoString = JSON.toJSONString(copyMap);

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(infoString);
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_successful_copy));
    }

    /**
     * Each click starts a new request. Nothing blocks repeats, and every request is tracked in
     * mDisposables.
     */
    @Override
    public void onClick(View v) {
        initData();
    }

    private void initData() {
        // The request uses the current family's country code. It runs on the io scheduler and
        // delivers to the main thread so the callbacks can touch views.
        mDisposables.add(mIrDataManager.getIrVersion(BLFamilyCacheHelper.curtFamilyInfo().getCountryCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<GetIrVersionResult>() {
                    @Override
                    public void onNext(GetIrVersionResult getIrVersionResult) {
                        // Rows change only for a non-null, successful result. Each row is
                        // revealed, with its divider, only when its own field is non-empty, so one
                        // row can appear without the other.
                        if (getIrVersionResult != null && getIrVersionResult.isSuccess()) {
                            if (!TextUtils.isEmpty(getIrVersionResult.getVersion())) {
                                mSivIrVersion.setVisibility(View.VISIBLE);
                                mVIrVersion.setVisibility(View.VISIBLE);
                                mSivIrVersion.setValue(getIrVersionResult.getVersion());
                            }

                            if (!TextUtils.isEmpty(getIrVersionResult.getLocatetag())) {
                                mSivMatchTree.setVisibility(View.VISIBLE);
                                mVMatchTree.setVisibility(View.VISIBLE);
                                mSivMatchTree.setValue(getIrVersionResult.getLocatetag());
                            }
                        }
                    }

                    // On failure the rows keep their current state and nothing is shown to the
                    // user.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops pending callbacks from writing to views of a
        // destroyed activity.
        mDisposables.dispose();
        super.onDestroy();
    }
}
