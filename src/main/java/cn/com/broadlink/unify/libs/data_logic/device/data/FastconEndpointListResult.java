/*
 * Holds one page of a fastcon sub-device list as plain fields. The outer object carries the reply
 * status and message, and data carries the page. Nothing is checked or computed here; it is left
 * to callers.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data;

import java.util.List;

/**
 * One page of a parent device's fastcon sub-device list: status, message and the page (devlist,
 * total count, index).
 */
public class FastconEndpointListResult {

    /**
     * Until set, this stays 0, the int default.
     */
    private int status;

    private String msg;

    /**
     * Stays null until set, so callers must check it before reading the page.
     */
    private FastconListData data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public FastconListData getData() {
        return data;
    }

    public void setData(FastconListData data) {
        this.data = data;
    }

    public static class FastconListData {

        private int total;

        private int index;

        /**
         * Holds the entries of this page only; the full count is in total.
         */
        private List<FastconEndpointInfo> devlist;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public List<FastconEndpointInfo> getDevlist() {
            return devlist;
        }

        public void setDevlist(List<FastconEndpointInfo> devlist) {
            this.devlist = devlist;
        }
    }
}
