/*
 * Declares the family requests of the app's cloud as a Retrofit interface, each method one POST
 * path, with Creater building an implementation from AppServiceRetrofitFactory. Each call returns
 * an RxJava Observable of a BaseResult or a BaseDataResult that wraps a class from the
 * service.data package. BLFamilyInfo is both the request body of create and modify and the reply
 * data of the QR code lookup, so its fields shape those bodies.
 */
package cn.com.broadlink.unify.libs.data_logic.family.service;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataCreatFamily;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyImg;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataQrCode;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.ParamDeleteFamilyMember;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.ParamFamilyAdminTransfer;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The family requests of the app's cloud. The family a request is about travels in the "familyId"
 * header.
 */
public interface FamilyService {

    /**
     * The body names the new administrator's user id; the reply has no data, hence a plain
     * BaseResult.
     */
    @POST("/appfront/v1/family/admintransfer")
    Observable<BaseResult> adminTransfer(@Header("familyId") String familyId, @Body ParamFamilyAdminTransfer param);

    /**
     * There is no familyId header because the family has no id yet; the id the server gives comes
     * back in DataCreatFamily.
     */
    @POST("/appfront/v1/family/create")
    Observable<BaseDataResult<DataCreatFamily>> createFamily(@Body BLFamilyInfo param);

    /**
     * The token is the Base64 of the account and the verification code.
     */
    @POST("/appfront/v1/family/deletealldata")
    Observable<BaseResult> deleteAllFamilyData(@Header("token") String token, @Header("fid") String fid);

    /**
     * The raw BaseDataResult means callers can read only the status of the reply, not typed data.
     */
    @POST("/appfront/v1/family/delete")
    Observable<BaseDataResult> deleteFamily(@Header("familyId") String familyId);

    /**
     * The member to remove is named by userid in the body, while the family comes from the header.
     */
    @POST("/appfront/v1/family/member/delete")
    Observable<BaseDataResult> deleteFamilyMember(@Header("familyId") String familyId, @Body ParamDeleteFamilyMember param);

    /**
     * There is no header and no body; the reply lists every family of the user.
     */
    @POST("/appfront/v1/family/list")
    Observable<BaseDataResult<DataFamilyList>> familyList();

    @POST("/appfront/v1/family/info")
    Observable<BaseDataResult<DataFamilyInfo>> getFamilyInfo(@Header("familyId") String familyId);

    /**
     * There is no familyId header; the family is found by the invitation code in the body, before
     * the user joins it.
     */
    @POST("/appfront/v1/family/qrcode/info")
    Observable<BaseDataResult<BLFamilyInfo>> getFamilyInfoByQrCode(@Body DataQrCode param);

    @POST("/appfront/v1/family/member/list")
    Observable<BaseDataResult<DataFamilyMemberList>> getFamilyMember(@Header("familyId") String familyId);

    /**
     * The DataQrCode returned here can be passed as it is to the lookup and join requests.
     */
    @POST("/appfront/v1/family/qrcode/get")
    Observable<BaseDataResult<DataQrCode>> getFamilyQrCode(@Header("familyId") String familyId);

    /**
     * On success the reply gives the id and name of the family just joined.
     */
    @POST("/appfront/v1/family/qrcode/join")
    Observable<BaseDataResult<DataCreatFamily>> joinFamilyByQrCode(@Body DataQrCode param);

    @POST("/appfront/v1/family/modify")
    Observable<BaseDataResult> modifyFamily(@Header("familyId") String familyId, @Body BLFamilyInfo param);

    /**
     * The icon is sent as a single multipart part; the reply gives the path the server now serves
     * it from.
     */
    @Multipart
    @POST("/appfront/v1/family/icon")
    Observable<BaseDataResult<DataFamilyImg>> modifyFamilyIcon(@Header("familyId") String familyId, @Part MultipartBody.Part picdata);

    @POST("/appfront/v1/family/quit")
    Observable<BaseDataResult> quitFamily(@Header("familyId") String familyId);

    class Creater {

        /**
         * Varargs let callers omit the flag; only the first value is read.
         */
        public static FamilyService newService(Boolean... showToastError) {
            // A new factory is made on every call, so each service keeps its own toast setting.
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
            // Error toasts stay off unless a first argument is given and is true.
            factory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return factory.get().create(FamilyService.class);
        }

    }
}
