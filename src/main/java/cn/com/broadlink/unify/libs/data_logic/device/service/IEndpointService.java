package cn.com.broadlink.unify.libs.data_logic.device.service;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.ParamDeviceControlDirective;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataEndpointList;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The cloud's endpoint calls: the family's endpoint list, adding and changing endpoints, the
 * endpoints shared with a user, and control through the cloud.
 */
public interface IEndpointService {

    /**
     * Replies data {"endpoints": [endpoint, ...]}.
     */
    @POST("/appfront/v1/endpoint/list")
    Observable<BaseDataResult<DataEndpointList>> endpointList(@Header("familyId") String familyId);

    @POST("/appfront/v1/endpoint/add")
    Observable<BaseDataResult> addEndpoint(@Header("familyId") String familyId, @Body DataEndpointList param);

    /**
     * Each endpoint sent replaces the cloud's record of it.
     */
    @POST("/appfront/v1/endpoint/modify")
    Observable<BaseDataResult> modifyEndpoint(@Header("familyId") String familyId, @Body DataEndpointList param);

    /**
     * Body {"userId": id}; replies data {"shareList": [{"ownerUserId", "endpointInfo"}, ...]}.
     */
    @POST("/appfront/v1/endpoint/sharelist")
    Observable<BaseDataResult> shareEndpointList(@Body Map<String, String> param);

    @POST("/appfront/v1/endpoint/control")
    Observable<BaseDataResult> dnaControl(@Header("license") String license, @Body ParamDeviceControlDirective param);

    class Creater {

        public static IEndpointService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
            // Error toasts stay off unless a first argument is given and is true.
            factory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return factory.get().create(IEndpointService.class);
        }
    }
}
