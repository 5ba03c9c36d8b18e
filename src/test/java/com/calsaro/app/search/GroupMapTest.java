/*
 * Checks the map search. Groups found by a province and time-of-day search become markers keyed by
 * group id, each with a pin picture chosen by the group's gender code. A marker tap opens a dialog
 * whose buttons share the group's text and start a geo view. Other tests cover a name filter with
 * no match, an id the server rejects, and a restart after which a fresh answer replaces every
 * marker. Each test runs in English and online, and drawn compares a marker's bitmap with a
 * decoded drawable.
 */
package com.calsaro.app.search;

import static com.calsaro.app.search.SearchSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calsaro.app.Activity.Group_List_Activity;
import com.calsaro.app.Activity.Simple_Search_Province_Activity;
import com.calsaro.app.Java_Class.Get_Group_Info;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;
import com.android.volley.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.neshan.ui.MapView;
import org.neshan.vectorelements.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** btn_simple_search → Group_List_Activity: the groups on the map, a marker tap → the group's dialog. */
@RunWith(RobolectricTestRunner.class)
public class GroupMapTest {

    @Before
    public void english() {
        TestSupport.setLanguage("en");
        TestSupport.setOnline(true);
    }

    @Test
    public void the_groups_found_are_marked_and_a_marker_tap_shows_the_group_and_its_meetings() {
        SearchSupport.loadReferenceData();
        Activity search = Robolectric.buildActivity(Simple_Search_Province_Activity.class).setup().get();
        pick(search, R.id.txt_province, 2);
        ((CheckBox) search.findViewById(R.id.chk_morning)).setChecked(true);
        click(search, R.id.btn_simple_search);
        Activity map = Robolectric.buildActivity(Group_List_Activity.class, nextStarted(search)).setup().get();

        // Tehran's groups 1-3 meet in the morning, group 4 only at 13:00; group 2 is a women's group
        TestSupport.waitFor(() -> !groupMarkers(map).isEmpty());
        Map<Long, Marker> markers = groupMarkers(map);
        assertEquals("[1, 2, 3]", markers.keySet().toString());
        // Group 2 uses the green pin and group 1 the blue one; the false check makes sure drawn
        // does not match just any bitmap.
        assertTrue(drawn(markers.get(2L), map, R.drawable.ic_green));
        assertTrue(drawn(markers.get(1L), map, R.drawable.ic_blue));
        assertFalse(drawn(markers.get(1L), map, R.drawable.ic_green));

        ((MapView) map.findViewById(R.id.mapNeshan)).click(markers.get(1L));
        Dialog dialog = groupDialog();
        assertEquals("Hope Group(1)", ((TextView) dialog.findViewById(R.id.txt_groupName)).getText().toString());
        View content = dialog.getWindow().getDecorView();
        assertTrue(TestSupport.shows(content, "Step One-Newcomers"));
        assertTrue(TestSupport.shows(content, "1405/10/24"));

        dialog.findViewById(R.id.bt_share).performClick();
        // The share button starts a chooser, so the send intent is the one wrapped in its
        // EXTRA_INTENT.
        Intent shared = nextStarted(map).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Hope Group(1)"));
        dialog.findViewById(R.id.bt_accept).performClick();
        // The accept button starts a geo view of the group's coordinates, with latitude before
        // longitude in the query.
        assertEquals("geo:0,0?q=35.6892,51.3890", nextStarted(map).getDataString());
    }

    @Test
    public void no_group_of_that_name_and_a_group_the_server_does_not_know() {
        // An empty moments extra and an alphabetically name that matches nobody; the map must show
        // the not-found message and no markers.
        Intent nobody = new Intent(TestSupport.context(), Group_List_Activity.class).putExtra("id", "1").putExtra("search_type", "ostan")
                .putExtra("is_advanced", "0").putExtra("moments", "").putExtra("alphabetically", "nobody");
        Activity map = Robolectric.buildActivity(Group_List_Activity.class, nobody).setup().get();
        TestSupport.waitFor(() -> TestSupport.shows(map, R.string.m_not_found_group));
        assertTrue(groupMarkers(map).isEmpty());

        // Get_Group_Info runs directly for an id the server does not know; the error toast is the
        // message with that id appended.
        new Get_Group_Info(map, "999").execute();
        String error = map.getString(R.string.m_error_in_proccing_data) + "999";
        TestSupport.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void after_a_restart_a_new_result_replaces_the_markers_and_a_group_without_a_gender_code_is_blue() throws Exception {
        // Prepared before the activity is built so a later request to the map API is held and
        // answered with the test's JSON.
        AtomicReference<Request<?>> groups = nextRequest(MAP_API);
        Intent tehran = new Intent(TestSupport.context(), Group_List_Activity.class)
                .putExtra("id", "1").putExtra("search_type", "ostan").putExtra("is_advanced", "0");
        ActivityController<Group_List_Activity> controller = Robolectric.buildActivity(Group_List_Activity.class, tehran).setup();
        Activity map = controller.get();
        TestSupport.waitFor(() -> !groupMarkers(map).isEmpty());

        // back from another app, then a result with group 8 lacking se_g and group 9's se_g not a number
        controller.pause().stop().restart().start().resume();
        // Both groups must still be marked, and the key set holding only 8 and 9 shows the earlier
        // markers were removed.
        answer(groups.get(), "[{\"id_g\":\"8\",\"lat_g\":\"35.70\",\"lang_g\":\"51.40\"},"
                + "{\"id_g\":\"9\",\"lat_g\":\"35.71\",\"lang_g\":\"51.41\",\"se_g\":\"x\"}]");
        assertEquals("[8, 9]", groupMarkers(map).keySet().toString());
        // With no gender code the group gets the blue pin.
        assertTrue(drawn(groupMarkers(map).get(8L), map, R.drawable.ic_blue));
    }

    /** Whether the marker's pin is this picture. */
    private static boolean drawn(Marker marker, Activity activity, int drawable) {
        // getAndroidBitmap converts the map library's bitmap so Bitmap.sameAs can compare size,
        // configuration and pixels.
        Bitmap pin = marker.getStyle().getBitmap().getAndroidBitmap();
        // A drawable decoded at a different density or size gives a different bitmap, and the
        // match fails.
        return pin.sameAs(BitmapFactory.decodeResource(activity.getResources(), drawable));
    }
}
