/*
 * Shows groups as map markers, found either by a search passed in through the intent or near the
 * device's location. onCreate applies the saved language, then the intent extras choose a path. A
 * search posts its filters to API_URL through getGroupList, stores the rows, and draws one marker
 * per row, centred on their average position. The "gps" path starts fused location updates after
 * permission and settings checks; the first fix recentres the map and calls GetNearbyGroups, which
 * redraws the group markers around the user. A tapped marker's stored group id opens
 * Get_Group_Info, and the clicked flag stops repeated taps from acting twice.
 */
package com.calsaro.app.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Custom_JsonArray_Request;
import com.calsaro.app.Java_Class.Get_Group_Info;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.R;
import com.calsaro.app.Java_Class.My_API_Services;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.text.DateFormat;
import java.util.Date;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.neshan.core.LngLat;
import org.neshan.core.Range;
import org.neshan.core.Variant;
import org.neshan.layers.VectorElementEventListener;
import org.neshan.layers.VectorElementLayer;
import org.neshan.services.NeshanMapStyle;
import org.neshan.services.NeshanServices;
import org.neshan.styles.AnimationStyle;
import org.neshan.styles.AnimationStyleBuilder;
import org.neshan.styles.AnimationType;
import org.neshan.styles.MarkerStyle;
import org.neshan.styles.MarkerStyleCreator;
import org.neshan.ui.ClickData;
import org.neshan.ui.ClickType;
import org.neshan.ui.ElementClickData;
import org.neshan.ui.MapEventListener;
import org.neshan.ui.MapView;
import org.neshan.utils.BitmapUtils;
import org.neshan.vectorelements.Marker;

/**
 * Lifecycle order matters here: onCreate reads the extras and may send a request before onStart
 * builds the map layers. onStart finds the views again and builds the layers once. onResume and
 * onPause start and stop location updates, but only after a GPS search has created the location
 * clients.
 */
public class Group_List_Activity extends AppCompatActivity {

    private static final String TAG = "GroupList";
    /**
     * Shared by the runtime permission request in getLocationPermission and the settings
     * resolution in startLocationUpdates; onActivityResult matches it for the settings resolution.
     */
    final int REQUEST_CODE = 12131;
    /**
     * clicked is set by a tap and cleared when that action ends or the screen resumes.
     * isGpsInitialize becomes true once initLocation has run. isFirstLocationZoom lets only the
     * first fix recentre the map and fetch nearby groups.
     */
    private Boolean search_gps_canceled = false, clicked = false , isGpsInitialize = false , isFirstLocationZoom = true;
    /**
     * Index 0 puts the base map beneath the marker and location layers, which initMap adds before
     * inserting it.
     */
    final int BASE_MAP_INDEX = 0;
    private VectorElementLayer markerLayer;
    private MapView map;
    /**
     * Updates may arrive as often as every second, even though 60 seconds is the requested
     * interval.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 1000;
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 60000;
    /**
     * Besides holding the user marker, a non-null value tells initMap that the layers are already
     * built.
     */
    private VectorElementLayer locationLayer;
    private FusedLocationProviderClient fusedLocationClient;
    private SettingsClient settingsClient;
    private LocationRequest locationRequest;
    private LocationSettingsRequest locationSettingsRequest;
    private LocationCallback locationCallback;
    private Boolean mRequestingLocationUpdates;
    /**
     * Latest fix, null until the first location callback; while it is null, findGPSLocation sets
     * up location instead of just recentring.
     */
    private Location userLocation;
    private String lastUpdateTime;
    private Toolbar toolbar;

    /**
     * Request parameters copied from the intent by assessment; the advanced filters stay empty
     * unless is_advanced is "1". API_URL serves both the search and the nearby request.
     */
    private String search_type = "", id_type = "", group_type = "" , IsAdvancedSearch = "" , str_noeJalseh = "" ,
            str_jensiat = "" , str_properties = "" , moments = "" , alphabetically = "" , time_start = "" ,
            time_end = "" , str_day = "" , API_URL = "https://groups-api.example/json/json_out.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate and setContentView so the chosen locale is already in effect
        // when the layout's strings are inflated.
        init_language();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_list);

        // Runs before init_views, so map is still null here; the request callbacks come back
        // later, after onStart has built the layers.
        assessment();

        init_views();

        // Needs the toolbar that init_views has just looked up.
        init_toolbar();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asks for location permission on every start whenever neither fine nor coarse location is
        // granted.
        getLocationPermission();
        // This finds the views again on every onStart. The map layers are built only on the first,
        // so markers drawn before a restart stay on markerLayer.
        initLayoutReferences();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clears the tap guard when the user comes back, for example from a settings screen opened
        // by showAlert or openSettings.
        clicked = false;

        // isGpsInitialize is set only after initLocation has created the clients. Without the
        // guard, resume and pause would dereference null clients. Without the location permission,
        // for example after the user denied it, requesting updates would throw.
        if (isGpsInitialize && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            startLocationUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The clients exist only after initLocation, so this is skipped for a search that never
        // used GPS.
        if (isGpsInitialize)
            stopLocationUpdates();

    }

    /**
     * Sets the toolbar as the action bar with the group list title and an up arrow; tapping the
     * arrow just finishes this activity.
     */
    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.title_group_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /*********************************************************************************************
     * Language Configuration
     *********************************************************************************************/


    private void init_language() {
        // A stored value of "0" leaves the device language in place; any other value is passed to
        // Locale_Configuration.
        String strLang = new Database_Manager(Group_List_Activity.this).GetCurrentLang();
        if (!strLang.equals("0")) {
            new Locale_Configuration().set_locale(Group_List_Activity.this, strLang);
        }
    }

    /*********************************************************************************************
     * Initiator and assessments
     *********************************************************************************************/

    private void assessment() {

        // The extras must be present, and search_type and is_advanced must be non-null, because
        // equals is called on them.
        Bundle extras = getIntent().getExtras();

        id_type = extras.getString("id");
        search_type = extras.getString("search_type");
        moments = extras.getString("moments");
        alphabetically = extras.getString("alphabetically");
        group_type = "0"; //All Group
        IsAdvancedSearch = extras.getString("is_advanced");

        // "gps" needs no search parameters; any other search type sends a request built from the
        // extras.
        if (search_type.equals("gps")) {
            findGPSLocation();
        } else {

            // The filter extras are read only for an advanced search; getGroupList sends them only
            // in its "1" branch.
            if (IsAdvancedSearch.equals("1")) {
                str_noeJalseh = extras.getString("noeJalseh");
                str_jensiat = extras.getString("jensiat");
                str_properties = extras.getString("properties");
                time_start = extras.getString("timeStart");
                time_end = extras.getString("timeEnd");
                str_day = extras.getString("day");
            }

            initGroupList();

        }

    }

    /*********************************************************************************************
     * Initiator Views
     *********************************************************************************************/

    private void init_views() {

        toolbar = findViewById(R.id.toolbar);
        map = findViewById(R.id.mapNeshan);

        LinearLayout linearKeshv = findViewById(R.id.linear_search_keshvari);
        LinearLayout linearKhadamati = findViewById(R.id.linear_search_khadamati);

        // Created only if missing. On the first onStart, initMap replaces it with the layer it
        // adds to the map.
        if (markerLayer == null)
            markerLayer = NeshanServices.createVectorElementLayer();
        TextView txtSearchKhadamati = findViewById(R.id.txt_search_khadamati);
        TextView txtSearchKeshvari = findViewById(R.id.txt_search_keshvari);
        FloatingActionButton btnGPS = findViewById(R.id.btn_gpsLocation);


        // Each search panel finishes this screen and opens a search screen; clicked keeps a quick
        // double tap from launching it twice.
        linearKeshv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    Intent intent = new Intent(Group_List_Activity.this, Simple_Search_Province_Activity.class);
                    finish();
                    startActivity(intent);
                }
            }
        });

        txtSearchKeshvari.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    Intent intent = new Intent(Group_List_Activity.this, Simple_Search_Province_Activity.class);
                    finish();
                    startActivity(intent);
                }
            }
        });

        linearKhadamati.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    Intent intent = new Intent(Group_List_Activity.this, Simple_Search_Region_Activity.class);
                    finish();
                    startActivity(intent);
                }
            }
        });

        txtSearchKhadamati.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Group_List_Activity.this, Simple_Search_Region_Activity.class);
                finish();
                startActivity(intent);
            }
        });

        // Recentres on a known location, or starts the permission and location flow; clicked stays
        // set until that path clears it.
        btnGPS.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    findGPSLocation();
                }
            }
        });

    }

    /**
     * Sends the search through getGroupList and, on a non-empty array, caches the rows with
     * Database_Manager, redraws all group markers and fits the view to them.
     */
    private void initGroupList() {

        getGroupList(new VolleyCallback() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                if (response.length() > 0) {

                    new Database_Manager(Group_List_Activity.this).AddGroups(response, true);

                    // Clears the previous markers so a second response replaces the first instead
                    // of adding to it.
                    markerLayer.clear();
                    final double[] Latitude = {0}, Longitude = {0};
                    // Counts rows with numeric coordinates and id. With latitudes 35, 36 and 38,
                    // the mean goes 35, then 35 + (36 - 35) / 2 = 35.5, then 35.5 + (38 - 35.5) /
                    // 3 = 36.33, matching the plain average.
                    int averaged = 0;

                    for (int i = 0; i < response.length(); i++) {
                        JSONObject object = null;
                        try {
                            object = response.getJSONObject(i);
                            // Zero defaults are overwritten before use; a row that fails to parse
                            // never reaches the marker code.
                            double g_latitude = 0, g_longitude = 0;
                            long g_id_group = 0;
                            int se_g = 0;

                            try {
                                g_latitude = Double.parseDouble(object.getString("lat_g"));
                                g_longitude = Double.parseDouble(object.getString("lang_g"));
                                g_id_group = Long.parseLong(object.getString("id_g"));
                                // The first parsed row seeds the average, whichever row that is.
                                if (averaged++ == 0) {
                                    Latitude[0] = g_latitude;
                                    Longitude[0] = g_longitude;
                                } else {
                                    // Running mean: each new point moves it by its share, so every
                                    // group weighs the same.
                                    Longitude[0] += (g_longitude - Longitude[0]) / averaged;
                                    Latitude[0] += (g_latitude - Latitude[0]) / averaged;
                                }

                                // se_g is optional; if it is missing or not an int, it stays 0,
                                // and addMarker draws the blue icon.
                                try {
                                    se_g = object.getInt("se_g");
                                } catch (JSONException ignored) {
                                }

                            } catch (NumberFormatException e) {
                                // A row whose lat_g, lang_g or id_g is not numeric gets no marker
                                // and is skipped.
                                continue;
                            }
                            LngLat customPosition = new LngLat(g_longitude, g_latitude);
                            addMarker(customPosition, se_g, g_id_group);
                        } catch (JSONException e) {
                            // A row that isn't an object, or lacks lat_g, lang_g or id_g, is
                            // logged and skipped.
                            e.printStackTrace();
                        }
                    }
                    // Centres on the mean of the parsed rows. If no row parsed, the mean is still
                    // 0,0.
                    map.setFocalPointPosition(new LngLat(Longitude[0], Latitude[0]), 0);
                    // The zoom counts every returned row, drawn or not: 9 rows give zoom 12, 10 or
                    // more give 11. The second argument sets the animation duration.
                    int zoom = (response.length() < 10) ? 12 : 11;
                    map.setZoom(zoom, 3);

                } else {
                    Snackbar.make(findViewById(android.R.id.content), R.string.m_not_found_group, Snackbar.LENGTH_SHORT).show();
                }
            }
        }, search_type, id_type, group_type, moments, alphabetically);
    }

    /**
     * Called on every onStart. It looks up the views, builds the map layers on the first call, and
     * attaches listeners to whichever markerLayer initMap left in place.
     */
    private void initLayoutReferences() {

        init_views();
        initMap();

        map.setMapEventListener(new MapEventListener() {
            @Override
            public void onMapClicked(ClickData clickData) {
                if (clickData.getClickType() == ClickType.CLICK_TYPE_LONG) {
                	clickData.getClickPos();
                }
            }
        });

        // Set after initMap, so the listener sits on the layer that is actually on the map.
        markerLayer.setVectorElementEventListener(new VectorElementEventListener() {
            @Override
            public boolean onVectorElementClicked(ElementClickData elementClickData) {

                if (elementClickData.getClickType() == ClickType.CLICK_TYPE_SINGLE) {
                    // Reads back the id that addMarker stored under "idGroup" and turns it into a
                    // string for the lookup.
                    final String groupId = String.valueOf(elementClickData.getVectorElement().getMetaDataElement("idGroup").getLong());

                    // The group lookup is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new Get_Group_Info(Group_List_Activity.this, groupId).execute();
                        }
                    });

                }

                // Returns true for every click type, single or not.
                return true;
            }
        });
    }


    /**
     * Builds the fused location client, settings client, callback and high-accuracy request. Each
     * call replaces the previous ones, so findGPSLocation runs it only while no fix is known.
     */
    private void initLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Keeps the newest fix, records the time, then redraws the user marker through
                // onLocationChange.
                userLocation = locationResult.getLastLocation();
                lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                onLocationChange();
            }
        };

        mRequestingLocationUpdates = false;

        locationRequest = new LocationRequest();

        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        // This settings request wraps the location request; startLocationUpdates checks it before
        // asking for updates.
        locationSettingsRequest = builder.build();
    }


    private void initMap() {
        // The layers, base map and first view are set up once; a restart keeps them.
        if (locationLayer != null)
            return;

        // Create a layer to add marker or any vector elements to map.
        markerLayer = NeshanServices.createVectorElementLayer();

        // Layer holding the user location marker.
        locationLayer = NeshanServices.createVectorElementLayer();

        // Add map layer to base map layers.
        map.getLayers().add(markerLayer);

        // Add user location layer to base map layers.
        map.getLayers().add(locationLayer);

        // Set min and max zoom level.
        map.getOptions().setZoomRange(new Range(4.5f, 18f));

        // Add base map of Standard_Day to map layers at index BASE_MAP_INDEX.
        map.getLayers().insert(BASE_MAP_INDEX, NeshanServices.createBaseMap(NeshanMapStyle.STANDARD_DAY));

        // Starting view shown before any results arrive; a duration of 0 jumps there without
        // animation, and zoom 5 lies within the 4.5 to 18 range.
        map.setFocalPointPosition(new LngLat(53.0, 33.0), 0);
        map.setZoom(5, 0);

    }

    /*********************************************************************************************
     * Location Functions
     *********************************************************************************************/


    public void startReceivingLocationUpdates() {
        // Asks for fine location through Dexter. Every outcome clears clicked so the GPS button
        // works again.
        Dexter.withActivity(Group_List_Activity.this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Updates start only once permission is granted, which is why
                        // startLocationUpdates can skip its own permission check.
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                        clicked = false;
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        clicked = false;
                        // A permanent denial can only be undone in the app's settings page; an
                        // ordinary denial just ends the flow.
                        if (response.isPermanentlyDenied()) {
                            openSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        clicked = false;
                        // Continuing the request lets the system permission prompt appear without
                        // a custom rationale.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * Needs the GPS provider on, otherwise an alert offers the location settings. With a fix
     * already known it only recentres; without one it sets up location and asks for permission.
     */
    private void findGPSLocation() {
        if (isLocationEnabled()) {
            if (userLocation != null) {
                // Moves to the last fix over 0.25 without changing the zoom.
                map.setFocalPointPosition(new LngLat(userLocation.getLongitude(), userLocation.getLatitude()), 0.25f);
                clicked = false;
            } else {
                initLocation();
                startReceivingLocationUpdates();
                // Set after initLocation has created the clients, so onResume and onPause can now
                // use them safely.
                isGpsInitialize = true;
            }
        } else {
            showAlert();
        }
    }


    private void getLocationPermission() {

        // Runtime permissions exist only from Android 6.0, so older versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Having either fine or coarse permission is enough to skip the prompt.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                }, REQUEST_CODE);
            }
        }

    }

    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so location from the network alone counts as off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void onLocationChange() {

        if (userLocation != null) {
            LngLat userPosition = new LngLat(
                    userLocation.getLongitude(), userLocation.getLatitude()
            );
            // Draws or moves the user marker; the first call also recentres and loads nearby
            // groups.
            addUserMarker(userPosition);
        }
    }


    /**
     * Opens this app's system details page, where a permanently denied permission can be granted
     * again.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void showAlert() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getResources().getString(R.string.m_active_gps))
                .setMessage(getResources().getString(R.string.m_gps_off) + "\n" +
                        getResources().getString(R.string.m_turn_on_gps))
                .setPositiveButton(getResources().getString(R.string.m_gps_setting), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                    // Opens the device location settings so GPS can be turned on; the user has to
                    // tap the GPS button again afterwards.
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.m_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        search_gps_canceled = true;
                    }
                });
        dialog.show();
        // show does not block, so clicked is cleared at once and the GPS button is usable while
        // the dialog is up.
        clicked = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location settings resolution started by startLocationUpdates returns with
        // REQUEST_CODE here.
        if (requestCode == REQUEST_CODE)
            switch (resultCode) {
                case Activity.RESULT_OK:
                    break;
                case Activity.RESULT_CANCELED:
                    // A declined settings change clears the request flag. On return, onResume
                    // calls startLocationUpdates again when GPS was set up and fine location is
                    // granted.
                    mRequestingLocationUpdates = false;
                    break;
                default:
                    break;
            }
    }

    /**
     * Asks the server for groups near the last fix and redraws the group markers, keeping the view
     * on the user. It does nothing while no fix is known.
     */
    public void GetNearbyGroups() {

        if (userLocation != null) {

            double g_latitude = userLocation.getLatitude();
            double g_longitude = userLocation.getLongitude();

            JSONObject jsonBody = new JSONObject();

            try {
                jsonBody.put("username", "YOUR_API_USERNAME");
                jsonBody.put("pass", "YOUR_API_PASSWORD");
                jsonBody.put("func", "near_by_groups");
                // The longitude is sent under the key "lang", matching the "lang_g" key of the
                // returned rows.
                jsonBody.put("lat", g_latitude);
                jsonBody.put("lang", g_longitude);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Response.Listener<JSONArray> mListener = new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    // An empty array and a failed request both show the not-found message.
                    if (response.length() > 0) {
                        try {
                            JSONObject validation_json = response.getJSONObject(0);
                            // The first row must carry result "true". If that key is missing, the
                            // JSONException is only logged and no message is shown.
                            if (validation_json.getString("result").equals("true")) {
                                markerLayer.clear();
                                // Every row, including the first, is parsed as a group; a row that
                                // fails to parse is logged and skipped.
                                for (int i = 0; i < response.length(); i++) {
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = response.getJSONObject(i);
                                        double g_latitude = Double.parseDouble(jsonObject.getString("lat_g"));
                                        double g_longitude = Double.parseDouble(jsonObject.getString("lang_g"));
                                        long g_id_group = Long.parseLong(jsonObject.getString("id_g"));

                                        int se_g = 0;
                                        try {
                                            se_g = jsonObject.getInt("se_g");
                                        } catch (JSONException e) {
                                        }

                                        LngLat customPosition = new LngLat(g_longitude, g_latitude);
                                        addMarker(customPosition, se_g, g_id_group);
                                    } catch (JSONException | NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    // Each pass sets the same user-centred view, with zoom 12 for
                                    // fewer than 10 rows and 11 otherwise.
                                    map.setFocalPointPosition(new LngLat(userLocation.getLongitude(), userLocation.getLatitude()), 0);
                                    int zoom = (response.length() < 10) ? 12 : 11;
                                    map.setZoom(zoom, 3);
                                }
                            } else {
                                Snackbar.make(findViewById(android.R.id.content), R.string.m_not_found_group, Snackbar.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), R.string.m_not_found_group, Snackbar.LENGTH_SHORT).show();
                    }
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Snackbar.make(findViewById(android.R.id.content), R.string.m_not_found_group, Snackbar.LENGTH_SHORT).show();
                }
            };
            int socketTimeout = 15000;//15 seconds
            // Each try waits up to 15 seconds before the default number of retries with the
            // default backoff.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            Custom_JsonArray_Request rq = new Custom_JsonArray_Request(Method.POST, API_URL, jsonBody, mListener,
                    errorListener);
            rq.setRetryPolicy(policy);
            // Caching is allowed for this POST, with Volley's default handling of cached
            // responses.
            rq.setShouldCache(true);
            RequestQueue requestQueue = My_API_Services.Get_Request_Queue(this);
            requestQueue.add(rq);

        }

    }

    /*********************************************************************************************
     * Start Markers
     *********************************************************************************************/

    private void addMarker(LngLat pos, int se_g, long idG) {

        // First create animation style for marker.
        AnimationStyleBuilder animStBl = new AnimationStyleBuilder();
        // Markers fade with a smoothstep curve and grow with a spring, over half a unit of
        // duration each way.
        animStBl.setFadeAnimationType(AnimationType.ANIMATION_TYPE_SMOOTHSTEP);
        animStBl.setSizeAnimationType(AnimationType.ANIMATION_TYPE_SPRING);
        animStBl.setPhaseInDuration(0.5f);
        animStBl.setPhaseOutDuration(0.5f);
        AnimationStyle animSt = animStBl.buildStyle();

        // Now its time to define marker style and build it
        MarkerStyleCreator markStCr = new MarkerStyleCreator();

        // Group pins use size 40; the user marker in addUserMarker is drawn smaller, at 35.
        markStCr.setSize(40f); //Pin Size


        // se_g 1 draws ic_green and 100 draws ic_location_green; any other value, including the
        // default 0, draws ic_blue.
        if (se_g == 1 || se_g == 100) {

            if (se_g == 1){
                markStCr.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_green)));
            }else{
                markStCr.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location_green)));
            }

        } else {
            markStCr.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_blue)));
        }

        // Setting an animation style to marker style
        markStCr.setAnimationStyle(animSt);

        // Now lets create marker style from markerStCr
        MarkerStyle markSt = markStCr.buildStyle();

        // Our marker
        Marker marker = new Marker(pos, markSt);

        // Keep the group id on the marker so a click can look it up
        marker.setMetaDataElement("idGroup", new Variant(idG));

        // Add marker to markerLayer
        markerLayer.add(marker);
    }

    /**
     * Draws the user's position with the default marker style and no bitmap.
     */
    private void addUserMarker(LngLat loc) {
        // Now its time to define marker style and build it
        MarkerStyleCreator markStCr = new MarkerStyleCreator();
        // Setting marker size in UI
        markStCr.setSize(35f);

        // Now lets create marker style from markerStCr
        MarkerStyle markSt = markStCr.buildStyle();

        // Our marker
        Marker marker = new Marker(loc, markSt);

        // Clearing first keeps exactly one user marker on its layer.
        locationLayer.clear();
        locationLayer.add(marker);

        // Only the first fix recentres, zooms to 12 and loads nearby groups; later fixes just move
        // the marker.
        if (isFirstLocationZoom) {
            isFirstLocationZoom = false;
            if (userLocation != null) {
                map.setFocalPointPosition(new LngLat(userLocation.getLongitude(), userLocation.getLatitude()), 0.25f);
                map.setZoom(12, 3);
                GetNearbyGroups();
            }
        }
    }

    /**
     * Called from onPause only after initLocation, so the client and callback exist. The
     * completion listener does nothing.
     */
    @SuppressLint("MissingPermission")
    public void stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });
    }

    /**
     * Callers have already checked permission: onResume tests fine location, and Dexter calls this
     * only after a grant.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        // Updates come on the looper of the calling thread, the main thread here,
                        // so the callback can touch the map directly.
                        fusedLocationClient.requestLocationUpdates(locationRequest,
                                locationCallback, Looper.myLooper());
                        // Draws the cached fix right away, if there is one, without waiting for
                        // the next update.
                        onLocationChange();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The cast assumes every failure from the settings check is an
                        // ApiException.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                // Location settings are not satisfied. But could be fixed by showing the
                                // user a dialog.
                                try {
                                    // Show the dialog by calling startResolutionForResult(),
                                    // and check the result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(Group_List_Activity.this, REQUEST_CODE);
                                } catch (IntentSender.SendIntentException sie) {
                                }
                                break;
                            // These settings can't be changed from a dialog, so the user is
                            // pointed to Settings; other status codes get no message.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";

                                Snackbar.make(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_SHORT).show();


                        }
                        // Still draws any fix already known, even though new updates were not
                        // requested.
                        onLocationChange();
                    }
                });
    }

    /**
     * Lets initGroupList receive the array of rows once getGroupList's request succeeds.
     */
    public interface VolleyCallback {
        void onSuccessResponse(JSONArray response);
    }

    /**
     * Shows an indeterminate progress dialog, then POSTs the search. The body depends on
     * IsAdvancedSearch, while type, id_type, type_group, moments and alpha come in as arguments.
     */
    public void getGroupList(final VolleyCallback callback, String type, String id_type, String type_group, String moments, String alpha) {

        final ProgressDialog progressDialog = new ProgressDialog(Group_List_Activity.this);
        progressDialog.setTitle(getResources().getString(R.string.m_connecting));
        progressDialog.setMessage(getResources().getString(R.string.m_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        JSONObject jsonBody = new JSONObject();
        try {
            switch (IsAdvancedSearch) {
                // A simple search sends the ordering options alphabetically and moments.
                case "0":
                    jsonBody.put("username", "YOUR_API_USERNAME");
                    jsonBody.put("pass", "YOUR_API_PASSWORD");
                    jsonBody.put("func", "list_group_all");
                    jsonBody.put("type", type);
                    jsonBody.put("id_type", id_type);
                    jsonBody.put("type_group", type_group);
                    jsonBody.put("alphabetically", alpha);
                    jsonBody.put("moments", moments);
                    break;
                // An advanced search sends the filter fields read in assessment instead of the
                // ordering options.
                case "1":
                    jsonBody.put("username", "YOUR_API_USERNAME");
                    jsonBody.put("pass", "YOUR_API_PASSWORD");
                    jsonBody.put("func", "list_group_all_pro");
                    jsonBody.put("type", type);
                    jsonBody.put("id_type", id_type);
                    jsonBody.put("type_group", type_group);
                    jsonBody.put("type_jalaseh", str_noeJalseh);
                    jsonBody.put("type_se", str_jensiat);
                    jsonBody.put("type_property", str_properties);
                    jsonBody.put("start_time", time_start);
                    jsonBody.put("end_time", time_end);
                    jsonBody.put("day_type", str_day);
                    break;
                // Any other IsAdvancedSearch value sends an empty body.
                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> mListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The callback runs before the dialog is dismissed, so the dialog stays up while
                // markers are drawn.
                callback.onSuccessResponse(response);
                progressDialog.dismiss();
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Failed requests only show an error message; the callback is not called.
                Snackbar.make(findViewById(android.R.id.content), R.string.m_error_in_receive_data, Snackbar.LENGTH_SHORT).show();
            }
        };
        // Same 15-second timeout, default retry policy and caching as the nearby request.
        int socketTimeout = 15000;//15 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        Custom_JsonArray_Request rq = new Custom_JsonArray_Request(Method.POST, API_URL, jsonBody, mListener,
                errorListener);
        rq.setRetryPolicy(policy);
        rq.setShouldCache(true);
        RequestQueue requestQueue = My_API_Services.Get_Request_Queue(this);
        requestQueue.add(rq);
    }

}
