/*
 * Creates and caches one bridger per kind the first time its getter is called, then returns that
 * same instance. The device bridger is a DeviceJSBridger. The room, family and scene bridgers are
 * anonymous classes that read the room manager, the family database and the scene cache, and
 * serialise the result with fastjson.
 */
package cn.com.broadlink.unify.libs.h5_bridge.tools;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.device.jsbridger.DeviceJSBridger;
import cn.com.broadlink.unify.libs.data_logic.family.db.DBFamilyHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.h5_bridge.IDeviceJSBridger;
import cn.com.broadlink.unify.libs.h5_bridge.IFamilyJSBridger;
import cn.com.broadlink.unify.libs.h5_bridge.IRoomJSBridger;
import cn.com.broadlink.unify.libs.h5_bridge.ISceneJSBridger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The data bridgers of the H5 plugin, each made on first use.
 */
public class BLJSBridgeContainer {

    private IDeviceJSBridger mDeviceJSBridger;
    private IRoomJSBridger   mRoomJSBridger;
    private IFamilyJSBridger mFamilyJSBridger;
    private ISceneJSBridger  mSceneJSBridger;

    public IDeviceJSBridger getDeviceJSBridger() {
        // Built on the first call and reused for every later call.
        if (mDeviceJSBridger == null) {
            mDeviceJSBridger = new DeviceJSBridger();
        }
        return mDeviceJSBridger;
    }

    public IRoomJSBridger getRoomBridger() {
        if (mRoomJSBridger == null) {
            mRoomJSBridger = new IRoomJSBridger() {
                @Override
                public String roomInfo(String roomId) {
                    // An empty or null roomId skips the lookup; it and an unknown room both give
                    // null instead of a JSON string.
                    BLRoomInfo roomInfo = TextUtils.isEmpty(roomId) ? null : new BLRoomDataManager().roomInfo(roomId);
                    return roomInfo == null ? null : JSON.toJSONString(roomInfo);
                }
            };
        }
        return mRoomJSBridger;
    }

    public IFamilyJSBridger getFamilyJsBridger() {
        if (mFamilyJSBridger == null) {
            mFamilyJSBridger = new IFamilyJSBridger() {
                @Override
                public String familyInfo(String familyId) {
                    // Only null falls back to the current family from BLFamilyCacheHelper; an
                    // empty string is looked up as given.
                    String id = familyId == null ? BLFamilyCacheHelper.curtFamilyID() : familyId;
                    BLFamilyInfo familyInfo = new DBFamilyHelper(AppDBHelper.class).getFamily(id);
                    // Returns null when the database has no family with that id.
                    return familyInfo == null ? null : JSON.toJSONString(familyInfo);
                }
            };
        }
        return mFamilyJSBridger;
    }

    public ISceneJSBridger getSceneJSBridger() {
        if (mSceneJSBridger == null) {
            mSceneJSBridger = new ISceneJSBridger() {
                @Override
                public String sceneList() {
                    JSONObject jsonObject = new JSONObject();
                    // Wraps the cached scenes as {"sceneList": [...]}, so the page receives an
                    // object rather than a bare array.
                    jsonObject.put("sceneList", new BLSceneDataManager().sceneCacheList());
                    return jsonObject.toJSONString();
                }
            };
        }
        return mSceneJSBridger;
    }
}
