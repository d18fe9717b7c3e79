/*
 * View contract for editing a scene: a presenter calls back through it to show save progress,
 * report how saving and deleting went, pick a device by position, and redraw the scene with its
 * device items.
 */
package cn.com.broadlink.unify.app.scene.view;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;

import java.util.List;

public interface ISceneEditMvpView extends IBaseMvpView {

    BLProgressDialog saveSceneProgressDialog();

    void saveSceneSuccess();

    void saveSceneFail();

    void deleteSuccess();

    void selectDev(int position);

    void refreshSceneData(BLSceneInfo sceneInfo, List<SceneDevItemInfo> list);
}
