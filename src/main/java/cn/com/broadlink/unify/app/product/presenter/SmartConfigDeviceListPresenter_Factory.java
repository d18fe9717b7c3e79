/*
 * Supplies SmartConfigDeviceListPresenter for javax.inject: create returns one shared factory,
 * while get and newSmartConfigDeviceListPresenter each build a new presenter on every call.
 */
package cn.com.broadlink.unify.app.product.presenter;

import javax.inject.Provider;

public final class SmartConfigDeviceListPresenter_Factory implements Provider<SmartConfigDeviceListPresenter> {

    /**
     * Holds no state, so one instance serves every caller.
     */
    private static final SmartConfigDeviceListPresenter_Factory INSTANCE = new SmartConfigDeviceListPresenter_Factory();

    public static SmartConfigDeviceListPresenter_Factory create() {
        return INSTANCE;
    }

    public static SmartConfigDeviceListPresenter newSmartConfigDeviceListPresenter() {
        return new SmartConfigDeviceListPresenter();
    }

    @Override
    public SmartConfigDeviceListPresenter get() {
        return new SmartConfigDeviceListPresenter();
    }
}
