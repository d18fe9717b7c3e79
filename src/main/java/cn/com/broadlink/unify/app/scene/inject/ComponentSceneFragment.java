/*
 * Lists the eight scene fragment types that take part in injection, one abstract method per type
 * returning that fragment. Nothing here has a body or state. Each method pairs with a
 * ComponentSceneFragment_ class below, which declares the subcomponent and builder for the same
 * fragment type. Adding a fragment therefore needs a method here and a matching class.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.DeviceListFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneAutoFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneDevListFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneListFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneListNewFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneOnKeyFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForPidFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForRoomFragment;

public abstract class ComponentSceneFragment {

    public abstract SceneListFragment sceneListFragment();

    public abstract SceneDevListFragment sceneDevListFragment();

    public abstract SceneSelectDevForPidFragment sceneSelectDevForPidFragment();

    public abstract SceneSelectDevForRoomFragment sceneSelectDevForRoomFragment();

    public abstract SceneListNewFragment sceneListNewFragment();

    public abstract SceneOnKeyFragment sceneOnKeyFragment();

    public abstract DeviceListFragment deviceListFragment();

    public abstract SceneAutoFragment sceneAutoFragment();

}
