package com.google.android.gms.location;

/**
 * Stand-in for play-services-location's LocationCallback (the library needs the Play services app,
 * which this host lacks): told of each position update.
 */
public class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
