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
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.neshan.vectorelements.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** card_gps and the map's location button: the groups nearest the device, or the way to the location settings. */
@RunWith(RobolectricTestRunner.class)
public class GpsSearchTest {

    private ShadowLocationManager location;

    @Before
    public void setUp() {
        TestSupport.setLanguage("en");
        Application app = (Application) TestSupport.context();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    @Test
    public void with_location_on_the_groups_nearest_the_device_are_marked() {
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SearchSupport.loadReferenceData();
        Activity search = Robolectric.buildActivity(Simple_Search_Province_Activity.class).setup().get();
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
        assertEquals("51.4 35.7", user.getPos().getX() + " " + user.getPos().getY());
    }

    @Test
    public void with_location_off_the_location_button_offers_the_location_settings() {
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Intent tehran = new Intent(TestSupport.context(), Group_List_Activity.class)
                .putExtra("id", "1").putExtra("search_type", "ostan").putExtra("is_advanced", "0");
        Activity map = Robolectric.buildActivity(Group_List_Activity.class, tehran).setup().get();
        TestSupport.waitFor(() -> !groupMarkers(map).isEmpty());

        click(map, R.id.btn_gpsLocation);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.shows(alert.getWindow().getDecorView(), map.getString(R.string.m_active_gps)));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(map).getAction());
    }
}
