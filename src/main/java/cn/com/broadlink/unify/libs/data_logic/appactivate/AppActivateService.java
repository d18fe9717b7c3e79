package cn.com.broadlink.unify.libs.data_logic.appactivate;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app cloud's activation request: the code read from an activation QR code in, the
 * activation's family and About-page icon (Base64 PNG, may be empty) out.
 */
public interface AppActivateService {

    @POST("/appfront/v1/app/activate")
    Observable<BaseDataResult<DataAppActivate>> activate(@Body Map<String, String> param);

    class DataAppActivate {

        private String familyid;

        private String icon;

        public String getFamilyid() {
            return familyid;
        }

        public void setFamilyid(String familyid) {
            this.familyid = familyid;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    class Creater {

        public static AppActivateService newService() {
            return new AppServiceRetrofitFactory().get().create(AppActivateService.class);
        }
    }
}
