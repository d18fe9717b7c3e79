/*
 * Dagger factory for BLAccountService: create returns one shared factory instance, while get and
 * newBLAccountService each build a new service on every call.
 */
package cn.com.broadlink.unify.libs.data_logic.account;

import dagger.internal.Factory;

public final class BLAccountService_Factory implements Factory<BLAccountService> {
  private static final BLAccountService_Factory INSTANCE = new BLAccountService_Factory();

  public static BLAccountService_Factory create() {
    return INSTANCE;
  }

  public static BLAccountService newBLAccountService() {
    return new BLAccountService();
  }

  @Override
  public BLAccountService get() {
    return new BLAccountService();
  }
}
