package cn.com.broadlink.tool.libs.common.gps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * The LocationManager side of LocationProvider: enabled providers, the last known fix and one
 * update request at a time.
 */
public class LocationSource {

    private LocationManager mLocationManager;

    private UpdateRequest mUpdateRequest;

    public void createLocationManager(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void createUpdateRequest(LocationListener listener) {
        mUpdateRequest = new UpdateRequest(listener);
    }

    public UpdateRequest getUpdateRequest() {
        return mUpdateRequest;
    }

    public boolean isProviderEnabled(String provider) {
        return mLocationManager != null && mLocationManager.isProviderEnabled(provider);
    }

    @SuppressLint("MissingPermission")
    public Location getLastKnownLocation(String provider) {
        try {
            return mLocationManager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * A fix is sufficient when it is at most timePeriod ms old and has an accuracy of at most
     * minAccuracy metres.
     */
    public boolean isLocationSufficient(Location location, long timePeriod, float minAccuracy) {
        if (location == null) {
            return false;
        }
        long age = System.currentTimeMillis() - location.getTime();
        return age <= timePeriod && location.hasAccuracy() && location.getAccuracy() <= minAccuracy;
    }

    /**
     * True when no update request is running (released or never started).
     */
    public boolean updateRequestIsRemoved() {
        return mUpdateRequest == null || mUpdateRequest.mRemoved;
    }

    public class UpdateRequest {

        private final LocationListener mListener;

        private boolean mRemoved = true;

        UpdateRequest(LocationListener listener) {
            this.mListener = listener;
        }

        @SuppressLint("MissingPermission")
        public void run(String provider, long minTime, float minDistance) {
            try {
                mLocationManager.requestLocationUpdates(provider, minTime, minDistance, mListener);
                mRemoved = false;
            } catch (SecurityException | IllegalArgumentException e) {
                mRemoved = true;
            }
        }

        public void release() {
            mLocationManager.removeUpdates(mListener);
            mRemoved = true;
        }
    }
}
