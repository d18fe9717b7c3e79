package cn.com.broadlink.tool.libs.common.rxjava;

import okhttp3.OkHttpClient;

/**
 * The app's OkHttp client: common headers, error toasts and session checks through the two
 * interceptors. It checks the certificate and hostname the configured server presents against the
 * platform's trusted authorities, while the app's own server setting decides where it
 * connects.
 */
public class BLOkHttpClient {

    private boolean mShowToastError = false;

    public void showToastError(boolean show) {
        this.mShowToastError = show;
    }

    public OkHttpClient get() {
        return new OkHttpClient.Builder()
                .addInterceptor(new HttpHeaderInterceptor())
                .addInterceptor(new HttpErrorHandlerInterceptor(mShowToastError))
                .build();
    }
}
