package cn.com.broadlink.unify.app.scene.view;

import cn.com.broadlink.unify.app.scene.model.data.SceneOneKeySelectData;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.List;

/**
 * Shows the rooms and devices of the one-key device picker.
 */
public interface ISceneOneKeySelectDevMvpView extends IBaseMvpView {

    void refreshData(List<SceneOneKeySelectData> dataList);
}
