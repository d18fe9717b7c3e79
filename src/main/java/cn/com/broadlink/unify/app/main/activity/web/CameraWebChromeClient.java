/*
 * Lets a Cordova page's file inputs open the system chooser and returns the picked files to the
 * page. onShowFileChooser keeps the page's callback and starts the chooser through the activity.
 * The activity must pass its results to onActivityResult, which answers the kept callback once and
 * then forgets it. Only one request is pending at a time; a new one ends the previous one with
 * null.
 */
package cn.com.broadlink.unify.app.main.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * Cordova's chrome client with the page's file inputs answered by the system picker (camera or
 * gallery), through the activity's own result.
 */
public class CameraWebChromeClient extends SystemWebChromeClient {

    /**
     * Kept apart from the bridge's 3001 and 3002 so the same activity's results can be sent to
     * both without mixing.
     */
    private static final int REQUEST_FILE_CHOOSER = 3003;

    private final Activity mActivity;
    private ValueCallback<Uri[]> mFilePathCallback;

    public CameraWebChromeClient(Activity activity, SystemWebViewEngine engine) {
        super(engine);
        mActivity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // An earlier request still waiting is answered with null first, so that page input
        // finishes before the new callback replaces it.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;
        Intent intent = Intent.createChooser(fileChooserParams.createIntent(), null);
        mActivity.startActivityForResult(intent, REQUEST_FILE_CHOOSER);
        // Returning true tells the WebView this client will answer the callback itself.
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_FILE_CHOOSER || mFilePathCallback == null) {
            return;
        }
        // parseResult turns the result code and intent into the URI array, or null when the pick
        // was cancelled.
        mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
        // Cleared so a later result with the same code is not delivered a second time.
        mFilePathCallback = null;
    }
}
