/*
 * Wraps the family REST calls of FamilyService and keeps the local family table in DBFamilyHelper
 * in step with the server. The methods that change a family pipe the service Observable through
 * concatMap: when the response is non-null and successful they write the change to the database,
 * then pass the response on, and all but createFamily pass it on unchanged. Database writes
 * therefore happen only on subscription and only after a successful reply. The manager's single
 * DBFamilyHelper is also handed out through getFamilyDBHelper, so callers read the same table
 * these methods write.
 */
package cn.com.broadlink.unify.libs.data_logic.family;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.unify.libs.data_logic.family.db.DBFamilyHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.FamilyService;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataCreatFamily;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyImg;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataQrCode;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.ParamDeleteFamilyMember;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.ParamFamilyAdminTransfer;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BLFamilyDataManager {


    /**
     * Local family store, created once per manager and shared with callers through
     * getFamilyDBHelper.
     */
    private final DBFamilyHelper mDBFamilyHelper;

    public BLFamilyDataManager() {
        mDBFamilyHelper = new DBFamilyHelper(AppDBHelper.class);
    }

    /**
     * Asks the server to make newAdminId the master. On success it loads the family from the local
     * table, sets the new master and writes the record back. The loaded record is used without a
     * null check, so the family is expected to be stored locally already.
     */
    public Observable<BaseResult> adminTransfer(final String familyId, final String newAdminId) {
        ParamFamilyAdminTransfer paramFamilyAdminTransfer = new ParamFamilyAdminTransfer();
        paramFamilyAdminTransfer.setNewmaster(newAdminId);
        return FamilyService.Creater.newService(true).adminTransfer(familyId, paramFamilyAdminTransfer)
                .concatMap(new Function<BaseResult, ObservableSource<? extends BaseResult>>() {
                    @Override
                    public ObservableSource<? extends BaseResult> apply(BaseResult baseResult) throws Exception {
                        if (baseResult != null && baseResult.isSuccess()) {
                            BLFamilyInfo familyInfo = mDBFamilyHelper.getFamily(familyId);
                            familyInfo.setMaster(newAdminId);
                            mDBFamilyHelper.createOrUpdateFamily(familyInfo);
                        }
                        return Observable.just(baseResult);
                    }
                });
    }

    /**
     * Creates the family on the server and returns a new result that carries the server's message
     * and status; on success its data is the filled-in family record, which is also written to the
     * local table.
     */
    public Observable<BaseDataResult<BLFamilyInfo>> createFamily(BLFamilyInfo paramCreatFamily) {
        return FamilyService.Creater.newService(true).createFamily(paramCreatFamily)
                .concatMap(new Function<BaseDataResult<DataCreatFamily>, ObservableSource<? extends BaseDataResult<BLFamilyInfo>>>() {
                    @Override
                    public ObservableSource<? extends BaseDataResult<BLFamilyInfo>> apply(BaseDataResult<DataCreatFamily> dataFamilyIdBaseDataResult) throws Exception {
                        BaseDataResult<BLFamilyInfo> res = null;
                        if (dataFamilyIdBaseDataResult != null) {
                            // Status and message are copied even on failure, so callers see the
                            // server's error while the data stays unset.
                            res = new BaseDataResult<>();
                            res.setMsg(dataFamilyIdBaseDataResult.getMsg());
                            res.setStatus(dataFamilyIdBaseDataResult.getStatus());
                        }
                        if (dataFamilyIdBaseDataResult != null && dataFamilyIdBaseDataResult.isSuccess()) {
                            DataCreatFamily dataFamilyId = dataFamilyIdBaseDataResult.dataInfo(DataCreatFamily.class);
                            // Fills in the server-assigned id, name and create time, and makes
                            // the current user both master and creator before caching.
                            paramCreatFamily.setFamilyId(dataFamilyId.getFamilyId());
                            paramCreatFamily.setName(dataFamilyId.getName());
                            paramCreatFamily.setCreateTime(dataFamilyId.getCreateTime());
                            paramCreatFamily.setMaster(BLAccountCacheHelper.userInfo().getUserId());
                            paramCreatFamily.setCreateuser(BLAccountCacheHelper.userInfo().getUserId());
                            mDBFamilyHelper.createOrUpdateFamily(paramCreatFamily);
                            // The record is serialized and parsed back with fastjson, so the
                            // result holds a JSON copy and not the parameter object itself.
                            res.setData(JSON.parseObject(JSON.toJSONString(paramCreatFamily)));
                        }
                        return res != null ? Observable.just(res) : null;
                    }
                });
    }

    /**
     * Requests deletion of all family data for an account verified by a code. The account goes
     * into phone fields unless BLRegexUtils.isEmail accepts it, the JSON is Base64-encoded into a
     * token, and a fid of android- plus the current time in milliseconds is sent with it. Returns
     * null if building the JSON throws, and the local table is not touched.
     */
    public Observable<BaseResult> deleteAllFamilyData(String account, String code) {
        String fid = "android-" + System.currentTimeMillis();
        try {
            JSONObject accoutInfo = new JSONObject();
            if (!BLRegexUtils.isEmail(account)) {
                accoutInfo.put("phone", account);
                accoutInfo.put("type", "phone");
            } else {
                accoutInfo.put("email", account);
                accoutInfo.put("type", "email");
            }
            accoutInfo.put("code", code);
            accoutInfo.put("companyid", BLLet.getCompanyid());
            accoutInfo.put("codetype", "destroycode");
            String token = BLEncryptUtils.base64Encode(accoutInfo.toString());
            return FamilyService.Creater.newService(false).deleteAllFamilyData(token, fid);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Passes straight through to the service, and no local record changes after the member is
     * removed.
     */
    public Observable<BaseDataResult> deleteFamilyMember(String familyId, ParamDeleteFamilyMember paramDeleteFamilyMember) {
        return FamilyService.Creater.newService(true).deleteFamilyMember(familyId, paramDeleteFamilyMember);
    }

    public Observable<BaseDataResult<DataFamilyInfo>> familyInfo(String familyId) {
        return FamilyService.Creater.newService(true).getFamilyInfo(familyId);
    }

    /**
     * Fetches the family list and, on success, replaces the whole local list through
     * updateAllFamilyList before passing the response on. This call uses the no-argument service
     * factory.
     */
    public Observable<BaseDataResult<DataFamilyList>> familyList() {
        return FamilyService.Creater.newService().familyList()
                .concatMap(new Function<BaseDataResult<DataFamilyList>, ObservableSource<? extends BaseDataResult<DataFamilyList>>>() {
                    @Override
                    public ObservableSource<? extends BaseDataResult<DataFamilyList>> apply(BaseDataResult<DataFamilyList> dataFamilyListBaseDataResult) throws Exception {
                        if (dataFamilyListBaseDataResult != null && dataFamilyListBaseDataResult.isSuccess()) {
                            List<BLFamilyInfo> familyList = dataFamilyListBaseDataResult.dataInfo(DataFamilyList.class).getFamilyList();
                            mDBFamilyHelper.updateAllFamilyList(familyList);
                        }
                        return Observable.just(dataFamilyListBaseDataResult);
                    }
                });
    }

    /**
     * Returns the same helper that the methods here write, so readers see the updates these calls
     * make.
     */
    public DBFamilyHelper getFamilyDBHelper() {
        return mDBFamilyHelper;
    }

    /**
     * Wraps the scanned code in DataQrCode and asks the server which family it belongs to; nothing
     * is stored locally.
     */
    public Observable<BaseDataResult<BLFamilyInfo>> getFamilyInfoByQrCode(String code) {
        DataQrCode paramQrcode = new DataQrCode();
        paramQrcode.setQrcode(code);
        return FamilyService.Creater.newService(false).getFamilyInfoByQrCode(paramQrcode);
    }

    public Observable<BaseDataResult<DataFamilyMemberList>> getFamilyMember(String familyId) {
        return FamilyService.Creater.newService(true).getFamilyMember(familyId);
    }

    public Observable<BaseDataResult<DataQrCode>> getFamilyQrCode(String familyId) {
        return FamilyService.Creater.newService(true).getFamilyQrCode(familyId);
    }

    /**
     * Joins the family named by the code without updating the local table; familyList is the call
     * here that replaces the whole local list.
     */
    public Observable<BaseDataResult<DataCreatFamily>> joinFamilyByQrCode(String qrCode) {
        DataQrCode paramQrcode = new DataQrCode();
        paramQrcode.setQrcode(qrCode);
        return FamilyService.Creater.newService(true).joinFamilyByQrCode(paramQrcode);
    }

    /**
     * Uploads the file at imgPath as a PNG multipart part named picdata under the file's own name.
     * On success it stores the returned icon path on the locally stored family, which, as in
     * adminTransfer, must already be in the local table.
     */
    public Observable<BaseDataResult<DataFamilyImg>> modifyFaimlyIcon(String familyId, String imgPath) {
        File file = new File(imgPath);
        MediaType mediaType = MediaType.parse("image/png");
        RequestBody requestBody = RequestBody.create(mediaType, file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("picdata", file.getName(), requestBody);
        return FamilyService.Creater.newService(false).modifyFamilyIcon(familyId, part)
                .concatMap(new Function<BaseDataResult<DataFamilyImg>, ObservableSource<? extends BaseDataResult<DataFamilyImg>>>() {
                    @Override
                    public ObservableSource<? extends BaseDataResult<DataFamilyImg>> apply(BaseDataResult<DataFamilyImg> familyImgBaseDataResult) throws Exception {
                        if (familyImgBaseDataResult != null && familyImgBaseDataResult.isSuccess()) {
                            BLFamilyInfo familyInfo = mDBFamilyHelper.getFamily(familyId);
                            familyInfo.setIcon(familyImgBaseDataResult.dataInfo(DataFamilyImg.class).getIconPath());
                            mDBFamilyHelper.createOrUpdateFamily(familyInfo);
                        }
                        return Observable.just(familyImgBaseDataResult);
                    }
                });
    }

    /**
     * On success stores the parameter object itself as the local record, so the table mirrors what
     * was sent and not anything returned by the server.
     */
    public Observable<BaseDataResult> modifyFamily(final BLFamilyInfo paramModifyFamily) {
        return FamilyService.Creater.newService(true).modifyFamily(paramModifyFamily.getFamilyId(), paramModifyFamily)
                .concatMap(new Function<BaseDataResult, ObservableSource<? extends BaseDataResult>>() {
                    @Override
                    public ObservableSource<? extends BaseDataResult> apply(BaseDataResult baseDataResult) throws Exception {
                        if (baseDataResult != null && baseDataResult.isSuccess()) {
                            mDBFamilyHelper.createOrUpdateFamily(paramModifyFamily);
                        }
                        return Observable.just(baseDataResult);
                    }
                });
    }

    /**
     * Chooses the call by role: when the current user is the family's master, the family is
     * deleted on the server; otherwise the user only leaves it. Either way a successful reply
     * removes the family from the local table. A null master takes the leave path.
     */
    public Observable<BaseDataResult> quitFamily(BLFamilyInfo info) {
        final String familyId = info.getFamilyId();
        if (info.getMaster() != null && info.getMaster().equals(BLAccountCacheHelper.userInfo().getUserId())) {
            return FamilyService.Creater.newService(true).deleteFamily(familyId)
                    .concatMap(new Function<BaseDataResult, ObservableSource<? extends BaseDataResult>>() {
                        @Override
                        public ObservableSource<? extends BaseDataResult> apply(BaseDataResult baseDataResult) throws Exception {
                            if (baseDataResult != null && baseDataResult.isSuccess()) {
                                mDBFamilyHelper.deleteFamily(familyId);
                            }
                            return Observable.just(baseDataResult);
                        }
                    });

        } else {
            return FamilyService.Creater.newService(true).quitFamily(familyId)
                    .concatMap(new Function<BaseDataResult, ObservableSource<? extends BaseDataResult>>() {
                        @Override
                        public ObservableSource<? extends BaseDataResult> apply(BaseDataResult baseDataResult) throws Exception {
                            if (baseDataResult != null && baseDataResult.isSuccess()) {
                                mDBFamilyHelper.deleteFamily(familyId);
                            }
                            return Observable.just(baseDataResult);
                        }
                    });
        }

    }
}
