/*
 * Drives the advanced search form and checks both the extras it passes to the group map and the
 * groups the map then marks. Before each test the language is set to English and SearchSupport
 * loads its reference data. One test reaches the form from the province search screen, narrows
 * every filter and expects a single group. The other opens the form directly with a province id
 * and expects the untouched filters to ask for all four groups. setTime fills the time fields
 * through the real picker dialog's listener rather than writing text into them.
 */
package com.calsaro.app.search;

import static com.calsaro.app.TestSupport.idle;
import static com.calsaro.app.search.SearchSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.calsaro.app.Activity.Advanced_Search_Activity;
import com.calsaro.app.Activity.Group_List_Activity;
import com.calsaro.app.Activity.Simple_Search_Province_Activity;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Advanced_Search_Activity: meeting kind, gender, property, day and hours → list_group_all_pro on the map. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSearchTest {

    @Before
    public void english() {
        TestSupport.setLanguage("en");
        SearchSupport.loadReferenceData();
    }

    @Test
    public void the_filters_find_the_groups_that_meet_them() {
        Activity search = Robolectric.buildActivity(Simple_Search_Province_Activity.class).setup().get();
        // Index 2 in the province field is, in the loaded reference data, the province whose id
        // reaches the list as "1", as the extras below show.
        pick(search, R.id.txt_province, 2);
        click(search, R.id.linear_ad_search);
        Activity form = Robolectric.buildActivity(Advanced_Search_Activity.class, nextStarted(search)).setup().get();

        ((CheckBox) form.findViewById(R.id.chk_open)).setChecked(false);
        ((CheckBox) form.findViewById(R.id.chk_male)).setChecked(false);
        ((RadioButton) form.findViewById(R.id.rdu_wheelchair)).setChecked(true);
        ((Spinner) form.findViewById(R.id.spn_dayInWeek)).setSelection(2);
        setTime(form, R.id.txt_start_time, 9, 0);
        setTime(form, R.id.txt_end_time, 12, 0);
        // Both fields must show zero-padded times before the search runs, e.g. hour 9 and minute 0
        // become 09:00.
        assertEquals("09:00-12:00", text(form, R.id.txt_start_time) + "-" + text(form, R.id.txt_end_time));
        click(form, R.id.btn_advancedSearch);

        // Tehran's closed women's meetings, wheelchair accessible, on Sunday within 09:00-12:00: group 2
        Intent list = nextStarted(form);
        // Extras are joined by spaces in the order named: id 1, the search type, the advanced flag
        // 1, meeting kind 0 after unchecking open, gender 1 after unchecking male, the wheelchair
        // property as text, day 1 from spinner position 2, then the two times.
        assertEquals("1 ostan 1 0 1 ویلچر رو 1 09:00 12:00",
                extras(list, "id", "search_type", "is_advanced", "noeJalseh", "jensiat", "properties", "day", "timeStart", "timeEnd"));
        Activity map = Robolectric.buildActivity(Group_List_Activity.class, list).setup().get();
        // The map fills its markers asynchronously, so they are awaited before the set of group
        // ids is compared.
        TestSupport.waitFor(() -> !groupMarkers(map).isEmpty());
        assertEquals("[2]", groupMarkers(map).keySet().toString());
    }

    @Test
    public void the_untouched_form_asks_for_every_group() {
        Intent start = new Intent(TestSupport.context(), Advanced_Search_Activity.class).putExtra("id", "1").putExtra("search_type", "ostan");
        Activity form = Robolectric.buildActivity(Advanced_Search_Activity.class, start).setup().get();
        click(form, R.id.btn_advancedSearch);
        Intent all = nextStarted(form);
        // With nothing changed, the form sends 2 for the meeting kind and one same text for
        // gender, property and day, and the map then marks all four groups.
        assertEquals("2 همه همه همه", extras(all, "noeJalseh", "jensiat", "properties", "day"));
        Activity map = Robolectric.buildActivity(Group_List_Activity.class, all).setup().get();
        TestSupport.waitFor(() -> !groupMarkers(map).isEmpty());
        assertEquals("[1, 2, 3, 4]", groupMarkers(map).keySet().toString());

        // Cancel is pressed on the same form after its search, so the form must still respond once
        // it has started the map.
        click(form, R.id.btn_cancel_action);
        assertTrue(form.isFinishing());
    }

    /** Opens the time picker from the field and chooses this time in it. */
    private static void setTime(Activity form, int field, int hour, int minute) {
        click(form, field);
        // The picker is looked up by the tag the form shows it under; a different tag leaves null
        // here and a NullPointerException on the next line.
        TimePickerDialog picker = (TimePickerDialog) ((AppCompatActivity) form).getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        // Calling the listener with 0 seconds takes the same path as a user's confirm, so the
        // form's own formatting fills the field.
        picker.getOnTimeSetListener().onTimeSet(picker, hour, minute, 0);
        // Dismissing the dialog and idling the looper clear this picker before the next field
        // opens one under the same tag.
        picker.dismiss();
        idle();
    }
}
