/*
 * Gives SceneSelectDevForPidFragment its injector: a subcomponent that injects the fragment and a
 * builder handed out as the factory creating it.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForPidFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneFragment_SceneSelectDevForPidFragment {

    /**
     * Only this class body can call it, so no instance or outside subclass can exist.
     */
    private ComponentSceneFragment_SceneSelectDevForPidFragment() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneSelectDevForPidFragmentSubcomponent.Builder builder);

    public interface SceneSelectDevForPidFragmentSubcomponent extends AndroidInjector<SceneSelectDevForPidFragment> {

        abstract class Builder extends AndroidInjector.Builder<SceneSelectDevForPidFragment> {
        }

    }

}
