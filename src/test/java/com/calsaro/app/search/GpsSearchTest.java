/*
 * Checks location-based search on the group map. With permission and GPS on, a simulated position
 * yields markers for the nearest groups plus one for the device. With permission denied, no
 * location updates are requested, and a nearby answer with an empty latitude leaves that group
 * out. With GPS off, the location button offers the system location settings. setUp sets English,
 * grants both location permissions to the application and keeps the shadow location manager in a
 * field so each test can switch GPS and feed positions.
 */
package com.calsaro.app.search;

import static com.calsaro.app.TestSupport.idle;
import static com.calsaro.app.search.SearchSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.calsaro.app.Activity.Group_List_Activity;
import com.calsaro.app.Activity.Simple_Search_Province_Activity;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;
import com.android.volley.Request;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.neshan.vectorelements.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.concurrent.atomic.AtomicReference;

/** card_gps and the map's location button: the groups nearest the device, or the way to the location settings. */
@RunWith(RobolectricTestRunner.class)
public class GpsSearchTest {

    /**
     * Shadow of the application's LocationManager, set in setUp for each test; it records location
     * requests and delivers simulated positions.
     */
    private ShadowLocationManager location;

    @Before
    public void setUp() {
        TestSupport.setLanguage("en");
        Application app = (Application) TestSupport.context();
        // Both permissions are granted for every test; the denial test revokes them again before
        // building its map.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    @Test
    public void with_location_on_the_groups_nearest_the_device_are_marked() {
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SearchSupport.loadReferenceData();
        Activity search = Robolectric.buildActivity(Simple_Search_Province_Activity.class).setup().get();
        // card_gps on the search screen starts the map, and the map is then built from that exact
        // intent.
        click(search, R.id.card_gps);
        Activity map = Robolectric.buildActivity(Group_List_Activity.class, nextStarted(search)).setup().get();
        // the permission check runs through Dexter's own screen
        Robolectric.buildActivity(DexterActivity.class, nextStarted(map)).setup();
        idle();

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.70);
        here.setLongitude(51.40);
        here.setTime(System.currentTimeMillis());
        location.simulateLocation(here);

        // Tehran's groups, nearest first; Isfahan's are out of reach
        TestSupport.waitFor(() -> !groupMarkers(map).isEmpty());
        assertEquals("[1, 2, 3, 4]", groupMarkers(map).keySet().toString());
        // the device's own marker, on the layer above the groups
        Marker user = markers(map).get(markers(map).size() - 1);
        // X holds the longitude and Y the latitude, so the position 35.70, 51.40 reads back as
        // "51.4 35.7" once the doubles are printed without trailing zeros.
        assertEquals("51.4 35.7", user.getPos().getX() + " " + user.getPos().getY());
    }

    @Test
    public void with_the_permission_denied_resuming_asks_for_no_location_updates() {
        shadowOf((Application) TestSupport.context()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // gpsSearch builds the map straight from a gps-type intent; the pause and resume then run
        // the resume path that would ask for updates.
        ActivityController<Group_List_Activity> map = Robolectric.buildActivity(Group_List_Activity.class, gpsSearch()).setup();
        map.pause().resume();
        // idle runs any work the resume posted before the recorded requests are read.
        idle();
        // without the permission, asking for updates would throw on a device
        assertTrue(location.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void a_nearby_group_with_a_bad_coordinate_is_left_out() throws Exception {
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Set up before the map is built, so the request the map sends for nearby groups is held
        // here and later answered with the test's own JSON.
        AtomicReference<Request<?>> nearby = nextRequest(MAP_API);
        Activity map = Robolectric.buildActivity(Group_List_Activity.class, gpsSearch()).setup().get();
        Robolectric.buildActivity(DexterActivity.class, nextStarted(map)).setup();
        idle();
        location.simulateLocation(at(35.70, 51.40));
        // Markers are awaited first so the effect of the later answer shows as a replacement of
        // what is drawn.
        TestSupport.waitFor(() -> !groupMarkers(map).isEmpty());

        // Group 2 has an empty lat_g, so only group 1 may be marked; lang_g carries the longitude,
        // matching the X of the device marker.
        answer(nearby.get(), "[{\"result\":\"true\",\"id_g\":\"1\",\"lat_g\":\"35.69\",\"lang_g\":\"51.39\",\"se_g\":\"0\"},"
                + "{\"result\":\"true\",\"id_g\":\"2\",\"lat_g\":\"\",\"lang_g\":\"51.42\",\"se_g\":\"1\"}]");
        assertEquals("[1]", groupMarkers(map).keySet().toString());
    }

    @Test
    public void with_location_off_the_location_button_offers_the_location_settings() {
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Province id 1 of type ostan with the non-advanced flag, so the map loads groups without
        // needing a location.
        Intent tehran = new Intent(TestSupport.context(), Group_List_Activity.class)
                .putExtra("id", "1").putExtra("search_type", "ostan").putExtra("is_advanced", "0");
        Activity map = Robolectric.buildActivity(Group_List_Activity.class, tehran).setup().get();
        // Groups are awaited so the map has finished loading before the button is tapped.
        TestSupport.waitFor(() -> !groupMarkers(map).isEmpty());

        click(map, R.id.btn_gpsLocation);
        // getLatestDialog returns the most recently shown dialog; the cast expects it to be the
        // AndroidX AlertDialog.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.shows(alert.getWindow().getDecorView(), map.getString(R.string.m_active_gps)));
        // The positive button must lead to the system location settings screen.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(map).getAction());
    }

    /**
     * A gps-type search with id 0 and the non-advanced flag that opens the map directly.
     */
    private static Intent gpsSearch() {
        return new Intent(TestSupport.context(), Group_List_Activity.class)
                .putExtra("id", "0").putExtra("search_type", "gps").putExtra("is_advanced", "0");
    }

    /**
     * Builds the same kind of GPS position as the first test, stamped with the current time.
     */
    private static Location at(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        return here;
    }
}
