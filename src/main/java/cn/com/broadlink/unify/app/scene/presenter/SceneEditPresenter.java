/*
 * Backs the scene edit screen: it holds the scene being edited and its ordered rows of device
 * commands, converts H5 command JSON to and from the stored content JSON, and saves or deletes
 * scenes through BLSceneDataManager. initSceneData must run first to fill the scene and the row
 * list. selectDeviceCmd then records which row is being edited, and intentDeviceCmdData either
 * replaces that row or appends a new one. Every change to the rows is pushed to the view with
 * refreshSceneData. Saves and deletes run on the io scheduler and report on the main thread,
 * behind a progress dialog.
 */
package cn.com.broadlink.unify.app.scene.presenter;

import android.content.Intent;
import android.text.TextUtils;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.common.ConstantsScene;
import cn.com.broadlink.unify.app.scene.common.SceneDescriptionInfo;
import cn.com.broadlink.unify.app.scene.model.data.BLH5SceneCmdInfo;
import cn.com.broadlink.unify.app.scene.view.ISceneEditMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.BLSceneContentExtendInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.BLSceneContentInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SceneEditPresenter extends IBasePresenter<ISceneEditMvpView> {
    private BLSceneDataManager mSceneDataManager;

    /**
     * Scene being edited. initSceneData replaces null with a fresh BLSceneInfo, so after that call
     * this field is never null.
     */
    private BLSceneInfo        mSceneInfo;

    /**
     * Rows of the scene, one per device command. This field's list is passed to the view itself on
     * every refresh. Its index is the row position used by selectDeviceCmd, deleteDeviceCmd and
     * intentDeviceCmdData.
     */
    private List<SceneDevItemInfo> mSceneItemList = new ArrayList<>();

    /**
     * Row chosen by selectDeviceCmd; -1 means none. Any value outside 0..size-1 makes
     * intentDeviceCmdData append instead of replace.
     */
    private int mEditPostion = -1;

    public SceneEditPresenter(BLSceneDataManager dataManager) {
        mSceneDataManager = dataManager;
    }

    /**
     * Deletes the given scenes by id. The result reaches the view as deleteSuccess or
     * saveSceneFail, and failures are also logged.
     */
    public void cancelAndDelete(ArrayList<String> sceneIdList, ArrayList<String> gatewayIdList) {
        mSceneDataManager.deleteScene(sceneIdList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    // Set when the observer is built, which is before onSubscribe shows it. It is
                    // null when no view is attached, and then no dialog is shown or dismissed.
                    private BLProgressDialog progressDialog = isViewAttached() ? getMvpView()
                            .saveSceneProgressDialog() : null;
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult baseDataResult) {
                        // Only a non-null, successful result with a view attached counts as
                        // deleted; every other case takes the failure branch.
                        if (isViewAttached() && baseDataResult != null && baseDataResult.isSuccess()) {
                            getMvpView().deleteSuccess();
                        } else {
                            BLLogUtils.e("deleteScene onError:" + baseDataResult.getMsg());
                            if (isViewAttached()) {
                                getMvpView().saveSceneFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BLLogUtils.e("deleteScene onError:" + e);
                        if (isViewAttached()) {
                            getMvpView().saveSceneFail();
                        }
                        // RxJava does not call onComplete after onError, so it is called here to
                        // dismiss the dialog on failure too.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Removes the row at position and shifts later rows down; an out-of-range position throws from
     * List.remove. Row orders are not renumbered here; saveScene renumbers them by index.
     */
    public void deleteDeviceCmd(int position) {
        mSceneItemList.remove(position);
        if (isViewAttached()) {
            getMvpView().refreshSceneData(mSceneInfo, mSceneItemList);
        }
    }

    /**
     * Deletes one scene through cancelAndDelete, using a one-element id list and no gateway list.
     */
    public void deleteScene(BLSceneInfo sceneInfo) {
        ArrayList<String> sceneIdList = new ArrayList<>();
        sceneIdList.add(sceneInfo.getSceneId());
        cancelAndDelete(sceneIdList, null);
    }

    public int getEditPosition() {
        return mEditPostion;
    }

    /**
     * Loads the editing state. A null scene becomes a new one, named and iconed from the
     * descriptionInfo defaults. The rows come from devItemInfoList if it has any; otherwise from
     * the stored rows of an existing scene; otherwise the list is empty.
     */
    public void initSceneData(BLSceneInfo sceneInfo, List<SceneDevItemInfo> devItemInfoList, SceneDescriptionInfo descriptionInfo) {
        mSceneInfo = sceneInfo;
        if (mSceneInfo == null) {
            mSceneInfo = new BLSceneInfo();
            if (descriptionInfo != null) {
                mSceneInfo.setFriendlyName(descriptionInfo.getDefaultNameId());
                mSceneInfo.setIcon(descriptionInfo.getDefaultIconId());
            }
        }

        // An empty scene id marks a scene not yet saved, which has no stored rows to load.
        if (devItemInfoList == null || devItemInfoList.isEmpty()) {
            if (TextUtils.isEmpty(mSceneInfo.getSceneId())) {
                mSceneItemList = new ArrayList<>();
            } else {
                mSceneItemList = mSceneDataManager.sceneDevCmdListList(mSceneInfo.getSceneId());
            }
        } else {
            // Copies the rows into the current list instead of keeping the caller's list, so later
            // row edits leave devItemInfoList unchanged.
            mSceneItemList.clear();
            mSceneItemList.addAll(devItemInfoList);
        }

        if (isViewAttached()) {
            getMvpView().refreshSceneData(mSceneInfo, mSceneItemList);
        }
    }

    /**
     * Takes the command carried by the intent (H5 JSON under INTENT_DATA, the device under
     * INTENT_DEVICE). It replaces the row chosen by selectDeviceCmd, or else appends the command
     * as a new row. A null intent changes nothing.
     */
    public void intentDeviceCmdData(Intent intent) {
        if (intent != null) {
            String extraData = intent.getStringExtra("INTENT_DATA");
            BLEndpointInfo endpointInfo = intent.getParcelableExtra("INTENT_DEVICE");
            SceneDevItemInfo sceneDevItemInfo = parseSceneInfoFromH5(extraData, endpointInfo);
            int size = mSceneItemList.size();
            // In the replace case, the new command keeps the delay of the row it replaces, and its
            // content JSON is rewritten to hold that delay.
            if (mEditPostion > -1 && mEditPostion < size) {
                BLSceneContentInfo contentInfo = mSceneItemList.get(mEditPostion).getContentInfo();
                if (contentInfo != null) {
                    int delay = contentInfo.getDelay();
                    BLSceneContentInfo newContentInfo = sceneDevItemInfo.getContentInfo();
                    newContentInfo.setDelay(delay);
                    sceneDevItemInfo.setContent(JSON.toJSONString(newContentInfo));
                }
                mSceneItemList.set(mEditPostion, sceneDevItemInfo);
            } else {
                mSceneItemList.add(sceneDevItemInfo);
                // An appended row's order is the list size before the add. For example, 3 rows
                // with orders 0 to 2 give the new row order 3.
                sceneDevItemInfo.setOrder(size);
            }
            if (isViewAttached()) {
                getMvpView().refreshSceneData(mSceneInfo, mSceneItemList);
            }
        }
    }

    /**
     * Builds a row from H5 command JSON. Every params/vals pair of every command is merged into
     * one BLStdData, which becomes the content's only command; the H5 extend data and the name
     * also go into the content. If the JSON parses to null, the row is returned with no content or
     * device set.
     */
    private SceneDevItemInfo parseSceneInfoFromH5(String extraData, BLEndpointInfo endpointInfo) {
        SceneDevItemInfo sceneDevItemInfo = new SceneDevItemInfo();
        BLSceneContentInfo contentInfo = new BLSceneContentInfo();

        BLH5SceneCmdInfo blh5SceneCmdInfo = JSON.parseObject(extraData, BLH5SceneCmdInfo.class);

        if (blh5SceneCmdInfo != null) {
            List<BLStdData> cmdParamList = new ArrayList<>();
            BLStdData blStdData = new BLStdData();
            List<BLH5SceneCmdInfo.CmdsBean> cmdsBeans = blh5SceneCmdInfo.cmds;
            for (BLH5SceneCmdInfo.CmdsBean cmdsBean : cmdsBeans) {
                // params and vals are matched by index, and each value is wrapped in its own
                // one-element list. For example, {params [a], vals [1]} and {params [b], vals [2]}
                // give params [a, b] and vals [[1], [2]]. vals needs at least as many entries as
                // params.
                for (int index = 0; index < cmdsBean.params.size(); index++) {
                    blStdData.getParams().add(cmdsBean.params.get(index));
                    ArrayList<BLStdData.Value> valueList = new ArrayList<>();
                    BLStdData.Value value = new BLStdData.Value();
                    value.setVal(cmdsBean.vals.get(index));
                    valueList.add(value);
                    blStdData.getVals().add(valueList);
                }
            }
            cmdParamList.add(blStdData);
            contentInfo.setCmdParamList(cmdParamList);
            BLSceneContentExtendInfo extendInfo = new BLSceneContentExtendInfo();
            extendInfo.setH5Extend(blh5SceneCmdInfo.extend);
            contentInfo.setExtend(JSON.toJSONString(extendInfo));

            contentInfo.setName(blh5SceneCmdInfo.name);

            // A device id in the H5 data takes precedence over the intent's endpoint. With
            // neither, the row gets no endpoint or gateway id.
            if (!TextUtils.isEmpty(blh5SceneCmdInfo.did)) {
                sceneDevItemInfo.setEndpointId(blh5SceneCmdInfo.did);
                sceneDevItemInfo.setGatewayId(blh5SceneCmdInfo.gatewayDid);
            } else {
                if (endpointInfo != null) {
                    sceneDevItemInfo.setEndpointId(endpointInfo.getEndpointId());
                    sceneDevItemInfo.setGatewayId(endpointInfo.getGatewayId());
                }
            }
            sceneDevItemInfo.setContent(JSON.toJSONString(contentInfo));
        }
        return sceneDevItemInfo;
    }

    /**
     * True when any cached scene has exactly this friendly name (case-sensitive equals). False
     * when the cache list is null or no name matches.
     */
    public boolean isNameAlreadUsed(String friendlyName) {
        List<BLSceneInfo> sceneList = mSceneDataManager.sceneCacheList();
        if (sceneList == null) {
            return false;
        }
        for (BLSceneInfo sceneInfo : sceneList) {
            if (sceneInfo.getFriendlyName().equals(friendlyName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns the 4-bit period mask into display text. All four bits set (0x0f) gives the all-day
     * string; otherwise the labels of the set bits are joined with 、 in bit order. For example, 5
     * (bits 0 and 2) gives the am and night labels; 0 gives an empty string. Bits above bit 3 are
     * not read, so 0x1f skips the all-day text and lists all four labels.
     */
    public String parsePeriodTime2Str(int periodTime) {
        if (periodTime == 0x0f) {
            return BLMultiResourceFactory.text(R.string.common_scene_use_time_allday);
        } else {
            StringBuilder userTimeSb = new StringBuilder();
            int temp = periodTime;
            // 第0位为 1 则是 上午 可执行
            if ((temp & (0x1)) == 0x1) {
                userTimeSb.append(BLMultiResourceFactory.text(R.string.common_scene_use_time_am));
            }
            // 第1位为 1 则是 下午 可执行
            if ((temp >>> 1 & (0x1)) == 1) {
                if (!TextUtils.isEmpty(userTimeSb)) {
                    // A separator is added only after an earlier label, so the text never starts
                    // with 、.
                    userTimeSb.append("、");
                }
                userTimeSb.append(BLMultiResourceFactory.text(R.string.common_scene_use_time_pm));
            }
            // 第2位为 1 则是 晚上 可执行
            if ((temp >>> 2 & (0x1)) == 1) {
                if (!TextUtils.isEmpty(userTimeSb)) {
                    userTimeSb.append("、");
                }
                userTimeSb.append(BLMultiResourceFactory.text(R.string.common_scene_use_time_night));
            }
            // 第3位为 1 则是 凌晨 可执行
            if ((temp >>> 3 & (0x1)) == 1) {
                if (!TextUtils.isEmpty(userTimeSb)) {
                    userTimeSb.append("、");
                }
                userTimeSb.append(BLMultiResourceFactory.text(R.string.common_scene_use_time_midnight));
            }

            return userTimeSb.toString();
        }
    }

    /**
     * Converts a stored row back into H5 command JSON. The result holds the device and gateway
     * ids, the H5 extend data, and one command carrying the content's name plus all its params and
     * values flattened in order. Content that parses to null yields the ids with no command added.
     */
    public String parseSceneInfoToH5(SceneDevItemInfo sceneDevItemInfo) {
        BLH5SceneCmdInfo blh5SceneCmdInfo = new BLH5SceneCmdInfo();
        blh5SceneCmdInfo.did = sceneDevItemInfo.getEndpointId();
        blh5SceneCmdInfo.gatewayDid = sceneDevItemInfo.getGatewayId();
        BLSceneContentInfo contentInfo = JSON.parseObject(sceneDevItemInfo.getContent(),
                BLSceneContentInfo.class);
        if (contentInfo != null) {
            BLSceneContentExtendInfo extendInfo = contentInfo.getExtendInfo();
            if (extendInfo != null) {
                blh5SceneCmdInfo.extend = extendInfo.getH5Extend();
            }
            BLH5SceneCmdInfo.CmdsBean cmdsBean = new BLH5SceneCmdInfo.CmdsBean();
            List<BLStdData> cmdParamList = contentInfo.getCmdParamList();
            cmdsBean.name = contentInfo.getName();
            for (BLStdData blStdData : cmdParamList) {
                for (int j = 0; j < blStdData.getParams().size(); j++) {
                    cmdsBean.params.add(blStdData.getParams().get(j));
                }
                for (int k = 0; k < blStdData.getVals().size(); k++) {
                    // Only the first Value of each vals entry is read, which matches the one-value
                    // lists that parseSceneInfoFromH5 builds.
                    cmdsBean.vals.add(blStdData.getVals().get(k).get(0).getVal());
                }

            }
            blh5SceneCmdInfo.cmds.add(cmdsBean);
        }

        return JSON.toJSONString(blh5SceneCmdInfo);
    }

    /**
     * Saves a new or edited scene in order: checks the name outside EDIT mode, renumbers row
     * orders, and gives a new scene the next scene order. It then creates or updates the scene
     * through the data manager and reports saveSceneSuccess or saveSceneFail.
     */
    public void saveScene(final BLSceneInfo sceneInfo, List<SceneDevItemInfo> sceneDevItemInfoList, ConstantsScene.FROM_WHERE fromWhere) {
        if (fromWhere != ConstantsScene.FROM_WHERE.EDIT) {
            if (isNameAlreadUsed(sceneInfo.getFriendlyName())) {
                // 名称重复，不可保存
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_rename_scene_for_same_name));
                return;
            }
        }

        // Orders become 0..n-1 by current position, so deletions and reorders in the list show in
        // what is saved.
        for (int index = 0; index < sceneDevItemInfoList.size(); index++) {
            sceneDevItemInfoList.get(index).setOrder(index);
        }

        // Only a scene without an id gets a scene order: the count of cached scenes. For example,
        // 4 cached scenes give order 4; with no cache list the order is 0.
        if (TextUtils.isEmpty(sceneInfo.getSceneId())) {
            List<BLSceneInfo> list = mSceneDataManager.sceneCacheList();
            if (list != null) {
                sceneInfo.setOrder(list.size());
            } else {
                sceneInfo.setOrder(0);
            }
        }
        mSceneDataManager.createOrUpdateScene(sceneInfo, sceneDevItemInfoList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    // Taken from the view when the observer is built, before onSubscribe shows it.
                    // It is null if no view is attached.
                    private BLProgressDialog progressDialog = isViewAttached() ? getMvpView()
                            .saveSceneProgressDialog() : null;
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult baseDataResult) {
                        if (isViewAttached()) {
                            if (baseDataResult != null && baseDataResult.isSuccess()) {
                                getMvpView().saveSceneSuccess();
                            } else {
                                getMvpView().saveSceneFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().saveSceneFail();
                        }
                        // RxJava skips onComplete after onError, so it is called here to dismiss
                        // the dialog.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Records the row being edited, so the next intentDeviceCmdData replaces it, and tells the
     * view which row was picked.
     */
    public void selectDeviceCmd(int position) {
        mEditPostion = position;
        if (isViewAttached()) {
            getMvpView().selectDev(position);
        }
    }
}
