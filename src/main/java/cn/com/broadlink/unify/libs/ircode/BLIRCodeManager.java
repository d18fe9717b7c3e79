package cn.com.broadlink.unify.libs.ircode;

import cn.com.broadlink.base.BLApiUrls;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.unify.libs.ircode.data.GetIrVersionResult;
import cn.com.broadlink.unify.libs.ircode.data.GetProviderInfoResult;
import cn.com.broadlink.unify.libs.ircode.data.IrTreeResult;
import cn.com.broadlink.unify.libs.ircode.data.UserBrandInfoResult;
import cn.com.broadlink.unify.libs.ircode.service.IRCodeService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

/**
 * Requests of the IR code cloud. Every call returns a cold Observable; callers choose the
 * schedulers.
 */
public class BLIRCodeManager {

    private IRCodeService service() {
        return IRCodeService.Creater.newService();
    }

    private static Map<String, Object> param(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * The remotes of a brand to test while matching.
     */
    public Observable<IrTreeResult> getIrTree(int type, int brandid) {
        return service().irTree(param("type", type, "brandid", brandid));
    }

    /**
     * The key codes of one remote of the library; fails when the cloud has no such code set.
     */
    public Observable<UserBrandInfoResult.UserBrandInfo> getIrCode(String ircodeid) {
        return service().irCode(param("ircodeid", ircodeid)).map(new Function<UserBrandInfoResult, UserBrandInfoResult.UserBrandInfo>() {
            @Override
            public UserBrandInfoResult.UserBrandInfo apply(UserBrandInfoResult result) throws Exception {
                if (!result.isSuccess() || result.getRespbody() == null || result.getRespbody().isEmpty()) {
                    throw new IllegalStateException(result.getMsg());
                }
                return result.getRespbody().get(0);
            }
        });
    }

    /**
     * Downloads the air-conditioner code file at codeUrl (its query parameters go in the body) into
     * IRAcCodeFileManager.irCodePath(codeUrl). The result carries the cloud's status, 0 once the
     * file is written.
     */
    public Observable<BaseResult> downloadAcCode(final String codeUrl) {
        String url = codeUrl.startsWith("http") ? codeUrl : BLApiUrls.IRCode.urlBase + codeUrl;
        HttpUrl httpUrl = HttpUrl.get(url);
        Map<String, String> body = new HashMap<>();
        for (String name : httpUrl.queryParameterNames()) {
            body.put(name, httpUrl.queryParameter(name));
        }
        return service().download(url, body).map(new Function<ResponseBody, BaseResult>() {
            @Override
            public BaseResult apply(ResponseBody responseBody) throws Exception {
                JSONObject json = JSON.parseObject(responseBody.string());
                BaseResult result = new BaseResult();
                result.setStatus(json.getIntValue("status"));
                result.setMsg(json.getString("msg"));
                if (result.isSuccess()) {
                    JSONObject data = json.getJSONObject("data");
                    if (data == null || !BLFileIOUtils.writeFileFromString(IRAcCodeFileManager.irCodePath(codeUrl), data.toJSONString())) {
                        result.setStatus(-1);
                    }
                }
                return result;
            }
        });
    }

    /**
     * Remotes backed up by users whose brand or model contains keyword, of one device type. Empty
     * when the cloud refuses the search.
     */
    public Observable<List<UserBrandInfoResult.UserBrandInfo>> searchBackupCodeList(String keyword, int type) {
        return service().searchBackup(param("keyword", keyword, "type", type)).map(new Function<UserBrandInfoResult, List<UserBrandInfoResult.UserBrandInfo>>() {
            @Override
            public List<UserBrandInfoResult.UserBrandInfo> apply(UserBrandInfoResult result) throws Exception {
                return result.isSuccess() && result.getRespbody() != null ? result.getRespbody() : new ArrayList<UserBrandInfoResult.UserBrandInfo>();
            }
        });
    }

    /**
     * Shares a remote's codes so that other users find it by brand or model.
     */
    public Observable<Boolean> backupCode(UserBrandInfoResult.UserBrandInfo brandInfo) {
        return service().addBackup(brandInfo).map(new Function<BaseResult, Boolean>() {
            @Override
            public Boolean apply(BaseResult result) throws Exception {
                return result.isSuccess();
            }
        });
    }

    /**
     * Asks for a brand and model of a device type to be added to the library.
     */
    public Observable<Boolean> addWish(String type, String brand, String model) {
        return service().addWish(param("type", type, "brand", brand, "model", model)).map(new Function<BaseResult, Boolean>() {
            @Override
            public Boolean apply(BaseResult result) throws Exception {
                return result.isSuccess();
            }
        });
    }

    public Observable<GetProviderInfoResult> getProviderInfo(int providerId) {
        return service().providerInfo(param("providerid", providerId));
    }

    /**
     * The TV carriers of a region; province and city may be null.
     */
    public Observable<GetProviderInfoResult> getProviderList(String countryId, String provinceId, String cityId) {
        return service().providerList(param("countryid", countryId, "provinceid", provinceId, "cityid", cityId));
    }

    public Observable<GetIrVersionResult> getIrVersion(String countryCode) {
        return service().irVersion(param("countrycode", countryCode));
    }

    /**
     * Sends the verification code the cloud asked for before further code downloads.
     */
    public Observable<BaseResult> checkVerifyCode(String code) {
        return service().checkVerifyCode(param("code", code));
    }

    /**
     * Adds, updates ("update") or deletes ("delete") an IR device of the current family in the
     * cloud.
     */
    Observable<BaseResult> manageDevice(String action, Object device) {
        return service().manageDevice(param("action", action, "device", device));
    }
}
