/*
 * Static helpers that send each push-server request as a JSON POST through HttpPost. The async
 * methods wrap the HttpPost in HttpPostObservable, which emits the response string. They run it on
 * RxJava's io scheduler, switch to the main thread, parse the string with fastjson into the class
 * given to ResponseTransferFunc, and pass the result to a PushObserver built around the caller's
 * Callback. The list form of queryPushRecord instead makes one blocking request per device inside
 * a single io-thread Observable and emits all results together. All URLs come from UrlConstant, so
 * its push endpoints must be set before any call.
 */
package cn.com.broadlink.unify.libs.notification.impl;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.notification.constant.UrlConstant;
import cn.com.broadlink.unify.libs.notification.http.HttpPost;
import cn.com.broadlink.unify.libs.notification.interfaces.Callback;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageResponse;
import cn.com.broadlink.unify.libs.notification.model.requests.ManagePushRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.QueryPushRecordRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.QueryUnreadMsgRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.TokenReportRequest;
import cn.com.broadlink.unify.libs.notification.model.response.BaseResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryPushEnableResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryPushRecordResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryUnreadMsgResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PushPostManager {

    /**
     * The body is a JSON object with a single ruleid field.
     */
    public static void delPushLinkageTemplate(String ruleid, Map<String, String> headMap, Callback<BaseResponse> callback) {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("ruleid", ruleid);
        HttpPost httpPost = new HttpPost(UrlConstant.getDeleLinkageUrl(), headMap, jsonObj.toJSONString());
        // subscribeOn(io) keeps the network call off the main thread. Because
        // observeOn(mainThread) comes before map, the JSON parsing and the callback both run on
        // the main thread.
        Observable.create(new HttpPostObservable(httpPost))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new PushPostManager.ResponseTransferFunc<BaseResponse>(BaseResponse.class))
                .subscribe(new PushObserver<BaseResponse>(callback));
    }

    public static void managePushEnable(ManagePushRequest model, Map<String, String> headMap,
                                        Callback<BaseResponse> callback) {
        // The whole ManagePushRequest is serialised with fastjson as the body.
        HttpPost httpPost = new HttpPost(UrlConstant.getSetPushSwitchUrl(), headMap, JSON.toJSONString(model));
        Observable.create(new HttpPostObservable(httpPost))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new PushPostManager.ResponseTransferFunc<BaseResponse>(BaseResponse.class))
                .subscribe(new PushObserver<BaseResponse>(callback));
    }

    public static void queryPushEnable(Callback<QueryPushEnableResponse> responseCallback, Map<String, String> headMap) {
        // This request sends no body; the server tells users apart only by the headers.
        HttpPost httpPost = new HttpPost(UrlConstant.getQueryPushSwitchUrl(), headMap, null);
        Observable.create(new HttpPostObservable(httpPost))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new PushPostManager.ResponseTransferFunc<QueryPushEnableResponse>(QueryPushEnableResponse.class))
                .subscribe(new PushObserver<QueryPushEnableResponse>(responseCallback));
    }

    public static void queryPushRecord(final List<DeviceMessageRequest> reqModel,
                                       final String userId,
                                       final Map<String, String> headMap,
                                       final Callback<List<DeviceMessageResponse>> callback) {

        // A hand-built Observable is used here so that the per-device requests run one after
        // another on a single io thread and produce one combined result.
        Observable.create(new ObservableOnSubscribe<List<DeviceMessageResponse>>() {

            @Override
            public void subscribe(ObservableEmitter<List<DeviceMessageResponse>> emitter) {
                List<DeviceMessageResponse> list = new ArrayList<>();
                // Each device gets its own request holding just its did. An empty reqModels list
                // sends nothing and emits an empty list.
                for (DeviceMessageRequest r : reqModel) {
                    QueryPushRecordRequest allModel = new QueryPushRecordRequest();
                    allModel.setDids(Collections.singletonList(r.getDid()));
                    allModel.setUserid(userId);
                    allModel.setCount(r.getCount());
                    allModel.setQueryedflagenable(r.getReadMark());
                    allModel.setCurrentid(r.getCurrentId());
                    // A blocking call on this io thread. An exception here, or a response that
                    // parses to null (which then fails at getData), ends the loop. The error goes
                    // to onError, and no partial list is delivered.
                    QueryPushRecordResponse queryPushRecordResponse = queryPushRecord(allModel, headMap);
                    DeviceMessageResponse responseModel = new DeviceMessageResponse();
                    // Status and message are copied per device, so one device's server error
                    // appears in its own entry while the other entries still carry data.
                    responseModel.setDid(r.getDid());
                    responseModel.setMessageRecordList(queryPushRecordResponse.getData());
                    responseModel.setStatus(queryPushRecordResponse.getStatus());
                    responseModel.setMsg(queryPushRecordResponse.getMsg());
                    list.add(responseModel);
                }
                // The list is emitted exactly once, after every device has been queried.
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DeviceMessageResponse>>() {

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the throwable's message reaches the caller, as a String passed to
                        // onException.
                        callback.onException(throwable.getMessage());
                    }

                    @Override
                    public void onNext(List<DeviceMessageResponse> body) {
                        callback.onSuccess(body);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    public static void queryUnreadMsgCount(QueryUnreadMsgRequest model, Map<String, String> headMap,
                                           Callback<QueryUnreadMsgResponse> responseCallback) {
        // The request model holds the device ids and the user id and is serialised as the body.
        HttpPost httpPost = new HttpPost(UrlConstant.getQueryUnreadMsgUrl(), headMap, JSON.toJSONString(model));
        Observable.create(new HttpPostObservable(httpPost))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new PushPostManager.ResponseTransferFunc<QueryUnreadMsgResponse>(QueryUnreadMsgResponse.class))
                .subscribe(new PushObserver<QueryUnreadMsgResponse>(responseCallback));
    }

    public static void signOut(String deviceToken, Map<String, String> headMap, Callback<BaseResponse> instance) {
        JSONObject jsonObj = new JSONObject();
        // The body carries the device token under "touser", plus the accountlabel field.
        jsonObj.put("touser", deviceToken);
        jsonObj.put("accountlabel", 1);
        HttpPost httpPost = new HttpPost(UrlConstant.getSignOutPushUrl(), headMap, jsonObj.toString());
        Observable.create(new HttpPostObservable(httpPost))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new PushPostManager.ResponseTransferFunc<BaseResponse>(BaseResponse.class))
                .subscribe(new PushObserver<BaseResponse>(instance));
    }

    public static void tokenReport(TokenReportRequest model, Map<String, String> headMap,
                                   Callback<BaseResponse> callback) {
        BLLogUtils.d("tokenReport", JSON.toJSONString(model));
        // The body is a one-element JSON array, for example [{...}], not a bare object.
        HttpPost httpPost = new HttpPost(UrlConstant.getReportTokenUrl(), headMap,
                JSON.toJSONString(Collections.singletonList(model)));
        Observable.create(new HttpPostObservable(httpPost))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new PushPostManager.ResponseTransferFunc<BaseResponse>(BaseResponse.class))
                .subscribe(new PushObserver<BaseResponse>(callback));
    }

    /**
     * Synchronous form: it blocks the calling thread until exec returns and parses the raw string
     * directly. The list overload of queryPushRecord calls it from its io thread.
     */
    public static QueryPushRecordResponse queryPushRecord(QueryPushRecordRequest model, Map<String, String> headMap) {
        HttpPost httpPost = new HttpPost(UrlConstant.getQueryPushMessagetUrl(), headMap, JSON.toJSONString(model));
        String result = httpPost.exec();
        return JSON.parseObject(result, QueryPushRecordResponse.class);
    }

    public static void queryPushRecord(QueryPushRecordRequest model, Map<String, String> headMap, Callback<QueryPushRecordResponse> responseCallback) {
        // Async form of the same request, using the same URL and body but going through the
        // standard io/main-thread pipeline.
        HttpPost httpPost = new HttpPost(UrlConstant.getQueryPushMessagetUrl(), headMap, JSON.toJSONString(model));
        Observable.create(new HttpPostObservable(httpPost))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new PushPostManager.ResponseTransferFunc<QueryPushRecordResponse>(QueryPushRecordResponse.class))
                .subscribe(new PushObserver<QueryPushRecordResponse>(responseCallback));
    }

    /**
     * The map step shared by every async chain here. It turns the raw response string into an
     * instance of the class passed to the constructor.
     */
    public static class ResponseTransferFunc<T> implements Function<String, T> {

        public Class<T> clazz;

        public ResponseTransferFunc(Class<T> clazz) {
            this.clazz = clazz;
        }

        @Override
        public T apply(String s) {
            return JSON.parseObject(s, clazz);
        }
    }
}
