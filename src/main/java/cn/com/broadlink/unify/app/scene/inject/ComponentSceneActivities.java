/*
 * Lists the thirteen scene activity types that take part in injection, one abstract method per
 * type, each returning that activity. Nothing here has a body or state, so no code in it runs.
 * Each method name pairs with a ComponentSceneActivities_ class below, whose nested subcomponent
 * and builder create the injector for that same activity type. Adding a scene activity means
 * adding a method here and a matching class in that form.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneDevListActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditAutoActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditNameActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditOneKeyActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneHistoryActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneInfoActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneListActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneOneKeySelectDevActivity;
import cn.com.broadlink.unify.app.scene.view.activity.ScenePropertyActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectCatActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTimeActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTypeActivity;

/**
 * Abstract and without fields, so no instance carries state; only the return types identify the
 * activities.
 */
public abstract class ComponentSceneActivities {

    public abstract SceneListActivity sceneListActivity();

    public abstract SceneSelectTypeActivity sceneSelectTypeActivity();

    public abstract SceneSelectTimeActivity sceneSelectTimeActivity();

    public abstract SceneDevListActivity sceneDevListActivity();

    public abstract SceneSelectCatActivity sceneSelectCatActivity();

    public abstract SceneEditNameActivity sceneEditNameActivity();

    public abstract SceneEditActivity sceneEditActivity();

    public abstract SceneEditAutoActivity sceneEditAutoActivity();

    public abstract SceneHistoryActivity sceneHistoryActivity();

    public abstract SceneInfoActivity sceneInfoActivity();

    public abstract ScenePropertyActivity scenePropertyActivity();

    public abstract SceneEditOneKeyActivity sceneEditOneKeyActivity();

    public abstract SceneOneKeySelectDevActivity sceneOneKeySelectDevActivity();

}
