package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * Stand-in for play-services-location's LocationSettingsStatusCodes (the library needs the Play
 * services app, which this host lacks): why a settings check failed.
 */
public final class LocationSettingsStatusCodes {

    /** The settings are off but the user can turn them on from the failure's resolution. */
    public static final int RESOLUTION_REQUIRED = CommonStatusCodes.RESOLUTION_REQUIRED;

    /** The settings are off and cannot be turned on from here. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
