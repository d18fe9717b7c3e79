/*
 * Uploads a file as a multipart request and returns the server's stored path in DataUploadFile.
 * Creater builds the Retrofit service and lets the caller choose whether failures show a toast.
 */
package cn.com.broadlink.unify.libs.data_logic.common;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.common.data.DataUploadFile;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 云端通用服务: 上传文件 (返回云端文件路径).
 */
public interface AppCommonService {

    /**
     * @param file        the "file" part
     * @param description JSON of ParamUploadFile (mtag names what the file is for)
     */
    @Multipart
    @POST("/appfront/v1/file/upload")
    Observable<BaseDataResult<DataUploadFile>> uploadFile(@Part MultipartBody.Part file, @Part("description") RequestBody description);

    class Creater {

        public static AppCommonService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
            // Only the first vararg counts; no argument or a null array gives false. For example,
            // newService(true) turns toasts on and newService() leaves them off.
            factory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return factory.get().create(AppCommonService.class);
        }
    }
}
