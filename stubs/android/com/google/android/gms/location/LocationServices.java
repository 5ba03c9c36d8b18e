package com.google.android.gms.location;

import android.app.Activity;

/**
 * Stand-in for play-services-location's LocationServices (the library needs the Play services app,
 * which this host lacks): gives the clients, which here work from Android's LocationManager.
 */
public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
