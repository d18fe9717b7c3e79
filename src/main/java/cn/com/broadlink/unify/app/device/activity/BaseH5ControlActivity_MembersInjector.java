/*
 * Dagger member injector: on each injectMembers call it takes a BLEndpointDataManager from its
 * provider and writes it into the activity's public field.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of BaseH5ControlActivity. The field is assigned directly, so it must not
 * be private.
 */
public final class BaseH5ControlActivity_MembersInjector implements MembersInjector<BaseH5ControlActivity> {
  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  public BaseH5ControlActivity_MembersInjector(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
  }

  @Override
  public void injectMembers(BaseH5ControlActivity instance) {
    // get() is called once per injection. Whether that returns a shared instance depends on the
    // provider's binding.
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
  }

  public static void injectMEndpointDataManager(BaseH5ControlActivity instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }
}
