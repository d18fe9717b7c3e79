package cn.com.broadlink.tool.libs.common.http.data;

/**
 * Common reply of the app's HTTP services. Services report a failure code under "status" or,
 * in older replies, under "error"; the reply succeeded when neither is set to a non-zero code.
 * msg describes a failure.
 */
public class BaseResult {

    private int status;

    private int error;

    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return status == 0 && error == 0;
    }
}
