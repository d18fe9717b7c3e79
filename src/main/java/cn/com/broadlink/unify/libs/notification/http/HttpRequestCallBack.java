package cn.com.broadlink.unify.libs.notification.http;

public interface HttpRequestCallBack {

    /**
     * The answer's body; null when the server answered with an error code.
     */
    void onCallBack(String result);

    void onException(Exception e);
}
