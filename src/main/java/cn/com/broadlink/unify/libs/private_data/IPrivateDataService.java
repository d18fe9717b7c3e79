package cn.com.broadlink.unify.libs.private_data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.private_data.data.ParamQueryPrivateData;
import cn.com.broadlink.unify.libs.private_data.data.ParamUpdatePrivateData;
import cn.com.broadlink.unify.libs.private_data.data.ResultPrivateDataInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The cloud's store of gateway private data, kept per family under a key (mkeyid).
 */
public interface IPrivateDataService {

    /**
     * Replies data [{"mkeyid", "content"}, ...] for the key.
     */
    @POST("/appfront/v1/privatedata/query")
    Observable<ResultPrivateDataInfo> privateDataQuery(@Body ParamQueryPrivateData param);

    /**
     * Stores each entry of datalist under its key, replacing what was there.
     */
    @POST("/appfront/v1/privatedata/update")
    Observable<BaseResult> privateDataUpdate(@Body ParamUpdatePrivateData param);

    class Creater {

        public static IPrivateDataService newService() {
            return new AppServiceRetrofitFactory().get().create(IPrivateDataService.class);
        }
    }
}
