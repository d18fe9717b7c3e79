package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

import cn.com.broadlink.sdk.data.controller.BLStdData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * What one scene command does, stored as JSON in SceneDevItemInfo's content: the control data
 * sent to the device, the command's readable name, the delay in ms before it runs, and the extend
 * JSON (a BLSceneContentExtendInfo).
 */
public class BLSceneContentInfo {

    private String name;
    private int delay;
    private List<BLStdData> cmdParamList;
    private String extend;

    public List<BLStdData> getCmdParamList() {
        return cmdParamList;
    }

    public int getDelay() {
        return delay;
    }

    public String getExtend() {
        return extend;
    }

    /**
     * The extend parsed; null when extend is empty.
     */
    @JSONField(serialize = false)
    public BLSceneContentExtendInfo getExtendInfo() {
        return JSON.parseObject(extend, BLSceneContentExtendInfo.class);
    }

    public String getName() {
        return name;
    }

    public void setCmdParamList(List<BLStdData> cmdParamList) {
        this.cmdParamList = cmdParamList;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setName(String name) {
        this.name = name;
    }
}
