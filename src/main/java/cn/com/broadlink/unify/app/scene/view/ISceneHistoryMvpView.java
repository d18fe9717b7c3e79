/*
 * View contract with one call, which hands the screen a list of
 * SceneHistoryAdapter.SceneHistoryBean rows to show.
 */
package cn.com.broadlink.unify.app.scene.view;

import cn.com.broadlink.unify.app.scene.view.adapter.SceneHistoryAdapter;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.List;

/**
 * Shows a scene's operation record.
 */
public interface ISceneHistoryMvpView extends IBaseMvpView {

    void refreshData(List<SceneHistoryAdapter.SceneHistoryBean> beanList);
}
