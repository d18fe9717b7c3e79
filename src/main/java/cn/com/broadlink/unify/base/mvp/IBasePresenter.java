/*
 * Holds at most one view: getMvpView gives null before attachView and after detachView, and
 * isViewAttached reports which case holds.
 */
package cn.com.broadlink.unify.base.mvp;

/**
 * MVP Presenter 基类: 持有 attachView 与 detachView 之间的界面.
 */
public class IBasePresenter<V extends IBaseMvpView> {

    private V mMvpView;

    public void attachView(V mvpView) {
        // A second attach replaces the first view without detaching it.
        mMvpView = mvpView;
    }

    public void detachView() {
        mMvpView = null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }
}
