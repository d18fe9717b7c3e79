/*
 * Supplies a new DeviceH5Presenter from both get() and newDeviceH5Presenter, while create() always
 * returns one shared factory instance.
 */
package cn.com.broadlink.unify.app.device.presenter;

import javax.inject.Provider;

public final class DeviceH5Presenter_Factory implements Provider<DeviceH5Presenter> {
  private static final DeviceH5Presenter_Factory INSTANCE = new DeviceH5Presenter_Factory();

  public static DeviceH5Presenter_Factory create() {
    return INSTANCE;
  }

  public static DeviceH5Presenter newDeviceH5Presenter() {
    return new DeviceH5Presenter();
  }

  @Override
  public DeviceH5Presenter get() {
    return new DeviceH5Presenter();
  }
}
