package cn.com.broadlink.unify.app.product.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The trace of one network config run that is uploaded as a data trace: the device mac, the
 * total cost, the running timestamp, the Wi-Fi info (ssid/password lengths, gateway) and the
 * steps, each with its result code and cost in milliseconds.
 */
public class BLApConfigUploadInfo {

    private String mac;

    private long cost;

    private long timestamp;

    private InfoBean info;

    private List<StepsBean> steps = new ArrayList<>();

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getCost() {
        return cost;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<StepsBean> getSteps() {
        return steps;
    }

    public void setSteps(List<StepsBean> steps) {
        this.steps = steps;
    }

    public static class InfoBean {

        private int slen;

        private int plen;

        private String gw;

        public int getSlen() {
            return slen;
        }

        public void setSlen(int slen) {
            this.slen = slen;
        }

        public int getPlen() {
            return plen;
        }

        public void setPlen(int plen) {
            this.plen = plen;
        }

        public String getGw() {
            return gw;
        }

        public void setGw(String gw) {
            this.gw = gw;
        }
    }

    public static class StepsBean {

        private String code;

        private long cost;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public long getCost() {
            return cost;
        }

        public void setCost(long cost) {
            this.cost = cost;
        }
    }
}
