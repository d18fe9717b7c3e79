/*
 * Retrofit interface for the IR code cloud. Each method POSTs its body to a path on
 * BLApiUrls.IRCode.urlBase and returns an RxJava Observable, so nothing is sent until something
 * subscribes. Most bodies are free-form maps whose keys are not fixed here. Creater.newService
 * builds the client from RetrofitFactory and Retrofit's create.
 */
package cn.com.broadlink.unify.libs.ircode.service;

import cn.com.broadlink.base.BLApiUrls;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.rxjava.RetrofitFactory;
import cn.com.broadlink.unify.libs.ircode.data.GetIrVersionResult;
import cn.com.broadlink.unify.libs.ircode.data.GetProviderInfoResult;
import cn.com.broadlink.unify.libs.ircode.data.IrTreeResult;
import cn.com.broadlink.unify.libs.ircode.data.UserBrandInfoResult;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The requests of the IR code cloud (BLApiUrls.IRCode): code library, user backups, wishes,
 * carriers and the phone's IR devices of the family in the "familyId" header.
 */
public interface IRCodeService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path part of
     * urlBase is dropped for every request except download.
     */
    @POST("/ircode/v1/brand/tree")
    Observable<IrTreeResult> irTree(@Body Map<String, Object> param);

    @POST("/ircode/v1/code/get")
    Observable<UserBrandInfoResult> irCode(@Body Map<String, Object> param);

    @POST
    Observable<ResponseBody> download(@Url String url, @Body Map<String, String> param);

    @POST("/ircode/v1/backup/search")
    Observable<UserBrandInfoResult> searchBackup(@Body Map<String, Object> param);

    /**
     * Unlike the other requests, the body here is a typed entry: the nested type of the result
     * that irCode and searchBackup return.
     */
    @POST("/ircode/v1/backup/add")
    Observable<BaseResult> addBackup(@Body UserBrandInfoResult.UserBrandInfo param);

    @POST("/ircode/v1/wish/add")
    Observable<BaseResult> addWish(@Body Map<String, Object> param);

    @POST("/ircode/v1/provider/info")
    Observable<GetProviderInfoResult> providerInfo(@Body Map<String, Object> param);

    @POST("/ircode/v1/provider/list")
    Observable<GetProviderInfoResult> providerList(@Body Map<String, Object> param);

    @POST("/ircode/v1/version")
    Observable<GetIrVersionResult> irVersion(@Body Map<String, Object> param);

    @POST("/ircode/v1/verifycode/check")
    Observable<BaseResult> checkVerifyCode(@Body Map<String, Object> param);

    @POST("/ircode/v1/device/manage")
    Observable<BaseResult> manageDevice(@Body Map<String, Object> param);

    class Creater {

        /**
         * Each call builds a new client and caches nothing. The slash is appended because Retrofit
         * requires a base URL that ends in "/".
         */
        public static IRCodeService newService() {
            return new RetrofitFactory(BLApiUrls.IRCode.urlBase + "/").get().create(IRCodeService.class);
        }
    }
}
