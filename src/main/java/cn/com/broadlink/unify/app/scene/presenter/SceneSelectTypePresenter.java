package cn.com.broadlink.unify.app.scene.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;

/**
 * Decides whether the current user may add a scene to the current family: only its administrator.
 */
public class SceneSelectTypePresenter {

    public SceneSelectTypePresenter() {
    }

    public boolean canAddScene() {
        return BLUserPermissions.isAdmin();
    }
}
