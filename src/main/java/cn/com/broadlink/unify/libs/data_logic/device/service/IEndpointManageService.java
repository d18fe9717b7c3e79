package cn.com.broadlink.unify.libs.data_logic.device.service;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The cloud's calls for removing endpoints from a family and for sharing endpoints with other users.
 */
public interface IEndpointManageService {

    /**
     * Body {"endpointIds": [id, ...]}.
     */
    @POST("/appfront/v1/endpoint/del")
    Observable<BaseDataResult> deleteEndpoint(@Header("familyId") String familyId, @Body JSONObject param);

    /**
     * Body {"endpointId"}; replies data {"qrcode"}: the code shares the endpoint and its sub-devices.
     */
    @POST("/appfront/v1/endpoint/share/qrcode")
    Observable<BaseDataResult> shareQrCode(@Body Map<String, String> param);

    /**
     * Body {"qrcode"}; replies data {"endpointInfoList": [{"name", "icon", "gatewayId", "userId"}]}.
     */
    @POST("/appfront/v1/endpoint/share/qrcode/info")
    Observable<BaseDataResult> shareQrCodeInfo(@Body Map<String, String> param);

    /**
     * Body {"qrcode"}: the caller receives the endpoints of the code.
     */
    @POST("/appfront/v1/endpoint/share/accept")
    Observable<BaseDataResult> acceptShare(@Body Map<String, String> param);

    /**
     * Body {"endpointId"}; replies data {"userIds": [..]}, the users the endpoint is shared with.
     */
    @POST("/appfront/v1/endpoint/share/users")
    Observable<BaseDataResult> shareUsers(@Body Map<String, String> param);

    /**
     * Body {"endpointId", "userId"}: ends that user's share of the endpoint (and of its sub-devices).
     */
    @POST("/appfront/v1/endpoint/share/del")
    Observable<BaseDataResult> deleteShare(@Body Map<String, String> param);

    class Creater {

        public static IEndpointManageService newService() {
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
            factory.showToastError(true);
            return factory.get().create(IEndpointManageService.class);
        }
    }
}
