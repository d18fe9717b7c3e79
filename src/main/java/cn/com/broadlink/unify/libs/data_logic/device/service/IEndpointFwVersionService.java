package cn.com.broadlink.unify.libs.data_logic.device.service;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;

import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The firmware versions the cloud offers for a device type.
 */
public interface IEndpointFwVersionService {

    /**
     * Replies {"<version / 1000 or / 10000>": {"versions": [{"version": "..", "url": ".."}]}}.
     */
    @GET("/appfront/v1/firmware/versions")
    Call<JSONObject> fwversion(@Query("devicetype") int pid);

    class Creator {

        public static IEndpointFwVersionService newService() {
            return new AppServiceRetrofitFactory().get().create(IEndpointFwVersionService.class);
        }
    }
}
