/*
 * View contract for the category screen; SceneCatListPresenter calls refreshCatList with a single
 * group each time initData runs.
 */
package cn.com.broadlink.unify.app.scene.view;

import cn.com.broadlink.unify.app.scene.model.data.BLSceneGroup;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.List;

/**
 * Shows the scene category groups.
 */
public interface ISceneCatListMvpView extends IBaseMvpView {

    void refreshCatList(List<BLSceneGroup> categoryList);
}
