/*
 * Builds the outgoing websocket messages (init, ping, device and family subscribe or unsubscribe,
 * and batched status queries) and hands their fastjson text to WebSocketClientFactory. It also
 * parses incoming text and routes it by msgtype and topic. Device updates are copied into
 * DeviceStatusSnapshot, then posted to SubscribeListenerManager on the main thread. Messages sent
 * with isNotify kept are stored by message id until a reply with that id arrives. sendRetryData
 * resends those stored messages and clearRetryMessage drops them.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.DirectiveEndpoint;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.DirectiveHeader;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.ParamDeviceControlDirective;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.EndpointControler;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteDetailInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataDeviceListStatusInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataDeviceStatusInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataInitInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataOpenControl;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataSceneExecuteStatusInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataSubscibeDeviceList;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataSubscibeScene;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.SubscribeDeviceinfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.SubscribeFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.WBBaseResult;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.WBScopeBaseParamInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.WBScopeInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.WBScopeParamInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WBMessageHandler {

    /**
     * Status code 0: notifyDeviceStatus caches only this code, and SubscribeListenerManager gives
     * only this code to the plain listeners.
     */
    public static final int SUCCESS                   = 0;
    private static volatile WBMessageHandler mInstance;
    private                 Handler mHander;
    /**
     * Message id to the serialized JSON of each sent message still waiting for a reply carrying
     * the same id.
     */
    private volatile ConcurrentHashMap<String, String> mRetryDataMap = new ConcurrentHashMap<>();

    /**
     * The Handler is bound to the main looper, so every listener callback runs on the main thread,
     * whichever thread first calls getInstance.
     */
    private WBMessageHandler() {
        mHander = new Handler(Looper.getMainLooper());
    }

    /**
     * Puts every endpoint into a single PUSH_DEV message, which is kept for retry. An empty list
     * still sends a message, with an empty device list.
     */
    private void deviceStatusMessageSend(String msgType, List<BLEndpointInfo> endpointInfos) {
        DataSubscibeDeviceList subscibeDeviceList = new DataSubscibeDeviceList();
        for (BLEndpointInfo endpointInfo : endpointInfos) {
            SubscribeDeviceinfo deviceinfo = new DataDeviceStatusInfo();
            deviceinfo.setEndpointId(endpointInfo.getEndpointId());
            deviceinfo.setGatewayId(endpointInfo.getGatewayId());
            deviceinfo.setPid(endpointInfo.getProductId());
            deviceinfo.setDevSession(endpointInfo.getDevSession());
            subscibeDeviceList.getDevList().add(deviceinfo);
        }
        WBScopeParamInfo wbParamInfo = new WBScopeParamInfo();
        wbParamInfo.setMsgtype(msgType);
        wbParamInfo.setTopic(WBTopic.PUSH_DEV);
        wbParamInfo.setData(subscibeDeviceList);
        sendData(wbParamInfo, true);
    }

    /**
     * Sends one family as a single-entry list under the scene status topic, kept for retry.
     */
    private void familyMessageSend(String msgType, String familyId) {
        DataSubscibeScene dataSubscibeScene = new DataSubscibeScene();
        SubscribeFamilyInfo subscribeFamilyInfo = new SubscribeFamilyInfo();
        subscribeFamilyInfo.setFamilyId(familyId);
        dataSubscibeScene.getFamilyList().add(subscribeFamilyInfo);
        WBScopeParamInfo wbParamInfo = new WBScopeParamInfo();
        wbParamInfo.setMsgtype(msgType);
        wbParamInfo.setTopic(WBTopic.STATUS_EXECUTE_STATUS);
        wbParamInfo.setData(dataSubscibeScene);

        sendData(wbParamInfo, true);
    }

    public static WBMessageHandler getInstance() {
        if (mInstance == null) {
            synchronized (WBMessageHandler.class) {
                if (mInstance == null) {
                    mInstance = new WBMessageHandler();
                }
            }
        }
        return mInstance;
    }

    /**
     * Copies the JSON entries into a new HashMap so the cache and listeners receive a plain map. A
     * null id or null data drops the update without notice.
     */
    private void notifyDeviceStatus(String endpointId, int recvChannel, JSONObject data) {
        if (data != null && endpointId != null) {
            HashMap<String, Object> statusMap = new HashMap<>();
            Set<Map.Entry<String, Object>> statusSet = data.entrySet();
            for (Map.Entry<String, Object> statusEntity : statusSet) {
                statusMap.put(statusEntity.getKey(), statusEntity.getValue());
            }
            notifyDeviceStatus(endpointId, recvChannel, statusMap);
        }
    }

    /**
     * Expects responseList[i].event.endpoint.endpointId and event.payload.data and status. Entries
     * that lack event, endpoint or payload are skipped. data is a JSON string of BLStdData,
     * converted to key and value pairs by EndpointControlDataUtils.
     */
    private void postQueryDeviceStatus(JSONObject data) {
        if (data != null) {
            JSONArray responseArray = data.getJSONArray("responseList");
            if (responseArray != null) {
                for (int i = 0; i < responseArray.size(); i++) {
                    JSONObject array = responseArray.getJSONObject(i);
                    JSONObject event = array.getJSONObject("event");
                    if (event == null) {
                        continue;
                    }
                    JSONObject endpoint = event.getJSONObject("endpoint");
                    JSONObject payload = event.getJSONObject("payload");
                    if (endpoint == null || payload == null) {
                        continue;
                    }
                    String endpointId = endpoint.getString("endpointId");
                    String dataString = payload.getString("data");
                    int status = payload.getIntValue("status");
                    //返回了数据则视为请求成功
                    if (!TextUtils.isEmpty(dataString)) {
                        status = WBMessageHandler.SUCCESS;
                    }
                    notifyDeviceStatus(endpointId, status, !TextUtils.isEmpty(dataString) ?
                            EndpointControlDataUtils.convertKeyValue(JSON.parseObject(dataString, BLStdData.class)) :
                            null);
                }
            }
        }
    }

    /**
     * Pushes for any family other than the current cached one are ignored. Null data sends no
     * callback at all.
     */
    private void postSceneExecuteData(DataSceneExecuteStatusInfo sceneExecuteStatusInfo) {
        //校验场景执行状态推送是不是当前的家庭下的
        if (sceneExecuteStatusInfo.getFamilyId().equals(BLFamilyCacheHelper.curtFamilyID())) {
            if (sceneExecuteStatusInfo.getData() != null) {
                List<SceneExecuteTaskInfo> tasklist = sceneExecuteStatusInfo.getData().getTasklist();
                HashMap<String, SceneExecuteTaskInfo> sceneTask = null;
                if (tasklist != null) {
                    //处理order排序问题
                    for (SceneExecuteTaskInfo taskInfo : tasklist) {
                        List<SceneExecuteDetailInfo> detail = taskInfo.getDetail();
                        for (int i = 0; i < detail.size(); i++) {
                            detail.get(i).setOrder(i);
                        }
                    }
                    sceneTask = new HashMap<>();
                    // Keyed by scene id, so when two tasks share an id the later one in the list
                    // wins.
                    for (SceneExecuteTaskInfo task : tasklist) {
                        sceneTask.put(task.getSceneid(), task);
                    }
                }
                // Called directly, not through mHander, so scene listeners run on the thread that
                // called parseReciveData.
                SubscribeListenerManager.getInstance().callbackStatus(sceneTask);
            }
        }
    }

    private void pushDeviceStatus(DataDeviceListStatusInfo dataDeviceListStatusInfo) {
        if (dataDeviceListStatusInfo != null && dataDeviceListStatusInfo.getDevList() != null) {
            for (DataDeviceStatusInfo dataDeviceStatusInfo : dataDeviceListStatusInfo.getDevList()) {
                // Every pushed device entry is passed as SUCCESS, so each one updates the cache
                // before listeners are told.
                notifyDeviceStatus(dataDeviceStatusInfo.getEndpointId(), SUCCESS, dataDeviceStatusInfo.getData());
            }
        }
    }

    public void clearRetryMessage() {
        mRetryDataMap.clear();
    }

    /**
     * Routing: SUBSCIBE_RESET_RT, and PUSH with the PUSH_DEV topic, go to pushDeviceStatus. PUSH
     * with the scene topic goes to postSceneExecuteData. TRANSIT_CONTROL_RT goes to
     * postQueryDeviceStatus. Any other type is ignored.
     */
    public void parseReciveData(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            WBBaseResult baseResult = JSON.parseObject(msg, WBBaseResult.class);
            if (baseResult != null) {
                // Clears the pending retry before dispatch, so a reply of any type, even one not
                // handled below, stops its message being resent.
                mRetryDataMap.remove(baseResult.getMessageid());
                if (WBMessgeType.SUBSCIBE_RESET_RT.equals(baseResult.getMsgtype())) {
                    pushDeviceStatus((DataDeviceListStatusInfo) baseResult.dataInfo(DataDeviceListStatusInfo.class));
                } else if (WBMessgeType.PUSH.equals(baseResult.getMsgtype())) {
                    if (WBTopic.STATUS_EXECUTE_STATUS.equals(baseResult.getTopic())) {
                        postSceneExecuteData((DataSceneExecuteStatusInfo) baseResult.dataInfo(DataSceneExecuteStatusInfo.class));
                    } else if (WBTopic.PUSH_DEV.equals(baseResult.getTopic())) {
                        pushDeviceStatus((DataDeviceListStatusInfo) baseResult.dataInfo(DataDeviceListStatusInfo.class));
                    }
                } else if (WBMessgeType.TRANSIT_CONTROL_RT.equals(baseResult.getMsgtype())) {
                    postQueryDeviceStatus(baseResult.getData());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 向服务器发送主动查询指令直接执行多指令
     */
    public void sendActiveQueryMessage(ConcurrentHashMap<String, BLEndpointInfo> allEndpoints) {
        // Sends one TRANSIT_CONTROL message with a status-query directive for each endpoint that
        // EndpointControler can turn into a directive endpoint; the others are skipped. If every
        // endpoint is skipped, a message with an empty body list is still sent. It is not kept for
        // retry.
        if (allEndpoints != null && !allEndpoints.isEmpty()) {
            DataOpenControl dataOpenControl = new DataOpenControl();
            dataOpenControl.setHeader(AppServiceFactory.getBaseHttpHeader());
            Set<Map.Entry<String, BLEndpointInfo>> endpointSet = allEndpoints.entrySet();
            for (Map.Entry<String, BLEndpointInfo> endpointEntry : endpointSet) {
                BLEndpointInfo endpointInfo = endpointEntry.getValue();
                DirectiveEndpoint directiveEndpoint = EndpointControler.getInstance().directiveEndpoint(endpointInfo);
                if (directiveEndpoint != null) {
                    DirectiveHeader directiveHeader = EndpointControler.getInstance().directiveHeader();
                    BLStdControlParam queryParam = EndpointControlDataUtils.queryDeviceStatus();
                    ParamDeviceControlDirective.Directive directive = new ParamDeviceControlDirective.Directive();
                    directive.setEndpoint(directiveEndpoint);
                    directive.setHeader(directiveHeader);
                    directive.setPayload(queryParam);
                    ParamDeviceControlDirective params = new ParamDeviceControlDirective();
                    params.setDirective(directive);
                    dataOpenControl.getBodyList().add(params);
                }
            }
            WBScopeParamInfo wbParamInfo = new WBScopeParamInfo();
            wbParamInfo.setMsgtype(WBMessgeType.TRANSIT_CONTROL);
            wbParamInfo.setData(dataOpenControl);
            sendData(wbParamInfo, false);
        } else {
            try {
                BLFamilyDataManager familyDataManager = new BLFamilyDataManager();
                BaseDataResult<DataFamilyList> familyList = (BaseDataResult<DataFamilyList>) familyDataManager.familyList().blockingSingle();
            } catch (Exception e) {
            }
        }
    }

    public void sendData(WBScopeBaseParamInfo wbScopeBaseParamInfo, boolean isNotify) {
        // The message id is the current time in milliseconds as a decimal string. It is set before
        // serializing, so the stored copy and the sent copy carry the same id.
        String messagId = String.valueOf(System.currentTimeMillis());
        wbScopeBaseParamInfo.setMessageid(messagId);
        String sendData = JSON.toJSONString(wbScopeBaseParamInfo);
        // Only messages sent with isNotify are kept, and sendRetryData resends them unchanged, so
        // a single reply with that id clears the message however many times it was resent.
        if (isNotify) {
            mRetryDataMap.put(messagId, sendData);
        }
        WebSocketClientFactory.getInstance().sendData(sendData);
    }

    /**
     * Sends the account's user id and login session from BLAccountCacheHelper in the scope, with
     * relay rule share, and keeps the message for retry.
     */
    public void sendInitData() {
        WBScopeInfo wbScopeInfo = new WBScopeInfo();
        wbScopeInfo.setUserid(BLAccountCacheHelper.userInfo().getUserId());
        wbScopeInfo.setLoginsession(BLAccountCacheHelper.userInfo().getSession());
        DataInitInfo initInfo = new DataInitInfo();
        initInfo.setRelayrule("share");
        WBScopeParamInfo wbParamInfo = new WBScopeParamInfo();
        wbParamInfo.setMsgtype(WBMessgeType.INIT);
        wbParamInfo.setScope(wbScopeInfo);
        wbParamInfo.setData(initInfo);
        sendData(wbParamInfo, true);
    }

    /**
     * Pings are not kept, so an unanswered ping is never resent.
     */
    public void sendPingData() {
        WBScopeBaseParamInfo wbParamInfo = new WBScopeParamInfo();
        wbParamInfo.setMsgtype(WBMessgeType.PING);
        sendData(wbParamInfo, false);
    }

    /**
     * Resends every stored message but removes none; an entry stays until a reply with its id
     * arrives or clearRetryMessage is called.
     */
    public void sendRetryData() {
        Set<Map.Entry<String, String>> retryDataSet = mRetryDataMap.entrySet();
        for (Map.Entry<String, String> entry : retryDataSet) {
            String sendData = entry.getValue();
            WebSocketClientFactory.getInstance().sendData(sendData);
        }
    }

    public void sendSubscribeDeviceMessage(List<BLEndpointInfo> endpointInfos) {
        deviceStatusMessageSend(WBMessgeType.SUBSCIBE, endpointInfos);
    }
    
    /**
     * Same device list as sendSubscribeDeviceMessage, but sent with msgtype SUBSCIBE_RESET instead
     * of SUBSCIBE.
     */
    public void sendSubscribeDeviceStatusCoverHistory(List<BLEndpointInfo> endpointInfos) {
        deviceStatusMessageSend(WBMessgeType.SUBSCIBE_RESET, endpointInfos);
    }

    public void sendSubscribeFamilyMessage(String familyId) {
        familyMessageSend(WBMessgeType.SUBSCIBE, familyId);
    }

    public void sendUnSubscribeDeviceMessage(List<BLEndpointInfo> endpointInfos) {
        deviceStatusMessageSend(WBMessgeType.UNSUBSCIBE, endpointInfos);
    }

    public void sendUnSubscribeFamilyMessage(String familyId) {
        familyMessageSend(WBMessgeType.UNSUBSCIBE, familyId);
    }

    /**
     * The cache is set on the calling thread before the callback is posted to the main looper, so
     * a listener reading DeviceStatusSnapshot sees the new value. The same map object is both
     * cached and handed to listeners, so a listener that changes it changes the cache.
     */
    private void notifyDeviceStatus(final String endpointId, final int recvChannel, final HashMap<String, Object> statusMap) {
        if (recvChannel == 0) {
            //设备状态实时更新
            DeviceStatusSnapshot.getInstance().setEndpointStatus(endpointId, statusMap);
        }
        mHander.post(new Runnable() {
            @Override
            public void run() {
                SubscribeListenerManager.getInstance().callbackStatus(endpointId, recvChannel, statusMap);
            }
        });
    }
}
