/*
 * Robolectric tests of the news screens, driven by the language and network switches in
 * TestSupport. The online list appears only after its answer arrives, so tests wait until the
 * RecyclerView has an adapter. They then read rows through the row's lyt_parent, which is the view
 * the adapter hides for expired items and the one that opens the details. The details screen is
 * built from the intent the list starts, or from an item written straight into the database. The
 * offline test depends on the online run having stored the list first.
 */
package com.calsaro.app.news;

import static com.calsaro.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Activity.News_Activity;
import com.calsaro.app.Activity.News_Details_Activity;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Model.News_Model;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The news list from the stand-in server (expired news hidden), its stored copy offline, and a news item's details. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void listsTheNewsAndOpensAnItem() {
        TestSupport.setLanguage("en");
        TestSupport.setOnline(true);
        // setup() runs create, start and resume; the list is filled only once the server answer
        // arrives, hence the wait for an adapter.
        News_Activity news = Robolectric.buildActivity(News_Activity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("Annual servants' meeting", title(list, 0));

        // The row click starts the details screen; its intent is taken from the shadow and used to
        // build that screen as Android would.
        row(list, 0).performClick();
        Intent to_details = shadowOf(news).getNextStartedActivity();
        News_Details_Activity details = Robolectric.buildActivity(News_Details_Activity.class, to_details).setup().get();
        assertEquals("Annual servants' meeting", ((TextView) details.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Announcement", ((TextView) details.findViewById(R.id.txt_category)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.txt_subject)).getText().toString()
                .contains("The annual servants' meeting takes place in Tehran."));
        // With an English web link, the more button opens it through an ACTION_VIEW intent.
        details.findViewById(R.id.btn_more).performClick();
        Intent link = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://fellowship.example/en/news/1", link.getDataString());
    }

    /** An English link that is no web address gets no more button, as a Persian one does not: no app could open it. */
    @Test
    public void anEnglishLinkThatIsNoWebAddressOffersNothingToOpen() {
        TestSupport.setLanguage("en");
        // The item goes straight into the database, so the details screen reads it by id 9 with no
        // network.
        News_Model item = new News_Model();
        item.setId(9);
        item.setTitle_fa("اطلاعیه");
        item.setTitle_en("Notice");
        item.setCategory_title_fa("اطلاعیه");
        item.setCategory_title_en("Announcement");
        item.setText_fa("<p>متن</p>");
        item.setText_en("<p>Text</p>");
        item.setLink_fa("");
        item.setLink_en("see the notice board");
        // An expiry date far ahead keeps the item from counting as expired.
        item.setDate_expire("1420-12-29");
        item.setDate_fa("1405/09/20");
        item.setDate_en("2026-12-11");
        item.setStatus(1);
        ArrayList<News_Model> list = new ArrayList<>();
        list.add(item);
        new Database_Manager(TestSupport.context()).AddNews(list);

        News_Details_Activity details = Robolectric.buildActivity(News_Details_Activity.class,
                new Intent(TestSupport.context(), News_Details_Activity.class).putExtra("id", 9)).setup().get();
        // The button is hidden, and even a forced click on it must start nothing.
        assertEquals(View.GONE, details.findViewById(R.id.btn_more).getVisibility());
        details.findViewById(R.id.btn_more).performClick();
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** Expired news is hidden, the stored copy is shown offline, and nothing stored shows the empty panel. */
    @Test
    public void hidesExpiredNewsAndWorksOffline() {
        TestSupport.setLanguage("fa");
        TestSupport.setOnline(false);
        // Offline with nothing stored yet, no list can be shown, so the no-data panel appears.
        News_Activity empty = Robolectric.buildActivity(News_Activity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.linear_no_data).getVisibility());

        TestSupport.setOnline(true);
        // Online, the fetched news is shown and stored; the next, offline screen must show the
        // same rows from storage with no wait.
        RecyclerView online = Robolectric.buildActivity(News_Activity.class).setup().get().findViewById(R.id.recyclerView);
        waitFor(() -> online.getAdapter() != null);
        assertShown(online);

        TestSupport.setOnline(false);
        RecyclerView offline = Robolectric.buildActivity(News_Activity.class).setup().get().findViewById(R.id.recyclerView);
        assertShown(offline);
    }

    /** The stand-in's three news: the second expired in 1400. */
    private static void assertShown(RecyclerView list) {
        // The adapter still counts the expired item and only hides its row, so the count stays 3
        // and the third item keeps position 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("نشست سالانه خدمتگزاران", title(list, 0));
        assertEquals(View.GONE, row(list, 1).getVisibility());
        assertEquals("گروه تازه در قمصر", title(list, 2));
    }

    private static String title(RecyclerView list, int position) {
        // Reads the title inside the row's lyt_parent at that position.
        return ((TextView) row(list, position).findViewById(R.id.txt_news_title)).getText().toString();
    }

    /** The row's lyt_parent, which the adapter hides for expired news and which opens the details. */
    private static View row(RecyclerView list, int position) {
        return TestSupport.row(list, position).findViewById(R.id.lyt_parent);
    }
}
