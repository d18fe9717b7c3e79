/*
 * Runs once per start. init first makes sure a server host is set, then shows the guide pages
 * unless they were seen, and otherwise calls intoApp. intoApp walks the remaining checks in order;
 * each one hands off to the view and returns as soon as it applies. The guide and activation steps
 * are remembered in preferences, and the language check is remembered in APPSettingConfig.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.AppGuideManager;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.app.main.common.data.AppGuideInfo;
import cn.com.broadlink.unify.app.main.view.ILoadingMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.multi_language.AppI18NLanguageHelper;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Decides where the start screen goes: a server is chosen first, the guide pages show once, then
 * app activation (once), the language check (once), and home with a cached session or login.
 */
public class LoadingPresenter extends IBasePresenter<ILoadingMvpView> {

    /**
     * Preference keys: once a key is true, that step is skipped on every later start.
     */
    private static final String KEY_GUIDE_SHOWED    = "APP_GUIDE_SHOWED";
    private static final String KEY_ACTIVATE_SHOWED = "APP_ACTIVATE_SHOWED";

    private BLAccountService mAccountService;

    public LoadingPresenter(BLAccountService accountService) {
        mAccountService = accountService;
    }

    public void init(Context context) {
        // An empty host means no server has been chosen yet. Once a host is saved, this whole
        // block is skipped.
        if (TextUtils.isEmpty(APPSettingConfig.info().getHost())) {
            List<APPServerInfo> serverList = AppServiceManager.getInstance().serverList(context);
            APPServerInfo serverInfo = null;
            // The first server marked as default wins.
            for (APPServerInfo info : serverList) {
                if (info.isDefaultServer()) {
                    serverInfo = info;
                    break;
                }
            }
            // Several servers and none marked default: the user picks one.
            if (serverInfo == null && serverList.size() > 1) {
                getMvpView().toAppServerSelectActivity();
                return;
            }
            // Here the list holds at most one server, so a single server without the default mark
            // is still chosen.
            if (serverInfo == null) {
                serverInfo = serverList.get(0);
            }
            // Saves the host with the server's default country code, also records it as the
            // default host, and only then restarts the SDK.
            APPSettingConfig.info().commmint(serverInfo.getHost(), serverInfo.getDefaultCountryCode());
            APPSettingConfig.info().setDefaultHost(serverInfo.getHost());
            getMvpView().restartBLSdk();
        }

        // When the guide has not been shown and there are pages, the view takes over. With no
        // pages, the flow goes on as if the guide had been seen.
        if (!BLPreferencesUtils.getBoolean(context, KEY_GUIDE_SHOWED, false)) {
            List<View> views = guideViews(context);
            if (!views.isEmpty()) {
                getMvpView().intoGuide(views);
                return;
            }
        }
        intoApp(context);
    }

    /**
     * Leaves the start screen (also from the guide's skip and "try now").
     */
    public void intoApp(Context context) {
        // Marked here rather than in init, so finishing the guide, skipping it, or having no pages
        // all record it.
        BLPreferencesUtils.putBoolean(context, KEY_GUIDE_SHOWED, true);

        // The flag is set before navigating, so the next start skips activation whatever happens
        // on that screen.
        if (AppFunctionConfigs.scanToActivate && !BLPreferencesUtils.getBoolean(context, KEY_ACTIVATE_SHOWED, false)) {
            BLPreferencesUtils.putBoolean(context, KEY_ACTIVATE_SHOWED, true);
            getMvpView().toAppActivateActivity();
            return;
        }

        // On the first start, a system language other than the bundled default gets its resources.
        if (APPSettingConfig.info().isFirstDetection()) {
            String language = AppI18NLanguageHelper.info().getSystemLanguage();
            if (!TextUtils.isEmpty(language) && !language.equalsIgnoreCase(AppFunctionConfigs.defaultLanguage)) {
                getMvpView().toAppResDownloadActivity(language);
                return;
            }
            APPSettingConfig.info().setFirstDetectioned();
        }

        if (mAccountService.localLogin()) {
            getMvpView().toHomeActivity();
        } else {
            getMvpView().toAccountLoginActivity();
        }
    }

    /**
     * Inflates one page per guide entry with no parent attached. A title or tips id of -1 leaves
     * that text view as the layout defines it.
     */
    private List<View> guideViews(Context context) {
        List<View> views = new ArrayList<>();
        for (AppGuideInfo info : AppGuideManager.getInstance().guideResId(context)) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_app_guide, null);
            ((ImageView) view.findViewById(R.id.iv_guide_icon)).setImageResource(info.getIcon());
            if (info.getTitle() != -1) {
                ((TextView) view.findViewById(R.id.tv_guide_title)).setText(BLMultiResourceFactory.text(info.getTitle()));
            }
            if (info.getTips() != -1) {
                ((TextView) view.findViewById(R.id.tv_guide_tips)).setText(BLMultiResourceFactory.text(info.getTips()));
            }
            views.add(view);
        }
        return views;
    }
}
