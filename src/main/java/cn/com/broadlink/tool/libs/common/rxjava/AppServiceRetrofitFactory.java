package cn.com.broadlink.tool.libs.common.rxjava;

/**
 * Retrofit for the app's own cloud services, at AppServiceFactory.BASE_URL.
 */
public class AppServiceRetrofitFactory extends RetrofitFactory {

    public AppServiceRetrofitFactory() {
        super(AppServiceFactory.BASE_URL + "/");
    }
}
