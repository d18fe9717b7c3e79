/*
 * Retrofit interface for the POST that returns relay server URLs, plus a helper that builds it
 * through the app's Retrofit factory with error toasts turned on or off.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataServerUrlInfo;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface WebsocketService {

    @POST("/appsync/apprelay/geturl")
    Observable<BaseDataResult<DataServerUrlInfo>> getServerUrls();

    class Creater{
        public static WebsocketService newService(Boolean... isshowerrmsg){
            AppServiceRetrofitFactory retrofitFactory = new AppServiceRetrofitFactory();
            // Toasts are on only when the first argument is true; a call with no arguments turns
            // them off.
            retrofitFactory.showToastError(isshowerrmsg != null && isshowerrmsg.length > 0 && isshowerrmsg[0]);
            return retrofitFactory.get().create(WebsocketService.class);
        }

    }
}
