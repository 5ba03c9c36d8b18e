/*
 * Checks the list-based group search, online and offline. Online, the province and city picks lead
 * to GroupByListActivity, which lists three named groups once its load finishes. Typing in the
 * search field filters the rows, and tapping a row opens the group's dialog with a meeting and a
 * date. Offline, the main screen's start sync must first fill the group, place and meeting tables
 * while online, after which the offline screen lists the same groups from storage. A province with
 * no stored groups shows the no-data view instead of the list.
 */
package com.calsaro.app.search;

import static com.calsaro.app.TestSupport.rows;
import static com.calsaro.app.search.SearchSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calsaro.app.Activity.GroupByListActivity;
import com.calsaro.app.Activity.Main_Screen_Activity;
import com.calsaro.app.Activity.Offline_Simple_Search_Province_Activity;
import com.calsaro.app.Activity.Simple_Search_Province_Activity;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * btn_simple_search_list → GroupByListActivity and btn_simple_search_offline → Offline_Simple_Search_Province_Activity:
 * the groups listed, the filter, a row → the group's dialog with its meetings.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupListTest {

    @Test
    public void the_groups_found_are_listed_filtered_and_a_row_shows_the_group_and_its_meetings() {
        TestSupport.setLanguage("en");
        SearchSupport.loadReferenceData();
        Activity search = Robolectric.buildActivity(Simple_Search_Province_Activity.class).setup().get();
        // Index 2 picks the province and index 1 its city in the loaded reference data; the three
        // expected groups are that city's.
        pick(search, R.id.txt_province, 2);
        pick(search, R.id.txt_city, 1);
        click(search, R.id.btn_simple_search_list);
        Activity list = Robolectric.buildActivity(GroupByListActivity.class, nextStarted(search)).setup().get();

        TestSupport.waitFor(() -> !groupRows(list).isEmpty());
        assertEquals("[Hope Group, Serenity Group, Empathy Group]", groupRows(list).toString());
        // The group table must hold exactly as many rows as the list shows, three.
        assertEquals(3, rows("tbl_groups"));

        ((EditText) list.findViewById(R.id.txt_search)).setText("enghelab");
        // Filtering by "enghelab" keeps Hope Group although its name lacks that text, so the
        // filter matches a field other than the name.
        assertEquals("[Hope Group]", groupRows(list).toString());
        // Row 0 counts within the filtered rows, so the tap lands on the one group left.
        tapGroupRow(list, 0);
        Dialog dialog = groupDialog();
        // The dialog title joins the group name with its id in parentheses.
        assertEquals("Hope Group(1)", ((TextView) dialog.findViewById(R.id.txt_groupName)).getText().toString());
        assertTrue(TestSupport.shows(dialog.getWindow().getDecorView(), "Step One-Newcomers"));
        assertTrue(TestSupport.shows(dialog.getWindow().getDecorView(), "1405/10/24"));
    }

    @Test
    public void the_stored_groups_of_the_chosen_city_are_listed_offline_with_their_meetings() {
        TestSupport.setLanguage("en");
        // The start sync only runs with the device online, so online is set before the main screen
        // is built.
        TestSupport.setOnline(true);
        // the main screen's start sync stores the places, the meetings and every group
        Robolectric.buildActivity(Main_Screen_Activity.class).setup();
        // All five tables must be non-empty before going offline; waiting on tbl_groups alone
        // could stop before the places or meetings were stored.
        TestSupport.waitFor(() -> rows("tbl_groups") > 0 && rows("tbl_province") > 0 && rows("tbl_city") > 0
                && rows("tbl_village") > 0 && rows("tbl_open_meeting") > 0);

        // Going offline after the sync means the offline screen can only use stored rows.
        TestSupport.setOnline(false);
        Activity search = Robolectric.buildActivity(Simple_Search_Province_Activity.class).setup().get();
        pick(search, R.id.txt_province, 2);
        pick(search, R.id.txt_city, 1);
        click(search, R.id.btn_simple_search_offline);
        Activity offline = Robolectric.buildActivity(Offline_Simple_Search_Province_Activity.class, nextStarted(search)).setup().get();
        // No waitFor is used, so the offline rows must already be present when setup returns.
        assertEquals("[Hope Group, Serenity Group, Empathy Group]", groupRows(offline).toString());

        ((EditText) offline.findViewById(R.id.txt_search)).setText("enghelab");
        assertEquals("[Hope Group]", groupRows(offline).toString());
        tapGroupRow(offline, 0);
        Dialog dialog = groupDialog();
        assertEquals("Hope Group(1)", ((TextView) dialog.findViewById(R.id.txt_groupName)).getText().toString());
        assertTrue(TestSupport.shows(dialog.getWindow().getDecorView(), "1405/10/10"));
    }

    @Test
    public void a_place_without_stored_groups_shows_no_data() {
        TestSupport.setLanguage("en");
        SearchSupport.loadReferenceData();
        // Province id 2 of type province, for which the stored data holds no groups.
        Intent isfahan = new Intent(TestSupport.context(), Offline_Simple_Search_Province_Activity.class).putExtra("id", "2").putExtra("search_type", "province");
        Activity offline = Robolectric.buildActivity(Offline_Simple_Search_Province_Activity.class, isfahan).setup().get();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.linear_no_data).getVisibility());
        // The list is hidden while the no-data view shows, so the two views never appear together.
        assertEquals(View.GONE, offline.findViewById(R.id.recyclerView).getVisibility());
    }
}
