/*
 * Streams location readings from the device's GPS provider to a callback. Registration happens in
 * the constructor, so updates start as soon as an instance exists. They continue until
 * stopLocationUpdates is called. Each new location arrives in onLocationChanged and is passed
 * straight to NotifyCallback.
 */
package com.belbevo.asiaschool.gps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class FusedLocationProviderNew implements LocationListener {

    /**
     * Minimum time in milliseconds between updates. It is read only in the constructor, so
     * changing it later affects only instances created afterwards.
     */
    public static int updateInterval = 1000;

    private LocationManager client;
    private NotifyCallback notifyCallback;

    /**
     * Location permission must already be granted, or requestLocationUpdates throws
     * SecurityException. A minimum distance of 0 means only the time interval limits how often
     * updates arrive.
     */
    @SuppressLint("MissingPermission")
    public FusedLocationProviderNew(Activity activity, NotifyCallback notifyCallback) {
        this.notifyCallback = notifyCallback;
        client = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        client.requestLocationUpdates(LocationManager.GPS_PROVIDER, updateInterval, 0, this);
    }

    public void stopLocationUpdates() {
        client.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        notifyCallback.onGettingLocation(location);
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

    public interface NotifyCallback {
        void onGettingLocation(Object location);
    }
}
