// Stand-in for the device SDK's base result (status 0 = success); not the vendor's code.
package cn.com.broadlink.base;

public class BLBaseResult {
    private int status;
    private String msg;

    public BLBaseResult() {
    }

    public BLBaseResult(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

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

    /** The SDK's error code: the same number as the status. */
    public int getError() {
        return status;
    }

    public boolean succeed() {
        return status == 0;
    }
}
