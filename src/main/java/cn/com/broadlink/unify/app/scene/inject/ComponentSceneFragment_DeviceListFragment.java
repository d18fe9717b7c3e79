/*
 * Declares the subcomponent that injects DeviceListFragment and binds its builder as the
 * fragment's injector factory.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.DeviceListFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneFragment_DeviceListFragment {

    private ComponentSceneFragment_DeviceListFragment() {}

    /**
     * The builder parameter already implements AndroidInjector.Factory, which is why it can stand
     * as the returned factory.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceListFragmentSubcomponent.Builder builder);

    public interface DeviceListFragmentSubcomponent extends AndroidInjector<DeviceListFragment> {

        abstract class Builder extends AndroidInjector.Builder<DeviceListFragment> {
        }

    }

}
