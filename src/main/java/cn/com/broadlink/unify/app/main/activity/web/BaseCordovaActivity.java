/*
 * Hosts an H5 page in a Cordova web view built over a SystemWebView, opened by route "/common/web"
 * with the page taken from the "url" intent extra. onCreate runs findView, initData and initCamera
 * in that order, since each uses what the previous one created, and then loadUrl appends language,
 * night-mode and app parameters and shows a loading overlay until the page finishes. Through
 * AppUIJSBridge the page sends a NativeTitleInfo to onNavBarRefresh, which rebuilds the native
 * title, colours and left and right buttons. Each button handler either maps to a native action
 * (close, back, property page) or calls a named JavaScript function. Lifecycle events are
 * forwarded to both the WebView and Cordova, and public hook methods let subclasses change title,
 * loading, property-page, URL and icon-path behaviour.
 */
package cn.com.broadlink.unify.app.main.activity.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.broadlink.tool.libs.common.tools.BLBitmapUtils;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.web.jsbridge.AppUIJSBridge;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.h5_bridge.IAppJsBridgeActivityProvider;
import cn.com.broadlink.unify.libs.h5_bridge.IAppUIJSBridger;
import cn.com.broadlink.unify.libs.h5_bridge.data.NativeTitleInfo;
import cn.com.broadlink.unify.libs.h5_bridge.data.TitleBarInfo;
import cn.com.broadlink.unify.libs.h5_bridge.data.TitleBtnInfo;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

@Route(path = "/common/web")
public class BaseCordovaActivity extends TitleActivity implements IAppJsBridgeActivityProvider {

    /**
     * Set from the "url" extra in initData; when null, onCreate loads nothing.
     */
    public String              mLoadUrl;

    public FrameLayout         mContentWebLayout;

    public FrameLayout         mWebBodyLayout;

    public CordovaWebView      mCordovaWebView;

    private CameraWebChromeClient mCameraWebChromeClient;

    public SystemWebView mSystemWebView;

    /**
     * Latest nav-bar description sent by the page; while null, the native defaults apply (back
     * button, back() walking history, page title).
     */
    private NativeTitleInfo    mCordovaBtnHandler;

    private FrameLayout        mFLH5Loading;

    private ImageView          mIvH5Loading;

    private ImageView          mIvH5NightShadow;

    /**
     * Title last reported by the page through onReceivedTitle; returned by defaultTitle.
     */
    private String             mTitle;

    private AppUIJSBridge      mAppUIJsBridge;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_cordova);
        setBack();
        mAppUIJsBridge = new AppUIJSBridge(this);
        findView();
        initData();
        initCamera();
        // Shows the night shadow whenever the system is in night mode, until the page declares
        // support through setSupportNightMode(true).
        setSupportNightMode(false);

        if (mLoadUrl != null) {
            loadUrl(mLoadUrl);
        }
    }

    /**
     * May be called by the JS bridge off the main thread, so the title bar rebuild is posted to
     * the UI thread.
     */
    public void onNavBarRefresh(NativeTitleInfo cordovaBtnHandler) {
        this.mCordovaBtnHandler = cordovaBtnHandler;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initTitleBar();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        mCordovaWebView.clearHistory();
        mCordovaWebView.clearCache();

        if (mCordovaWebView != null) {
            mCordovaWebView.handleDestroy();
        }

        // Detaches the web view from the layout before it is destroyed; the references are then
        // nulled so the null checks in later lifecycle callbacks skip them.
        mContentWebLayout.removeAllViews();

        mSystemWebView.removeAllViews();
        mSystemWebView.clearCache(true);
        mSystemWebView.destroy();
        mSystemWebView = null;
        mCordovaWebView = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        mSystemWebView.onResume();

        if (mCordovaWebView != null) {
            mCordovaWebView.handleResume(true);
        }

        // Falls back to defaultTitle whenever the page has not supplied a non-empty title of its
        // own.
        if (mCordovaBtnHandler == null || mCordovaBtnHandler.getTitleBar() == null || TextUtils.isEmpty(mCordovaBtnHandler.getTitleBar().getTitle())) {
            setTitle(defaultTitle());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        mSystemWebView.onPause();

        if (mCordovaWebView != null) {
            mCordovaWebView.handlePause(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (mCordovaWebView != null) {
            mCordovaWebView.handleStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mCordovaWebView != null) {
            mCordovaWebView.handleStop();
        }
    }

    /**
     * Hook; the base returns the title reported by the page, which is null until onReceivedTitle
     * accepts one.
     */
    public String defaultTitle() {
        return mTitle;
    }

    /**
     * Hook; a subclass returning true keeps the loading overlay after onPageFinished and must hide
     * it itself with setH5PageLoadingView(false).
     */
    public boolean monitorH5Loading() {
        return false;
    }

    /**
     * Hook run for the "appProperty" button handler; the base does nothing.
     */
    public void devicePropertyPage() {

    }

    /**
     * Hook; returning true consumes the URL before Cordova's own handling, though "tel:" links are
     * handled before this is asked.
     */
    public boolean shouldOverrideWebUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Every result goes to both the chrome client and the JS bridge, whatever its request
        // code.
        mCameraWebChromeClient.onActivityResult(requestCode, resultCode, intent);
        mAppUIJsBridge.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Clears both sides before rebuilding, so buttons from an earlier description do not pile up.
     */
    private void initTitleBar() {
        if (mCordovaBtnHandler != null) {
            removeLeftAllViews();
            removeRightAllViews();
            refreshTitleView(mCordovaBtnHandler.getTitleBar());
            refreshRightBtnView(mCordovaBtnHandler.getRightButtons());
            refreshLeftBtnView(mCordovaBtnHandler.getLeftButton());
        }
    }

    /**
     * With a null titleBar the bar's visibility is left as it is, and defaultTitle is shown in the
     * text_emphasis colour. A colour of 0 means no colour, so one that parses to 0, such as
     * "#00000000", falls back to the default as well. Title and subtitle always share one colour.
     */
    private void refreshTitleView(TitleBarInfo titleBar) {

        String titleColorStr = null;
        String title = defaultTitle();
        String viceTitleStr = null;
        int titleColor = 0;
        if (titleBar != null) {
            viceTitleStr = titleBar.getViceTitle();
            if (titleBar.isVisibility()) {
                titleBarVisble();
                if (titleBar.isPadding()) {
                    setBodyFullScreen();
                }
            } else {
                titleBarGone();
            }
            if (!TextUtils.isEmpty(titleBar.getTitle())) {
                title = titleBar.getTitle();
            }
            titleColorStr = titleBar.getColor();
            titleColor = parseColor(titleColorStr);

            String bgColor = titleBar.getBackgroundColor();
            int bgIntColor = parseColor(bgColor);
            if (bgIntColor != 0) {
                setTitleBackgroundColor(bgIntColor);
            }
        }


        setSubTitle(viceTitleStr, titleColor != 0 ? titleColor : getResources().getColor(R.color.text_emphasis));
        setTitle(title, titleColor == 0 ? getResources().getColor(R.color.text_emphasis) : titleColor);
    }

    /**
     * Returns 0 for null or empty input and for anything Color.parseColor rejects (for example
     * "#12", which is also logged); callers read 0 as "no colour".
     */
    private int parseColor(String titleColorStr) {
        int titleColor = 0;
        if (!TextUtils.isEmpty(titleColorStr)) {
            try {
                titleColor = Color.parseColor(titleColorStr);
            } catch (Exception e) {
                BLLogUtils.e("titleColor format err:" + titleColorStr);
            }
        }
        return titleColor;
    }

    /**
     * The click handler is captured per button; with no left button from the page, the native back
     * arrow is shown instead.
     */
    private void refreshLeftBtnView(TitleBtnInfo leftButton) {
        if (leftButton != null) {
            String iconName = leftButton.getIcon();
            String text = leftButton.getText();
            String textColor = leftButton.getColor();
            final String handler = leftButton.getHandler();

            int intColor = parseColor(textColor);
            Drawable drawable = parseJSDrawableIcon(iconName);
            cn.com.broadlink.unify.base.activity.data.TitleBtnInfo btnInfo = new cn.com.broadlink.unify.base.activity.data.TitleBtnInfo();
            btnInfo.setText(text);
            btnInfo.setColor(intColor);
            btnInfo.setDrawable(drawable);
            addLeftBtn(btnInfo, new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    postJSHander(handler);
                }
            });
        } else {
            setBackBlackVisible();
        }
    }

    /**
     * The two reserved names map to bundled icons. Any other name is read as a file under
     * deviceH5BasePath, with a "/" inserted when needed, so base "/data/h5" plus "img/a.png" gives
     * "/data/h5/img/a.png". An empty name or an unreadable file gives a null drawable.
     */
    private Drawable parseJSDrawableIcon(String iconName) {
        Drawable drawable = null;
        if (!TextUtils.isEmpty(iconName)) {
            if (iconName.equals("appBackIcon")) {
                drawable = getResources().getDrawable(R.mipmap.icon_nav_return);
            } else if (iconName.equals("appPropertyIcon")) {
                drawable = getResources().getDrawable(R.mipmap.icon_setup);
            } else {
                String basePath = deviceH5BasePath();
                String iconPath = basePath + (iconName.startsWith("/") ? "" : "/") + iconName;
                Bitmap bitmap = BLBitmapUtils.getBitmapFromFile(new File(iconPath));
                if (bitmap != null) {
                    drawable = new BitmapDrawable(getResources(), bitmap);
                }
            }
        }
        return drawable;
    }

    /**
     * Hook; with the base null, a non-reserved icon name builds a path starting with "null".
     */
    public String deviceH5BasePath() {
        return null;
    }

    /**
     * A single button is added as itself. Two or more collapse into a "more" menu of their texts,
     * and the clicked position indexes back into rightButtons to find the handler.
     */
    private void refreshRightBtnView(final List<TitleBtnInfo> rightButtons) {
        if (rightButtons != null && !rightButtons.isEmpty()) {
            if (rightButtons.size() == 1) {
                TitleBtnInfo titleBtnInfo = rightButtons.get(0);
                String iconName = titleBtnInfo.getIcon();
                String text = titleBtnInfo.getText();
                String textColor = titleBtnInfo.getColor();
                final String handler = titleBtnInfo.getHandler();

                int intColor = parseColor(textColor);
                Drawable drawable = parseJSDrawableIcon(iconName);
                cn.com.broadlink.unify.base.activity.data.TitleBtnInfo btnInfo = new cn.com.broadlink.unify.base.activity.data.TitleBtnInfo();
                btnInfo.setText(text);
                btnInfo.setColor(intColor);
                btnInfo.setDrawable(drawable);
                addRightBtn(btnInfo, new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        postJSHander(handler);
                    }
                });
            } else {
                ArrayList<String> moreTexts = new ArrayList<>();
                for (TitleBtnInfo titleBtnInfo : rightButtons) {
                    moreTexts.add(titleBtnInfo.getText());
                }
                addMoreBtn(moreTexts, new OnSingleItemClickListener() {
                    @Override
                    public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                        TitleBtnInfo titleBtnInfo = rightButtons.get(position);
                        String handler = titleBtnInfo.getHandler();
                        postJSHander(handler);
                    }
                });
            }
        }
    }

    /**
     * A null handler or "appClose" closes the activity, "appBack" walks web history, and
     * "appProperty" opens the property hook. Any other value is called as a global JavaScript
     * function with no arguments, so "onSave" loads "javascript:onSave()".
     */
    private void postJSHander(String handler) {
        if (handler == null || handler.equals("appClose")) {
            finish();
        } else if (handler.equals("appBack")) {
            appBack();
        } else if (handler.equals("appProperty")) {
            devicePropertyPage();
        } else {
            mCordovaWebView.loadUrl(String.format(Locale.ENGLISH,"javascript:%s()", handler));
        }
    }

    /**
     * Steps back through the WebView history first. Only when that is empty does it use the
     * inherited back, which skips this class's override and so does not loop through the page's
     * left-button handler.
     */
    private void appBack() {
        if (mSystemWebView.canGoBack()) {
            mSystemWebView.goBack();
        } else {
            super.back();
        }
    }

    public void loadUrl(String url) {
        boolean isNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

        String language = BLPhoneUtils.getLanguage();
        if(OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.HELP_CENTER").equals(url) && !language.toLowerCase().startsWith("zh")){
            language = "en";
        }

        Uri uri = Uri.parse(url);
        Set<String> keySet = uri.getQueryParameterNames();
        String loadUrl;
        if(keySet.isEmpty()){
            loadUrl = url + "?language=" + language + "&nightMode=" + isNightMode;
        }else{
            loadUrl = url + "&language=" + language + "&nightMode=" + isNightMode;
        }

        loadUrl = loadUrl + "&app=" + "com.Philips.coolhome";
        BLLogUtils.i("h5_web","url: " + loadUrl);
        mCordovaWebView.loadUrlIntoView(loadUrl, true);

        // The overlay is hidden again in onPageFinished unless monitorH5Loading returns true.
        setH5PageLoadingView(true);
    }


    private void findView() {
        mContentWebLayout = (FrameLayout) findViewById(R.id.content_web_layout);
        mWebBodyLayout = (FrameLayout) findViewById(R.id.web_layout);
        mFLH5Loading = (FrameLayout) findViewById(R.id.fl_h5_loading);
        mIvH5Loading = (ImageView) findViewById(R.id.iv_h5_loading);
        mIvH5NightShadow = (ImageView) findViewById(R.id.iv_h5_night_shadow);
        // The WebView is created in code rather than in the layout, and must exist before initData
        // configures it.
        mSystemWebView = new SystemWebView(this);
        mWebBodyLayout.addView(mSystemWebView);
    }

    private void initData() {

        // JavaScript must be on for Cordova and the bridge; mixed content is blocked, so an HTTPS
        // page cannot load HTTP resources.
        mSystemWebView.getSettings().setJavaScriptEnabled(true);
        mSystemWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mSystemWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        mCordovaWebView = new CordovaWebViewImpl(new SystemWebViewEngine(mSystemWebView));
        mSystemWebView.getSettings().setAllowFileAccess(true);
        mLoadUrl = getIntent().getStringExtra("url");

        // Cordova reads plugin entries and preferences from the app's config.xml resource.
        final ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(this);
        // Initialises Cordova only once for this web view.
        if (!mCordovaWebView.isInitialized()) {
            mCordovaWebView.init(new CordovaInterfaceImpl(this) {
                @Override
                public Object onMessage(String id, Object data) {
                    return super.onMessage(id, data);
                }
            }, parser.getPluginEntries(), parser.getPreferences());
        }
    }

    public void setBack() {
        setBackVisible();
    }


    private void initCamera() {
        // The cast holds because initData built the Cordova view on a SystemWebViewEngine.
        final SystemWebViewEngine engine = (SystemWebViewEngine) mCordovaWebView.getEngine();
        mCameraWebChromeClient = new CameraWebChromeClient(this, engine) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Takes the page title only while the page has not set up its own nav bar. Titles
                // contained in the URL are skipped, since WebView reports part of the URL as the
                // title when a page has none.
                if (mCordovaBtnHandler == null && !TextUtils.isEmpty(title) && !view.getUrl().contains(title)) {
                    mTitle = title;
                    setTitle(title);
                }
            }
        };

        mSystemWebView.setWebChromeClient(mCameraWebChromeClient);
        mSystemWebView.setWebViewClient(new SystemWebViewClient(engine) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (!monitorH5Loading()) {
                    setH5PageLoadingView(false);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // "tel:" links open the phone dialer instead of loading in the page.
                if (url != null && url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // The subclass hook is asked first and Cordova's default handling second.
                return shouldOverrideWebUrlLoading(view, url)
                        || super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * The loading GIF is loaded again each time the overlay is shown.
     */
    public void setH5PageLoadingView(boolean show) {
        mFLH5Loading.setVisibility(show ? View.VISIBLE : View.GONE);
        if(show) {
            BLImageLoader.loadLocalGif(this, R.mipmap.h5_loading).centerInside().into(mIvH5Loading);
        }
    }

    @Override
    public IAppUIJSBridger appJsBridge() {
        return mAppUIJsBridge;
    }

    @Override
    public void setSupportNightMode(final boolean support) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // In system night mode, cover pages that don't support it with a shadow
                boolean isSystemDarkMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                mIvH5NightShadow.setVisibility(isSystemDarkMode && !support ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void back() {
        if (mCordovaBtnHandler != null && mCordovaBtnHandler.getLeftButton() != null) {
            postJSHander(mCordovaBtnHandler.getLeftButton().getHandler());
        } else {
            appBack();
        }
    }
}
