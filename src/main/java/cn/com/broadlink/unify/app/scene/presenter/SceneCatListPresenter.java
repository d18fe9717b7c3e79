/*
 * Builds a single category group from a fixed table of icon names and pushes it to the attached
 * view. Each table entry becomes a SceneClassifyInfo whose type id is its 1-based position in the
 * table, so the table order fixes the ids.
 */
package cn.com.broadlink.unify.app.scene.presenter;

import cn.com.broadlink.unify.app.scene.model.data.BLSceneGroup;
import cn.com.broadlink.unify.app.scene.view.ISceneCatListMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.SceneClassifyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The scene categories a scene can be given: the app's built-in ones, each an id and the icon it
 * gives the scene.
 */
public class SceneCatListPresenter extends IBasePresenter<ISceneCatListMvpView> {

    /**
     * Order matters: the entry at index i gets type id i + 1, so the third entry gets "3";
     * inserting or reordering entries shifts the ids of every later one.
     */
    private static final String[] CATEGORY_ICONS = {"icon_scence_default", "icon_scene_lamp_on", "icon_scene_lamp_off", "icon_scene_timer_on"};

    private BLSceneDataManager mSceneDataManager;

    public SceneCatListPresenter(BLSceneDataManager sceneDataManager) {
        mSceneDataManager = sceneDataManager;
    }

    public void initData() {
        // The group's name is left unset, so the view gets a group whose name is null.
        BLSceneGroup group = new BLSceneGroup();
        List<SceneClassifyInfo> categoryList = new ArrayList<>();
        for (int index = 0; index < CATEGORY_ICONS.length; index++) {
            SceneClassifyInfo classifyInfo = new SceneClassifyInfo();
            classifyInfo.setTypeid(String.valueOf(index + 1));
            classifyInfo.setIcon(CATEGORY_ICONS[index]);
            categoryList.add(classifyInfo);
        }
        group.setCategoryList(categoryList);
        List<BLSceneGroup> groupList = new ArrayList<>();
        groupList.add(group);
        // The list is built even with no view attached and is then dropped, since nothing keeps
        // it.
        if (isViewAttached()) {
            getMvpView().refreshCatList(groupList);
        }
    }
}
