package cn.com.broadlink.unify.libs.data_logic.room.service;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataFamilyRoom;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.ParamEditRoom;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The room requests of the app's cloud. The family the rooms belong to travels in the "familyId"
 * header.
 */
public interface RoomService {

    @POST("/appfront/v1/room/manage")
    Observable<BaseDataResult<DataEditRoom>> editRoom(@Header("familyId") String familyId, @Body ParamEditRoom param);

    @POST("/appfront/v1/room/list")
    Observable<BaseDataResult<DataFamilyRoom>> roomList(@Header("familyId") String familyId);

    class Creater {

        public static RoomService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
            // Error toasts stay off unless a first argument is given and is true.
            factory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return factory.get().create(RoomService.class);
        }

    }
}
