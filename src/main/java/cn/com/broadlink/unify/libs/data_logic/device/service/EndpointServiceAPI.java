/*
 * Turns the app's endpoint requests into IEndpointService calls. Each method builds a new Retrofit
 * service through Creater.newService, wraps a single endpoint in a DataEndpointList when needed,
 * and returns the Observable without subscribing. No request goes out until the caller subscribes.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataEndpointList;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the requests of IEndpointService. Holds no state; each call makes a new service.
 */
public class EndpointServiceAPI {

    public EndpointServiceAPI() {
    }

    public Observable<BaseDataResult<DataEndpointList>> endpointList(String familyId, boolean showToastError) {
        // Only this call lets the caller choose whether error toasts are shown.
        return IEndpointService.Creater.newService(showToastError).endpointList(familyId);
    }

    public Observable<BaseDataResult> addEndpoint(String familyId, BLEndpointInfo endpointInfo) {
        // Add and modify always show error toasts, and each sends a one-element list.
        return IEndpointService.Creater.newService(true)
                .addEndpoint(familyId, new DataEndpointList(Collections.singletonList(endpointInfo)));
    }

    public Observable<BaseDataResult> modifyEndpoint(String familyId, BLEndpointInfo endpointInfo) {
        return IEndpointService.Creater.newService(true)
                .modifyEndpoint(familyId, new DataEndpointList(Collections.singletonList(endpointInfo)));
    }

    public Observable<BaseDataResult> shareEndpointList(String userId) {
        // Builds the body {"userId": id}. This request never shows error toasts.
        Map<String, String> param = new HashMap<>();
        param.put("userId", userId);
        return IEndpointService.Creater.newService(false).shareEndpointList(param);
    }
}
