/*
 * Checks the statistics screen that the province search's statistics button opens. The test
 * fetches the same statistics endpoint itself and reads its "data" object. It waits until one
 * field shows its number, then compares every field listed in FIELDS with its count. Both sides
 * are built as key=value text, so a mismatch names the key. Offline, the screen must show the
 * loading-data toast instead.
 */
package com.calsaro.app.search;

import static com.calsaro.app.search.SearchSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.calsaro.app.Activity.AmarActivity;
import com.calsaro.app.Activity.Simple_Search_Province_Activity;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** btn_AmarJalesat → AmarActivity: the counts of /api/statistics, one field each. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * The endpoint the test reads on its own to get the expected counts.
     */
    private static final String STATISTICS = "https://meeting.group-portal.example/api/statistics";

    /** Each field and the count it shows. */
    private static final Object[][] FIELDS = {
            {R.id.txt_aghayan, "maleGroupsCount"}, {R.id.txt_banovan, "femaleGroupsCount"}, {R.id.txt_groups, "groupsCount"},
            {R.id.txt_jba, "closedMeetingMaleCount"}, {R.id.txt_jbb, "closedMeetingFemaleCount"},
            {R.id.txt_jb, "closedMeetingFemaleAndMaleCount"}, {R.id.txt_akh, "gentlemenServingGroupsCount"},
            {R.id.txt_b_kh, "womenServingGroupsCount"}, {R.id.txt_kh, "allServingGroupsCount"}, {R.id.txt_n, "serviceAreasCount"},
            {R.id.txt_khn, "servantsServiceAreasCount"}, {R.id.txt_jbaz, "openMeetingCount"}, {R.id.txt_o, "activeProvinceCount"},
            {R.id.txt_sh, "activeCityCount"}, {R.id.txt_kol_kh, "allCommunityServantsCount"},
    };

    @Before
    public void english() {
        TestSupport.setLanguage("en");
    }

    @Test
    public void the_statistics_fill_their_fields() throws Exception {
        SearchSupport.loadReferenceData();
        Activity search = Robolectric.buildActivity(Simple_Search_Province_Activity.class).setup().get();
        click(search, R.id.btn_AmarJalesat);
        // The intent started by the button click builds the statistics screen.
        Activity statistics = Robolectric.buildActivity(AmarActivity.class, nextStarted(search)).setup().get();

        JSONObject counts;
        // The \A delimiter makes Scanner return the whole response body as one token.
        try (InputStream in = new URL(STATISTICS).openStream()) {
            counts = new JSONObject(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()).getJSONObject("data");
        }
        String last = String.valueOf(counts.getInt("allCommunityServantsCount"));
        // The screen fills its fields asynchronously, so the test waits until
        // allCommunityServantsCount is shown before reading every field.
        TestSupport.waitFor(() -> last.equals(text(statistics, R.id.txt_kol_kh)));
        StringBuilder expected = new StringBuilder();
        StringBuilder shown = new StringBuilder();
        for (Object[] field : FIELDS) {
            // Both strings pair each key with its value, so a failing assertion shows which count
            // differs.
            expected.append(field[1]).append('=').append(counts.getInt((String) field[1])).append(' ');
            shown.append(field[1]).append('=').append(text(statistics, (Integer) field[0])).append(' ');
        }
        assertEquals(expected.toString(), shown.toString());
    }

    @Test
    public void offline_it_says_the_data_cannot_be_loaded() {
        TestSupport.setOnline(false);
        // With the network off, building the screen from a plain intent must end in the
        // loading-data toast.
        Robolectric.buildActivity(AmarActivity.class, new Intent(TestSupport.context(), AmarActivity.class)).setup();
        assertEquals(TestSupport.context().getString(R.string.m_error_loding_data), ShadowToast.getTextOfLatestToast());
    }
}
