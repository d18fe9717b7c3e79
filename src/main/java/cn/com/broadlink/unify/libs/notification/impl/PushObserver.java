package cn.com.broadlink.unify.libs.notification.impl;

import cn.com.broadlink.unify.libs.notification.interfaces.Callback;
import cn.com.broadlink.unify.libs.notification.model.response.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a parsed answer to the callback: onSuccess when it succeeded, onFail otherwise; a failed
 * request or unreadable answer goes to onException.
 */
public class PushObserver<T extends BaseResponse> implements Observer<T> {

    private Callback<T> mCallback;

    public PushObserver(Callback<T> callback) {
        mCallback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t.succeed()) {
            mCallback.onSuccess(t);
        } else {
            mCallback.onFail(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        mCallback.onException(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
