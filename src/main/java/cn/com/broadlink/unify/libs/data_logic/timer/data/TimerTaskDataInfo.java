package cn.com.broadlink.unify.libs.data_logic.timer.data;

import com.alibaba.fastjson.JSON;

/**
 * One action of a timer task. A task's data field stores the JSON array of these; for a device
 * action, type is "devControl" and data holds a TaskDevItemInfo as JSON.
 */
public class TimerTaskDataInfo {

    private String type;
    private String data;
    private int order;

    public String getData() {
        return data;
    }

    public int getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The device action parsed from data; null when data is empty.
     */
    public TaskDevItemInfo devItemInfo() {
        return JSON.parseObject(data, TaskDevItemInfo.class);
    }
}
