package cn.com.broadlink.unify.libs.notification.impl;

import cn.com.broadlink.unify.libs.notification.http.HttpPost;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Runs the post on the subscribing thread and emits its answer; no answer is an error.
 */
public class HttpPostObservable implements ObservableOnSubscribe<String> {

    private HttpPost mHttpPost;

    public HttpPostObservable(HttpPost httpPost) {
        mHttpPost = httpPost;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        String result = mHttpPost.exec();
        if (result == null) {
            emitter.onError(new Exception("push server request failed"));
        } else {
            emitter.onNext(result);
            emitter.onComplete();
        }
    }
}
