/*
 * Delivers one location result to an OnLocationListener. It first accepts a cached last-known fix
 * that passes the age and accuracy limits, and otherwise asks GPS or the network provider for
 * updates. initialize must run before request, because it builds the location manager, the update
 * request and the Handler that the timeout relies on. Each request arms a timeout; if GPS times
 * out while the network provider is enabled, it falls back to network, and otherwise it reports
 * failure. Apart from the case where both providers are off when request is called, every outcome
 * goes through onLocationReceived.
 */
package cn.com.broadlink.tool.libs.common.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

public class LocationProvider implements LocationListener {

    private Handler         mLocationHander;

    private LocationSource  mLocationSource;

    private OnLocationListener           mOnLocationListener;

    /**
     * Provider of the current or most recent request. requestlocation reads the cached fix from
     * it, so after a fallback to network, later requests check the network provider's cache first.
     */
    private String mProvider      = LocationManager.GPS_PROVIDER;

    private Runnable        mWaitTimeoutRunner = new Runnable() {

        public void run() {
            BLLogUtils.e("AppUIJSBridge", "mWaitTimeoutRunner");
            getSourceProvider().getUpdateRequest().release();

            // Only a GPS request that times out falls back to network. A network request that
            // times out, or a GPS request while network is off, ends with a null result, which
            // counts as failure.
            if (!mProvider.equals(LocationManager.GPS_PROVIDER) || !isNetworkProviderEnabled()) {
                onLocationReceived(null);
            } else {
                askNetworkProvider();
            }
        }

    };

    private void askGPSProvider() {
        postHander();
        requestUpdateLocation(LocationManager.GPS_PROVIDER);
    }

    private void askNetworkProvider() {
        postHander();
        requestUpdateLocation(LocationManager.NETWORK_PROVIDER);
    }

    private LocationSource getSourceProvider() {
        if (mLocationSource == null) {
            mLocationSource = new LocationSource();
        }
        return mLocationSource;
    }

    private boolean isGPSProviderEnabled() {
        return getSourceProvider().isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean isNetworkProviderEnabled() {
        return getSourceProvider().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Releasing the request and removing the timeout before notifying keeps the listener to one
     * callback per request, whether a fix arrives or the timeout fires.
     */
    private void onLocationReceived(Location location) {

        getSourceProvider().getUpdateRequest().release();
        mLocationHander.removeCallbacks(mWaitTimeoutRunner);
        if (mOnLocationListener != null) {
            if (location == null) {
                mOnLocationListener.onLocationFailed();
            } else {
                mOnLocationListener.onLocationChanged(location);
            }
        }
    }

    /**
     * Removing first leaves only one pending timeout, so switching from GPS to network restarts
     * the 10-second window instead of stacking two.
     */
    private void postHander() {
        mLocationHander.removeCallbacks(mWaitTimeoutRunner);
        mLocationHander.postDelayed(mWaitTimeoutRunner,DefaultConfig.WAIT_TIMEOUT);
    }

    private void requestUpdateLocation(String provider) {
        mProvider = provider;
        LocationSource sourceProvider = getSourceProvider();

        sourceProvider.getUpdateRequest().release();
        sourceProvider.getUpdateRequest().run(mProvider, 0L, 0f);
    }

    /**
     * isLocationSufficient judges the cached fix against TIME_PERIOD (5 minutes) and MIN_ACCURACY
     * (5 m). A passing fix is returned with no new request; otherwise GPS is preferred over
     * network.
     */
    private void requestlocation() {
        LocationSource sourceProvider = getSourceProvider();
        Location location = sourceProvider.getLastKnownLocation(mProvider);

        if (sourceProvider.isLocationSufficient(location, DefaultConfig.TIME_PERIOD, DefaultConfig.MIN_ACCURACY)) {
            onLocationReceived(location);
        } else if (isGPSProviderEnabled()) {
            askGPSProvider();
        } else if (isNetworkProviderEnabled()) {
            askNetworkProvider();
        } else {
            onLocationReceived(null);
        }
    }


    public LocationProvider() {
    }

    /**
     * Must be called before request. The Handler is bound to the calling thread's Looper, so that
     * thread needs one, and the timeout runs there.
     */
    public void initialize(Context context, OnLocationListener onLocationListener) {
        mOnLocationListener = onLocationListener;
        getSourceProvider().createLocationManager(context);
        getSourceProvider().createUpdateRequest(this);

        mLocationHander = new Handler();

    }

    /**
     * Callbacks are dropped while the source reports its update request as removed. Otherwise the
     * fix ends the request through onLocationReceived.
     */
    public void onLocationChanged(Location location) {
        if (getSourceProvider().updateRequestIsRemoved()) {
            return;
        }
        onLocationReceived(location);
    }

    public void onProviderDisabled(String provider) {

    }

    public void onProviderEnabled(String provider) {

    }

    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * When both providers are off, this fails at once on the listener without using the Handler.
     * Unlike onLocationReceived, it does not check the listener for null.
     */
    public void request() {
        if (!isGPSProviderEnabled() && !isNetworkProviderEnabled()) {
            mOnLocationListener.onLocationFailed();
        } else {
            requestlocation();
        }
    }

    /**
     * 位置监听类
     *
     */
    public interface OnLocationListener {

        public void onLocationChanged(Location location);

        public void onLocationFailed();
    }

}
