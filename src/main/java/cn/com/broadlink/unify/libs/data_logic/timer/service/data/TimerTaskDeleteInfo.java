/*
 * Serializes to the inherited command and version beside a nested payload object, so jobids sits
 * one level down in the request JSON.
 */
package cn.com.broadlink.unify.libs.data_logic.timer.service.data;

import java.util.List;

/**
 * Delete request: payload : {"jobids":["String"]}
 */
public class TimerTaskDeleteInfo extends TimerTaskBaseRequest {

    private PayloadInfo payload;

    public void setPayload(PayloadInfo payload) {
        this.payload = payload;
    }

    public static class PayloadInfo {

        private List<String> jobids;

        public void setJobids(List<String> jobids) {
            this.jobids = jobids;
        }
    }
}
