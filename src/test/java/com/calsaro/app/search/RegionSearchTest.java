/*
 * Robolectric tests for the region search screen. They choose a region in the spinner and an area
 * in a picker dialog, then check the intent the screen starts: the grouped map list, the advanced
 * search or the no-internet screen. The tests call idle after each setSelection so the spinner's
 * selection callback runs before the area field is used. One test feeds the started intent into
 * Group_List_Activity and reads the group markers drawn on its map. Another follows the
 * no-internet retry back to this screen.
 */
package com.calsaro.app.search;

import static com.calsaro.app.TestSupport.idle;
import static com.calsaro.app.search.SearchSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;

import com.calsaro.app.Activity.Advanced_Search_Activity;
import com.calsaro.app.Activity.Group_List_Activity;
import com.calsaro.app.Activity.No_Internet_Activity;
import com.calsaro.app.Activity.Simple_Search_Region_Activity;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Simple_Search_Region_Activity: the region spinner (placeholder, Isfahan, Tehran) and the area
 * picker (Isfahan's areas: None, Kashan Area, Isfahan Area 1).
 */
@RunWith(RobolectricTestRunner.class)
public class RegionSearchTest {

    /**
     * The asserted labels are the English area names, so English is set before each test.
     */
    @Before
    public void english() {
        TestSupport.setLanguage("en");
    }

    @Test
    public void an_area_of_a_region_is_searched_on_the_map() {
        SearchSupport.loadReferenceData();
        Activity screen = Robolectric.buildActivity(Simple_Search_Region_Activity.class).setup().get();
        Spinner regions = screen.findViewById(R.id.spinner_region);
        // Region 0 is the placeholder. With it selected, tapping the area field shows the
        // choose-area error instead of a picker.
        regions.setSelection(0);
        idle();
        click(screen, R.id.txt_area);
        assertTrue(TestSupport.shows(screen, R.string.m_error_choose_area));

        // Region 1 is Isfahan. Searching before an area is chosen shows the choose message.
        regions.setSelection(1);
        idle();
        click(screen, R.id.btn_simple_search);
        assertTrue(TestSupport.shows(screen, R.string.m_choose));
        // Area row 1 is Kashan Area, after the None row.
        pick(screen, R.id.txt_area, 1);
        assertEquals("Kashan Area", text(screen, R.id.txt_area));
        click(screen, R.id.btn_simple_search);

        Intent search = nextStarted(screen);
        // Expected extras: area id 4 with its search type and is_advanced 0.
        assertEquals("4 nah 0", extras(search, "id", "search_type", "is_advanced"));
        // The map screen loads its groups asynchronously, so the test waits for markers. Only
        // group 7 is drawn for this area.
        Activity map = Robolectric.buildActivity(Group_List_Activity.class, search).setup().get();
        TestSupport.waitFor(() -> !groupMarkers(map).isEmpty());
        assertEquals("[7]", groupMarkers(map).keySet().toString());
    }

    @Test
    public void closing_the_area_picker_without_a_choice_clears_the_area() {
        SearchSupport.loadReferenceData();
        Activity screen = Robolectric.buildActivity(Simple_Search_Region_Activity.class).setup().get();
        // No region is set here. The picker already lists Isfahan's areas, as the choice of row 2
        // shows.
        idle();
        pick(screen, R.id.txt_area, 2);
        assertEquals("Isfahan Area 1", text(screen, R.id.txt_area));

        // Closing the area picker after filtering clears the area chosen before back to its
        // placeholder.
        Dialog areas = openPicker(screen, R.id.txt_area);
        filter(areas, "kashan");
        close(areas);
        assertEquals(screen.getString(R.string.choose_area), text(screen, R.id.txt_area));

        pick(screen, R.id.txt_area, 1);
        // The advanced-search link carries the same id and search type as the simple search.
        click(screen, R.id.linear_ad_search);
        Intent advanced = nextStarted(screen);
        assertEquals(Advanced_Search_Activity.class.getName(), advanced.getComponent().getClassName());
        assertEquals("4 nah", extras(advanced, "id", "search_type"));
    }

    @Test
    public void offline_without_places_the_retry_comes_back_to_the_region_search() {
        // With the network off and no places stored, the screen finishes itself and starts the
        // no-internet screen.
        TestSupport.setOnline(false);
        Activity screen = Robolectric.buildActivity(Simple_Search_Region_Activity.class).setup().get();
        assertTrue(screen.isFinishing());
        Intent noInternet = nextStarted(screen);
        assertEquals(No_Internet_Activity.class.getName(), noInternet.getComponent().getClassName());

        // The places are loaded after the no-internet screen exists, so its retry finds them and
        // starts the region search again.
        Activity retry = Robolectric.buildActivity(No_Internet_Activity.class, noInternet).setup().get();
        SearchSupport.loadReferenceData();
        click(retry, R.id.btn_retry);
        assertEquals(Simple_Search_Region_Activity.class.getName(), nextStarted(retry).getComponent().getClassName());
    }
}
