package cn.com.broadlink.unify.base.mvp;

/**
 * MVP 界面.
 */
public interface IBaseMvpView {
}
