/*
 * Wraps the platform location manager to send GPS fixes to an app listener. startLocationUpdates
 * signals the listener first, then asks for updates at most once per second with no minimum
 * distance. Each fix is forwarded to the listener, and stopLocationUpdates unregisters this
 * object. setLocationListener must be called before startLocationUpdates, because both the start
 * call and every fix call the listener.
 */
package com.belbevo.asiaschool.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class FetchLocation implements LocationListener {

    private LocationManager client;
    private String locationRequest;
    private Listeners.LocationListener locationListener;

    public FetchLocation(Context context) {
        client = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationRequest = LocationManager.GPS_PROVIDER;
    }

    public LocationManager getClient() {
        return client;
    }

    public String getLocationRequest() {
        return locationRequest;
    }

    public void setLocationListener(Listeners.LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * The lint permission check is suppressed, so callers must already hold location permission;
     * without it requestLocationUpdates throws a SecurityException.
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        locationListener.onLocationLeft(true);
        // Updates are delivered on the calling thread's looper, so this must be called from a
        // thread that has one, such as the main thread.
        client.requestLocationUpdates(locationRequest, 1000, 0, this);
    }

    public void stopLocationUpdates() {
        client.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        locationListener.onLocationEntered(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
