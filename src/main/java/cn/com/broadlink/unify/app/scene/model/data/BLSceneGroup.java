/*
 * A plain bean pairing a group name with a list of scene category entries; SceneCatListPresenter
 * fills one and hands it to the category view.
 */
package cn.com.broadlink.unify.app.scene.model.data;

import cn.com.broadlink.unify.libs.data_logic.scene.service.data.SceneClassifyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of scene categories.
 */
public class BLSceneGroup {

    private String name;
    /**
     * Starts as an empty list, not null; setCategoryList keeps the caller's list object itself, so
     * later changes the caller makes to it show through here.
     */
    private List<SceneClassifyInfo> categoryList = new ArrayList<>();

    public List<SceneClassifyInfo> getCategoryList() {
        return categoryList;
    }

    public String getName() {
        return name;
    }

    public void setCategoryList(List<SceneClassifyInfo> categoryList) {
        this.categoryList = categoryList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
