package cn.com.broadlink.unify.libs.notification.http;

public interface HttpBaseInterface {

    /**
     * Blocks; the answer's body, or null when the request failed.
     */
    String exec();

    void execAsync(HttpRequestCallBack callBack);
}
