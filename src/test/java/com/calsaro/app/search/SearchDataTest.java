/*
 * Tests Database_Manager's stored groups and meetings directly. They cover the group query by
 * village, city or province, the batch insert of groups from JSON arrays, and the meeting lookup
 * that builds the JSON the group dialog reads. loadGroups fills the place and meeting tables and
 * then the groups through the app's own loaders, and waits for seven group rows; the expected id
 * lists rest on that data. The helpers group, values, ids and row build input rows and flatten
 * results into strings, so each check is one assertEquals.
 */
package com.calsaro.app.search;

import static com.calsaro.app.TestSupport.rows;
import static com.calsaro.app.search.SearchSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.My_API_Services;
import com.calsaro.app.Model.Offline_Group_Model;
import com.calsaro.app.TestSupport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The stored groups and meetings the offline search and its dialog read (Database_Manager). */
@RunWith(RobolectricTestRunner.class)
public class SearchDataTest {

    /**
     * The second argument chooses the level the id refers to.
     */
    @Test
    public void stored_groups_are_found_by_village_city_or_province() {
        Database_Manager db = loadGroups();
        // Village 1 holds only group 4, city 1 holds groups 1 to 3, and province 3 has no groups,
        // which gives an empty list rather than null.
        assertEquals("[4]", ids(db.GetGroupById(1, "village")));
        assertEquals("[1, 2, 3]", ids(db.GetGroupById(1, "city")));
        assertEquals("[5, 6]", ids(db.GetGroupById(3, "city")));
        assertEquals("[5, 6, 7]", ids(db.GetGroupById(2, "province")));
        assertEquals("[]", ids(db.GetGroupById(3, "province")));

        // each mode fills the same fields, whatever order its query reads them in
        assertEquals("Lavasan Group | Shemiranat | Lavasan, main square, culture hall", row(db.GetGroupById(1, "village").get(0)));
        assertEquals("Lavasan Group | Shemiranat | Lavasan, main square, culture hall", row(db.GetGroupById(2, "city").get(0)));
        assertEquals("Qamsar Group | Kashan | Qamsar, Golab St., main mosque hall", row(db.GetGroupById(2, "province").get(2)));
    }

    @Test
    public void groups_are_stored_in_batches_without_bad_rows_and_replaced_only_when_asked() throws JSONException {
        SearchSupport.loadReferenceData();
        Database_Manager db = new Database_Manager(TestSupport.context());
        // 160 valid rows, then the row at index 79 loses its se_g key.
        JSONArray rows = new JSONArray();
        for (int id = 1; id <= 160; id++) {
            rows.put(group(id));
        }
        rows.getJSONObject(79).remove("se_g");
        // The batch still returns true, and only the incomplete row is skipped, leaving 159 rows.
        assertTrue(db.AddGroups(rows, true));
        assertEquals(159, rows("tbl_groups"));

        // false appends, so the single new group brings the count to 160.
        assertTrue(db.AddGroups(new JSONArray().put(group(500)), false));
        assertEquals(160, rows("tbl_groups"));

        // true replaces the whole table. The apostrophe in the name must be stored as typed.
        assertTrue(db.AddGroups(new JSONArray().put(group(501).put("name_g_en", "Men's Group")), true));
        // An empty array returns false and leaves the one replaced row in place.
        assertFalse(db.AddGroups(new JSONArray(), true));
        assertEquals(1, rows("tbl_groups"));
        assertEquals("Men's Group", db.GetGroupById(1, "city").get(0).getG_title_en());
    }

    @Test
    public void a_group_is_given_with_its_open_and_closed_meetings_under_the_dialog_keys() throws JSONException {
        Database_Manager db = loadGroups();
        // The group is read back as one JSON object under the keys the dialog reads: open meetings
        // under jbaz and closed ones under jbasteh.
        JSONObject hope = db.GetMeetingsById(1);
        assertEquals("Hope Group | Tehran | 0 | مسقف | 35.6892 | 51.3890",
                values(hope, "group_name_en", "name_shahr_en", "se_group", "property_group", "lat_g", "lang_g"));
        assertEquals("5 | 1405/10/24 | 18:00 | 20:00 | Tehran, Enghelab St., 1st Alley, No. 12 | تهران، خیابان انقلاب، کوچه یکم، پلاک ۱۲",
                values(hope.getJSONArray("jbaz").getJSONObject(1), "name_day_baz", "date_meeting_baz", "time_start_baz", "time_end_baz", "address_en", "address_fa"));
        assertEquals("0 | 18:00 | 19:30 | Step One-Newcomers | قدم اول-تازه واردان",
                values(hope.getJSONArray("jbasteh").getJSONObject(0), "day_name", "time_start", "time_end", "title_me_en", "title_me_fa"));
        // Group 2 has no open meetings but still gets an empty jbaz array. Unknown id 99 gives an
        // empty object.
        assertEquals(0, db.GetMeetingsById(2).getJSONArray("jbaz").length());
        assertEquals(0, db.GetMeetingsById(99).length());
    }

    @Test
    public void closed_meetings_with_spaced_or_no_subject_ids_are_given_with_their_subjects() throws JSONException {
        Database_Manager db = loadGroups();
        // A closed meeting whose subject ids are "1, 3", with a space, and a copy numbered 91 with
        // no subject ids. The false flag appends both.
        JSONObject closed = new JSONObject().put("id", 90).put("id_group", 2).put("name_day", 4).put("start_time", "18:00")
                .put("end_time", "19:30").put("title_me", "1, 3").put("type_group", 0);
        assertTrue(db.AddCloseMeeting(new JSONArray().put(closed).put(new JSONObject(closed.toString()).put("id", 91).put("title_me", "")), false));
        JSONArray meetings = db.GetMeetingsById(2).getJSONArray("jbasteh");
        // The two added meetings are read as the last two entries of jbasteh.
        int last = meetings.length() - 1;
        // The spaced id list still resolves to a subject title.
        assertEquals("90 Step One-Newcomers", meetings.getJSONObject(last - 1).getString("jalaseh_id") + " " + meetings.getJSONObject(last - 1).getString("title_me_en"));
        // An empty subject list gives an empty title instead of failing.
        assertEquals("91 ", meetings.getJSONObject(last).getString("jalaseh_id") + " " + meetings.getJSONObject(last).getString("title_me_en"));
    }

    @Test
    public void an_open_meeting_sync_with_an_incomplete_item_leaves_the_database_writable() throws JSONException {
        Database_Manager db = new Database_Manager(TestSupport.context());
        JSONObject meeting = new JSONObject().put("id", 1).put("id_group", 1).put("row_meeting", 1).put("name_day", 0)
                .put("date_meeting", "1405/10/24").put("start_time", "18:00").put("end_time", "20:00").put("address", "تهران")
                .put("address_en", "Tehran").put("date_miladi", "2026-01-14");
        // A copy of the meeting without its address key.
        JSONObject incomplete = new JSONObject(meeting.toString());
        incomplete.remove("address");
        // The batch holding the incomplete meeting returns false.
        assertFalse(db.AddOpenMeeting(new JSONArray().put(incomplete), true));
        // The complete meeting still stores afterwards, so the failed batch left the database
        // usable for the next write.
        assertTrue(db.AddOpenMeeting(new JSONArray().put(meeting), true));
        assertEquals(1, rows("tbl_open_meeting"));
    }

    /** The places, the meetings and all the server's groups, through the app's loaders. */
    private static Database_Manager loadGroups() {
        SearchSupport.loadReferenceData();
        new My_API_Services(TestSupport.context()).Get_Group_List(true);
        // loadGroups waits for exactly seven rows, the count the id assertions above depend on.
        TestSupport.waitFor(() -> rows("tbl_groups") == 7);
        return new Database_Manager(TestSupport.context());
    }

    /**
     * One group row with every key AddGroups reads. It is placed in province 1 and city 1 with
     * village 0, which is why group 501 is found by city 1.
     */
    private static JSONObject group(int id) throws JSONException {
        return new JSONObject().put("id_g", id).put("area_mun_g", 1).put("name_g_fa", "گروه " + id).put("name_g_en", "Group " + id)
                .put("date_g", "1400/01/01").put("date_up_g", "1405/01/01").put("se_g", 0).put("id_ostan", 1).put("id_city", 1)
                .put("id_village", 0).put("address_g_fa", "تهران").put("address_g_en", "Tehran").put("property_g", "مسقف")
                .put("desc_one_g", "").put("desc_one_en_g", "").put("lang_g", "51.4").put("lat_g", "35.7");
    }

    /**
     * getString throws when a key is absent, so a missing dialog key fails the test instead of
     * printing null.
     */
    private static String values(JSONObject object, String... keys) throws JSONException {
        StringBuilder values = new StringBuilder();
        for (String key : keys) {
            values.append(values.length() > 0 ? " | " : "").append(object.getString(key));
        }
        return values.toString();
    }

    /**
     * The group ids in the order the query returns them, so the assertions also check the order.
     */
    private static String ids(List<Offline_Group_Model> groups) {
        List<Integer> ids = new ArrayList<>();
        for (Offline_Group_Model group : groups) {
            ids.add(group.getG_id());
        }
        return ids.toString();
    }

    /**
     * Title, city and address in English, joined with " | ".
     */
    private static String row(Offline_Group_Model group) {
        return group.getG_title_en() + " | " + group.getCity_title_en() + " | " + group.getG_address_en();
    }
}
