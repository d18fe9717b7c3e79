package cn.com.broadlink.tool.libs.common.rxjava;

import i.r;

/**
 * Subclasses must implement onProgress; the header callback does nothing unless overridden.
 */
public abstract class IDownloadProgressListener {
    public void onResponsedHeaders(r headers) {

    }

    public abstract void onProgress(int progress);
}
