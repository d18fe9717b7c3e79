/*
 * Request body for the edit call: whatever TimerTaskBaseRequest carries, plus one
 * TimerTaskDetailInfo payload that describes the whole task.
 */
package cn.com.broadlink.unify.libs.data_logic.timer.service.data;

public class TimerTaskEditInfo extends TimerTaskBaseRequest{

    /**
     * payload : {"data":"String","donedeal":"String","enable":true,"extern":"String","familyid":"String","jobid":"String","locate":{},"name":"String","pushurl":"String","reqtype":"String","timer":{"endtime":"String","maxinterval":0,"mininterval":0,"time":"String","weekdays":"String","zoneinfo":"String"},"type":0,"userid":"String"}
     */

    private TimerTaskDetailInfo payload;

    public TimerTaskDetailInfo getPayload() {
        return payload;
    }


    /**
     * Null until set; the given object is stored by reference, not copied.
     */
    public void setPayload(TimerTaskDetailInfo payload) {
        this.payload = payload;
    }


}
