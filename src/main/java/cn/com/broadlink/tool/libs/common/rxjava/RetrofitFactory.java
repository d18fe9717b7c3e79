/*
 * Retrofit factory for one fixed base URL. showToastError and httpClient both use the single
 * BLOkHttpClient created in the constructor.
 */
package cn.com.broadlink.tool.libs.common.rxjava;

import okhttp3.OkHttpClient;

public class RetrofitFactory extends BaseRetrofit {
    private BLOkHttpClient mBlOkHttpClient;
    private String mBaseUrl;

    public void showToastError(boolean show) {
        getBLOkHttpClient().showToastError(show);
    }

    /**
     * baseUrl must end in /, or BaseRetrofit.get throws.
     */
    public RetrofitFactory(String baseUrl) {
        this.mBaseUrl = baseUrl;
        mBlOkHttpClient = new BLOkHttpClient();
    }

    @Override
    public OkHttpClient httpClient() {
        return getBLOkHttpClient().get();
    }

    @Override
    public String serviceBaseUrl() {
        return mBaseUrl;
    }

    public BLOkHttpClient getBLOkHttpClient() {
        return mBlOkHttpClient;
    }
}
