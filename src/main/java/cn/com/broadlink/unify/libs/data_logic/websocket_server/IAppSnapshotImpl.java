package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import android.content.Context;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeDeviceStatusListener;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeRTDeviceStatusListener;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeSceneExecuteStatusListener;

import java.util.HashMap;
import java.util.List;

/**
 * App-facing snapshot service: cached status lookup, listeners registered under a caller-chosen
 * key, and websocket subscriptions for devices and family scenes. The key given on register is the
 * handle later passed to the matching unregister. As SubscribeListenerManager dispatches, plain
 * status listeners only get channel 0, while real-time listeners get every channel together with
 * its value.
 */
public interface IAppSnapshotImpl {

    /**
     * refreshImpl supplies the per-endpoint checks declared in IDeviceAutoRefreshImpl.
     */
    void init(Context context, boolean autoRefresh, IDeviceAutoRefreshImpl refreshImpl);

    void destroy(Context context);

    /**
     * 查询设备状态,可以适用设备有上报本地操作的缓存策略,如果没有,返回空.
     *
     * @param endpointId endpointId
     * @return 缓存的设备状态给
     */
    HashMap<String,Object> queryCacheStatus(String endpointId);

    /**
     * 查询设备状态,可以适用设备有上报本地操作的缓存策略,如果没有,返回空.
     *
     * @param endpointId endpointId
     * @param key        key
     * @return 缓存的设备状态给
     */
    Object queryCacheStatus(String endpointId, String key);

    /**
     * 注册设备状态变化
     *
     * @param key      通知的key标识
     * @param listener 监听的对象
     */
    void registerDeviceStatusListener(String key, ISubscribeDeviceStatusListener listener);


    /**
     * 注册设备状态变化
     *
     * @param endpointId 设备唯一id
     * @param key        通知的key标识
     * @param listener   监听的对象
     */
    void registerDeviceStatusListener(String endpointId, String key, ISubscribeDeviceStatusListener listener);

    /**
     * 注册设备实时状态变化信息
     *
     * @param endpointId
     * @param key
     * @param listener
     */
    void registerDeviceRTStatusListener(String endpointId, String key, ISubscribeRTDeviceStatusListener listener);

    /**
     * 注销设备实时状态监听
     *
     * @param key
     */
    void unregisterDeviceRTStatusListener(String key);

    /**
     * 注销监听
     *
     * @param key 通知的key标识
     */
    void unregisterDeviceStatusListener(String key);

    /**
     * 注册场景执行状态变化
     *
     * @param key      通知的key标识
     * @param listener 监听的对象
     */
    void registerSceneExecuteStatusListener(String key, ISubscribeSceneExecuteStatusListener listener);

    /**
     * 注销场景执行监听
     *
     * @param key
     */
    void unregisterSceneExecuteStatusListener(String key);

    /**
     * 设置本地设备状态, 一般用于设备控制的本地页面变化的缓存
     *
     * @param endpointId 设备唯一id
     * @param statusInfo 状态
     */
    void setDeviceStatus(String endpointId, BLStdData statusInfo);

    /**
     * 订阅设备
     *
     * @param endpointInfo 设备对象
     */
    void subscribeDeviceStatus(BLEndpointInfo endpointInfo);

    /**
     * 订阅设备
     *
     * @param endpointInfoList 设备对象
     */
    void subscribeDeviceStatus(List<BLEndpointInfo> endpointInfoList);
    
    /**
     * 订阅设备
     *
     * @param endpointInfoList 设备对象
     */
    void subscribeDeviceStatusCoverHistory(List<BLEndpointInfo> endpointInfoList);

    /**
     * 反订阅设备
     *
     * @param endpointInfo 设备对象
     */
    void unSubscribeDeviceStatus(BLEndpointInfo endpointInfo);

    /**
     * 反订阅设备
     *
     * @param endpointList 设备对象列表
     */
    void unSubscribeDeviceStatus(List<BLEndpointInfo> endpointList);

    /**
     * 订阅家庭场景
     *
     * @param familyId 家庭id
     */
    void subscribeFamilySceneExecuteStatus(String familyId);

    /**
     * 反订阅家庭场景执行状态变化通知
     *
     * @param familyId 家庭id
     */
    void unSubscribeFamilySceneExecuteStatus(String familyId);
}
