package cn.com.broadlink.unify.libs.notification.interfaces;

/**
 * Result of a push server call: onSuccess for status 0, onFail for another status, onException
 * when no answer could be read.
 */
public interface Callback<T> {

    void onSuccess(T t);

    void onFail(T t);

    void onException(String e);
}
