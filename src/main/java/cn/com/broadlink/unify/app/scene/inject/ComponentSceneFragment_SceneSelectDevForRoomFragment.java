/*
 * Injection setup for SceneSelectDevForRoomFragment: a subcomponent for the fragment plus a
 * builder bound as its injector factory.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForRoomFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneFragment_SceneSelectDevForRoomFragment {

    private ComponentSceneFragment_SceneSelectDevForRoomFragment() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneSelectDevForRoomFragmentSubcomponent.Builder builder);

    public interface SceneSelectDevForRoomFragmentSubcomponent extends AndroidInjector<SceneSelectDevForRoomFragment> {

        /**
         * Calling create seeds the fragment and then builds, so the subcomponent is made around
         * that instance, and both steps come from the inherited builder.
         */
        abstract class Builder extends AndroidInjector.Builder<SceneSelectDevForRoomFragment> {
        }

    }

}
