/*
 * Callback for download progress: subclasses must implement onProgress, while onResponsedHeaders
 * does nothing unless overridden.
 */
package cn.com.broadlink.tool.libs.common.rxjava;

import okhttp3.Headers;

public abstract class IDownloadProgressListener {
    public void onResponsedHeaders(Headers headers) {

    }

    public abstract void onProgress(int progress);
}
