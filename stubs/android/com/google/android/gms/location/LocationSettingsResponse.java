package com.google.android.gms.location;

/**
 * Stand-in for play-services-location's LocationSettingsResponse (the library needs the Play
 * services app, which this host lacks): the answer of a settings check that passed.
 */
public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
