/*
 * Robolectric tests that drive the province search screen through the SearchSupport helpers. Most
 * tests load the reference places into the app's tables, build the activity, tap picker rows by
 * position and check the three picker labels and the intents the screen starts. The sync test
 * starts with no places stored. Picker positions follow the list orders in the class comment, so
 * province 2 is Tehran and then city 2 is Shemiranat. The tests check the cascade: a city needs a
 * province, and choosing a new province resets the levels below it. The last test destroys and
 * rebuilds the activity to check the default position stored through Database_Manager.
 */
package com.calsaro.app.search;

import static com.calsaro.app.TestSupport.rows;
import static com.calsaro.app.search.SearchSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calsaro.app.Activity.GroupByListActivity;
import com.calsaro.app.Activity.No_Internet_Activity;
import com.calsaro.app.Activity.Offline_Simple_Search_Province_Activity;
import com.calsaro.app.Activity.Simple_Search_Province_Activity;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Model.Default_Position_Model;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Simple_Search_Province_Activity: province, city and village pickers, the time-of-day boxes and
 * the name field, the default position. Provinces list as None, Isfahan, Tehran, Fars; Tehran's
 * cities as None, Tehran, Shemiranat; Isfahan's as None, Isfahan, Kashan; Fars has only Shiraz;
 * Shemiranat's village is Lavasan.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvinceSearchTest {

    /**
     * The assertions compare against English place names and strings, so the language is set
     * before each test.
     */
    @Before
    public void english() {
        TestSupport.setLanguage("en");
    }

    @Test
    public void the_choice_and_the_filters_go_to_the_grouped_search() {
        // The places must be stored before setup. The sync test shows that a screen created
        // without them finishes at once.
        SearchSupport.loadReferenceData();
        Activity screen = Robolectric.buildActivity(Simple_Search_Province_Activity.class).setup().get();

        // Tapping the city field before any province is chosen does not open a picker. It shows
        // the choose-province error.
        click(screen, R.id.txt_city);
        assertTrue(TestSupport.shows(screen, R.string.m_error_choose_province));

        // Province row 2 is Tehran, its city row 2 is Shemiranat, and village row 1 gives Lavasan,
        // as the next assertion shows.
        pick(screen, R.id.txt_province, 2);
        pick(screen, R.id.txt_city, 2);
        pick(screen, R.id.txt_village, 1);
        assertEquals("Tehran / Shemiranat / Lavasan", labels(screen));
        ((CheckBox) screen.findViewById(R.id.chk_morning)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.chk_night)).setChecked(true);
        ((EditText) screen.findViewById(R.id.txt_alphabetically)).setText("lav");
        // The list search sends the chosen place together with the checked time-of-day boxes and
        // the typed name text.
        screen.findViewById(R.id.btn_simple_search_list).performClick();

        Intent search = nextStarted(screen);
        assertEquals(GroupByListActivity.class.getName(), search.getComponent().getClassName());
        // Expected extras: the id and search type for the chosen village, is_advanced 0, the
        // checked boxes joined by a comma in the order morning then night, and the text exactly as
        // typed.
        assertEquals("1 roosta 0 morning,night lav", extras(search, "id", "search_type", "is_advanced", "moments", "alphabetically"));
    }

    @Test
    public void without_provinces_it_syncs_when_online_and_sends_to_no_internet_when_offline() {
        // With the network off and no places stored, the screen finishes during setup.
        TestSupport.setOnline(false);
        Activity offline = Robolectric.buildActivity(Simple_Search_Province_Activity.class).setup().get();
        assertTrue(offline.isFinishing());
        Intent retry = nextStarted(offline);
        assertEquals(No_Internet_Activity.class.getName(), retry.getComponent().getClassName());
        // The "activity" extra tells No_Internet_Activity which screen to return to on retry.
        assertEquals("meetings_province", retry.getStringExtra("activity"));

        // Online but still empty, the screen also finishes, shows the loading error and starts the
        // sync. waitFor polls until every table it fills has rows.
        TestSupport.setOnline(true);
        Activity online = Robolectric.buildActivity(Simple_Search_Province_Activity.class).setup().get();
        assertTrue(online.isFinishing());
        assertTrue(TestSupport.shows(online, R.string.m_error_loding_data));
        TestSupport.waitFor(() -> rows("tbl_province") > 0 && rows("tbl_city") > 0 && rows("tbl_village") > 0
                && rows("tbl_area") > 0 && rows("tbl_close_meeting") > 0);

        // A fresh screen now finds the synced places, so the province picker opens, and row 1 is
        // Isfahan.
        Activity reopened = Robolectric.buildActivity(Simple_Search_Province_Activity.class).setup().get();
        pick(reopened, R.id.txt_province, 1);
        assertEquals("Isfahan", text(reopened, R.id.txt_province));
    }

    @Test
    public void pickers_filter_clear_and_close_without_a_choice() {
        SearchSupport.loadReferenceData();
        Activity screen = Robolectric.buildActivity(Simple_Search_Province_Activity.class).setup().get();
        // A reset city field shows this placeholder text, so later assertions compare against it.
        String noCity = screen.getString(R.string.choose_city);

        // the filter: the tapped row is the filtered list's, and the new province clears the city and village
        pick(screen, R.id.txt_province, 2);
        pick(screen, R.id.txt_city, 2);
        pick(screen, R.id.txt_village, 1);
        // With "far" typed, only Fars matches. Row 0 of the filtered list must therefore be Fars;
        // taking row 0 of the full list would give None.
        Dialog provinces = openPicker(screen, R.id.txt_province);
        filter(provinces, "far");
        tapRow(provinces, 0);
        // A new province resets both the city and the village to their placeholders.
        assertEquals("Fars / " + noCity + " / " + screen.getString(R.string.choose_village), labels(screen));

        // a city picked in a longer list, then a province with fewer cities: closing the city picker keeps "no city"
        pick(screen, R.id.txt_province, 1);
        pick(screen, R.id.txt_city, 2);
        // Kashan is row 2 of Isfahan's cities.
        assertEquals("Kashan", text(screen, R.id.txt_city));
        // Fars lists fewer cities, so the old city index has no row there and the city falls back
        // to the placeholder.
        pick(screen, R.id.txt_province, 3);
        assertEquals(noCity, text(screen, R.id.txt_city));
        // Closing the city picker with its X must not bring back the city that was chosen before.
        close(openPicker(screen, R.id.txt_city));
        assertEquals(noCity, text(screen, R.id.txt_city));

        // closing the province picker changes nothing below it
        pick(screen, R.id.txt_province, 2);
        pick(screen, R.id.txt_city, 2);
        pick(screen, R.id.txt_village, 1);
        // Closing the province picker without a choice leaves all three labels as they were.
        close(openPicker(screen, R.id.txt_province));
        assertEquals("Tehran / Shemiranat / Lavasan", labels(screen));

        // "None" clears every level, so nothing is left to search
        pick(screen, R.id.txt_city, 0);
        assertEquals(screen.getString(R.string.choose_village), text(screen, R.id.txt_village));
        pick(screen, R.id.txt_city, 2);
        pick(screen, R.id.txt_village, 1);
        // None for the province clears all three levels.
        pick(screen, R.id.txt_province, 0);
        assertEquals(screen.getString(R.string.choose_province) + " / " + noCity + " / " + screen.getString(R.string.choose_village), labels(screen));
        // The offline search then shows the choose message and starts nothing, so nextStarted
        // returns null.
        click(screen, R.id.btn_simple_search_offline);
        assertTrue(TestSupport.shows(screen, R.string.m_choose));
        assertNull(nextStarted(screen));
    }

    @Test
    public void leaving_saves_the_first_choice_as_default_and_the_default_fills_the_pickers() {
        SearchSupport.loadReferenceData();
        // The controller is kept so the test can drive the lifecycle through to destroy, which is
        // where the default position is saved.
        ActivityController<Simple_Search_Province_Activity> first = Robolectric.buildActivity(Simple_Search_Province_Activity.class).setup();
        pick(first.get(), R.id.txt_province, 2);
        pick(first.get(), R.id.txt_city, 2);
        first.pause().stop().destroy();

        Default_Position_Model saved = new Database_Manager(TestSupport.context()).GetDefaultPosition();
        // The stored ids are province 1 and city 2, with village 0 because no village was picked.
        assertEquals("1 2 0", saved.getProvince_id() + " " + saved.getCity_id() + " " + saved.getVillage_id());

        ActivityController<Simple_Search_Province_Activity> second = Robolectric.buildActivity(Simple_Search_Province_Activity.class).setup();
        Activity screen = second.get();
        // The new screen fills the province and city pickers from the stored default and leaves
        // the village at its placeholder.
        assertEquals("Tehran / Shemiranat / " + screen.getString(R.string.choose_village), labels(screen));
        screen.findViewById(R.id.btn_simple_search_offline).performClick();
        Intent offline = nextStarted(screen);
        assertEquals(Offline_Simple_Search_Province_Activity.class.getName(), offline.getComponent().getClassName());
        // With a city chosen and no village, the offline search sends the city's id with the
        // search type "city".
        assertEquals("2 city", extras(offline, "id", "search_type"));

        // an existing default is not overwritten
        second.pause().resume();
        pick(screen, R.id.txt_province, 1);
        second.pause();
        saved = new Database_Manager(TestSupport.context()).GetDefaultPosition();
        assertEquals(1, saved.getProvince_id());
    }

    /**
     * Joins the three picker labels with " / ", so one assertion checks the whole cascade.
     */
    private static String labels(Activity screen) {
        return text(screen, R.id.txt_province) + " / " + text(screen, R.id.txt_city) + " / " + text(screen, R.id.txt_village);
    }
}
