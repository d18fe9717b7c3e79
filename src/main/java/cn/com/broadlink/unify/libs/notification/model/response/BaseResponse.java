package cn.com.broadlink.unify.libs.notification.model.response;

/**
 * The push server's answer: status 0 means success, msg says why not.
 */
public class BaseResponse {

    private int    status;
    private String msg;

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

    public boolean succeed() {
        return status == 0;
    }
}
