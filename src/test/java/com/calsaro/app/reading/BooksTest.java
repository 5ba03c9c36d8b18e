/*
 * Robolectric tests of the book viewer Pdf_View_Activity, reached from the journal and newcomer
 * cards or from an intent built directly. Each test sets the language and network, and most grant
 * MANAGE_EXTERNAL_STORAGE. A download counts as done when the page picker's maximum or the PDF's
 * page count matches pages(name). fileHolds then checks that the file in the app's data dir
 * carries that name. Failure paths use a swapped ProxySelector and a local socket server that cuts
 * the connection mid-body.
 */
package com.calsaro.app.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.NumberPicker;

import com.calsaro.app.Activity.Journals_Activity;
import com.calsaro.app.Activity.Newcommers_Activity;
import com.calsaro.app.Activity.No_Internet_Activity;
import com.calsaro.app.Activity.Pdf_View_Activity;
import com.calsaro.app.Activity.main_journals_Activity;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Shared_Pref_Manager;
import com.calsaro.app.Model.Quarterly_Model;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The books: the journal and newcomer cards, the download with its dialog, the viewer, the page kept, the quarterly issue, the ways round. */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    @Before
    public void storageAccessUndecided() {
        // A device with shared storage, where all-files access follows the permission.
        ShadowEnvironment.addExternalDir("sdcard");
        // MODE_DEFAULT leaves the all-files app-op undecided, so access depends on whether a test
        // grants MANAGE_EXTERNAL_STORAGE; the missing-book test grants nothing and so meets the
        // settings request.
        AppOpsManager appOps = TestSupport.context().getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, TestSupport.context().getApplicationInfo().uid,
                TestSupport.context().getPackageName(), AppOpsManager.MODE_DEFAULT);
    }

    @Test
    public void journalBookDownloadsOpensAndReopensOfflineOnItsLastPagePerLanguage() throws IOException {
        TestSupport.setLanguage("fa");
        TestSupport.setOnline(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        main_journals_Activity journals = Robolectric.buildActivity(main_journals_Activity.class).setup().get();
        // The card's intent opens Journals_Activity, whose aa card then opens the viewer with
        // activity set to aa.
        journals.findViewById(R.id.card_free_pub).performClick();
        Journals_Activity free = Robolectric.buildActivity(Journals_Activity.class, next(journals, Journals_Activity.class)).setup().get();
        free.findViewById(R.id.card_aa).performClick();
        Intent book = next(free, Pdf_View_Activity.class);
        assertEquals("aa", book.getStringExtra("activity"));

        ActivityController<Pdf_View_Activity> viewer = Robolectric.buildActivity(Pdf_View_Activity.class, book).setup();
        // During the download a ProgressDialog titled with the downloading string shows; it must
        // be gone once the picker holds the book's page count.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertEquals(viewer.get().getString(R.string.m_downloading_title), shadowOf(progress).getTitle().toString());
        NumberPicker picker = viewer.get().findViewById(R.id.num_picker);
        // The picker's maximum reaching the book's page count marks the download done and the book
        // loaded.
        TestSupport.waitFor(() -> picker.getMaxValue() == pages("AABook-fa"));
        assertFalse(progress.isShowing());
        assertTrue(fileHolds("aa2_fa.pdf", "AABook-fa"));
        assertEquals(viewer.get().getString(R.string.a_a_book), viewer.get().getSupportActionBar().getTitle().toString());

        // NumberPicker.setValue does not call the change listener, so the test calls it by hand as
        // a scroll would; the picker counts from 1 and PDFView from 0, so 3 shows index 2.
        picker.setValue(3);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 1, 3);
        PDFView pdf = viewer.get().findViewById(R.id.pdf_view);
        assertEquals(2, pdf.getCurrentPage());
        // Taking the viewer through pause, stop and destroy is the close after which the page must
        // be kept for the next open.
        viewer.pause().stop().destroy();

        TestSupport.setOnline(false);
        // Offline with the file present, the book opens from storage: no screen is started, and it
        // returns to index 2 with the picker on 3.
        Pdf_View_Activity again = Robolectric.buildActivity(Pdf_View_Activity.class, book).setup().get();
        NumberPicker againPicker = again.findViewById(R.id.num_picker);
        PDFView againPdf = again.findViewById(R.id.pdf_view);
        TestSupport.waitFor(() -> againPdf.getCurrentPage() == 2 && againPicker.getValue() == 3);
        assertEquals(pages("AABook-fa"), againPicker.getMaxValue());
        assertNull(shadowOf(again).getNextStartedActivity());

        // The English book is its own file and starts on its own first page.
        TestSupport.setLanguage("en");
        TestSupport.setOnline(true);
        // With the same intent in English, a separate file is fetched and the Persian page is not
        // applied.
        Pdf_View_Activity english = Robolectric.buildActivity(Pdf_View_Activity.class, book).setup().get();
        NumberPicker englishPicker = english.findViewById(R.id.num_picker);
        TestSupport.waitFor(() -> englishPicker.getMaxValue() == pages("AABook-en"));
        assertTrue(fileHolds("aa2_en.pdf", "AABook-en"));
        assertEquals(0, ((PDFView) english.findViewById(R.id.pdf_view)).getCurrentPage());
        assertEquals(1, englishPicker.getValue());
    }

    @Test
    public void everyBookCardFetchesItsOwnBook() throws IOException {
        TestSupport.setLanguage("fa");
        TestSupport.setOnline(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        // One Journals_Activity serves all seven journal cards; opens clicks each in turn on the
        // same controller.
        ActivityController<Journals_Activity> journals = Robolectric.buildActivity(Journals_Activity.class).setup();
        opens(journals, R.id.card_twelve, "twelve_fa.pdf", "12ghadam-12sonnat", R.string.twelve_title);
        opens(journals, R.id.card_aa, "aa2_fa.pdf", "AABook-fa", R.string.a_a_book);
        opens(journals, R.id.card_Anjoman_Bill, "anjoman_bill_fa.pdf", "Anjoman-Bill-fa", R.string.book_anjoman_bill);
        opens(journals, R.id.card_bavar, "BeBavarResidan_fa.pdf", "be-bavar-residan-fa", R.string.book_bavar);
        opens(journals, R.id.card_tajrobe_niro_omid, "TajrobehNiroOmid_fa.pdf", "Tajzi-niro-omid-fa", R.string.book_tajrobe_niroo);
        opens(journals, R.id.card_zaban_del, "ZabaneDel_fa.pdf", "Language-Heart-fa", R.string.book_zabanDell);
        opens(journals, R.id.card_hosyar, "HoshyarZistan_fa.pdf", "hoshyarzistan-fa", R.string.book_hosyrar_zistan);

        ActivityController<Newcommers_Activity> newcommers = Robolectric.buildActivity(Newcommers_Activity.class).setup();
        opens(newcommers, R.id.card_answer_question, "faq_fa.pdf", "porseshpasokh", R.string.faq_for_help);
        opens(newcommers, R.id.card_Tazavaredan_Miporsand, "tazevared_fa.pdf", "yek-tazeh-vared-miporsad-fa", R.string.new_commer_ask);
        opens(newcommers, R.id.card_poshtibany_gam_hayati, "poshtibani_fa.pdf", "poshtibani-yek-gam-hayati-fa", R.string.poshtibani_gam_hayati);

        // After the language switch, the same card must fetch the English file.
        TestSupport.setLanguage("en");
        opens(journals, R.id.card_bavar, "BeBavarResidan_en.pdf", "be-bavar-residan-en", R.string.book_bavar);
    }

    /** A newer quarterly issue starts on its first page with its own page count; English reads the English edition. */
    @Test
    public void aNewerQuarterlyIssueIsCountedAfreshAndEnglishGetsItsOwnEdition() throws IOException {
        TestSupport.setLanguage("fa");
        TestSupport.setOnline(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // An older issue of 20 pages, read up to page 13.
        storeQuarterly("https://books.example/app/books/quarterly-0.pdf", "20260301");
        Shared_Pref_Manager prefs = new Shared_Pref_Manager(TestSupport.context());
        // A page count of 20 and page index 12 are saved for the older issue; the newer issue must
        // ignore both.
        prefs.save_quarterly_page_count(20);
        prefs.save_quarterly_page_num_fa(12);

        Intent quarterly = new Intent(TestSupport.context(), Pdf_View_Activity.class).putExtra("activity", "quarterly");
        Pdf_View_Activity viewer = Robolectric.buildActivity(Pdf_View_Activity.class, quarterly).setup().get();
        PDFView pdf = viewer.findViewById(R.id.pdf_view);
        // The wait is on the PDF's own page count, which equals pages("quarterly-1") only once the
        // newer file has replaced the older one.
        TestSupport.waitFor(() -> pdf.getPageCount() == pages("quarterly-1"));
        assertTrue(fileHolds("quarterly.pdf", "quarterly-1"));
        assertEquals(pages("quarterly-1"), ((NumberPicker) viewer.findViewById(R.id.num_picker)).getMaxValue());
        // Index 0 shows the saved Persian page 12 was dropped.
        assertEquals(0, pdf.getCurrentPage());

        TestSupport.setLanguage("en");
        PDFView english = Robolectric.buildActivity(Pdf_View_Activity.class, quarterly).setup().get().findViewById(R.id.pdf_view);
        TestSupport.waitFor(() -> english.getPageCount() > 0);
        assertTrue(fileHolds("quarterly_en.pdf", "quarterly-1-en"));
    }

    /** A quarterly check the server does not answer, and a download the network drops midway: an error, no crash, no broken book. */
    @Test
    public void aFailedQuarterlyCheckOrDownloadShowsAnErrorAndKeepsNoBrokenBook() throws IOException {
        TestSupport.setLanguage("fa");
        TestSupport.setOnline(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Intent quarterly = new Intent(TestSupport.context(), Pdf_View_Activity.class).putExtra("activity", "quarterly");
        // No issue stored yet, and the server out of reach.
        ProxySelector proxies = TestSupport.serverDown();
        try {
            TestSupport.assertShows(Robolectric.buildActivity(Pdf_View_Activity.class, quarterly).setup().get(), R.string.m_error_download_file);
        } finally {
            ProxySelector.setDefault(proxies);
        }

        // The stored issue is the server's newest (1405/07/01), so its own link is fetched.
        storeQuarterly(droppingServer(), "20260923");
        // The stored link points at droppingServer, so the fetch gets a few bytes of a promised
        // 100000 and then a reset; the viewer must show the download error and leave no
        // quarterly.pdf.
        TestSupport.assertShows(Robolectric.buildActivity(Pdf_View_Activity.class, quarterly).setup().get(), R.string.m_error_download_file);
        assertFalse(new File(TestSupport.context().getApplicationInfo().dataDir, "quarterly.pdf").exists());
    }

    private static void storeQuarterly(String url, String date) {
        Quarterly_Model issue = new Quarterly_Model();
        issue.setQ_id(1);
        issue.setQ_title("quarterly");
        issue.setQ_url(url);
        issue.setQ_date(date);
        new Database_Manager(TestSupport.context()).AddQuarterly_fa(issue);
    }

    /** Answers one request with the head of a long PDF, then the connection drops; returns its address. */
    private static String droppingServer() throws IOException {
        // Port 0 lets the system pick a free port; the backlog of 1 fits the single request, and
        // binding to loopback keeps it local.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            // Try-with-resources closes the accepted socket and then the listening one when the
            // thread ends, whatever happens.
            try (ServerSocket listening = server; Socket socket = listening.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                // Reads request header lines up to the blank line that ends them, so the reply
                // goes out only after the whole request.
                while (!request.readLine().isEmpty()) {
                }
                // Content-Length promises 100000 bytes, but only the PDF header line follows,
                // which leaves the client waiting mid-body.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
                socket.getOutputStream().flush();
                // After a second, SO_LINGER with a timeout of 0 makes the close send a TCP reset
                // instead of an orderly end, so the client sees a broken connection rather than a
                // short file.
                Thread.sleep(1000);
                socket.setSoLinger(true, 0);
            } catch (IOException | InterruptedException ignored) {
            }
        }).start();
        // The port is fixed once the socket is bound, so the address can be returned while the
        // thread is still waiting to accept.
        return "http://127.0.0.1:" + server.getLocalPort() + "/quarterly-1.pdf";
    }

    @Test
    public void aMissingBookWaitsForTheNetworkAndForStorageAccess() {
        TestSupport.setLanguage("fa");
        TestSupport.setOnline(false);
        Intent faq = new Intent(TestSupport.context(), Pdf_View_Activity.class).putExtra("activity", "faq");
        // Offline with no faq file, the viewer forwards to No_Internet_Activity, passing pdf_view
        // as the return target and faq as pdf_type, and finishes.
        Pdf_View_Activity offline = Robolectric.buildActivity(Pdf_View_Activity.class, faq).setup().get();
        Intent noInternet = next(offline, No_Internet_Activity.class);
        assertEquals("pdf_view", noInternet.getStringExtra("activity"));
        assertEquals("faq", noInternet.getStringExtra("pdf_type"));
        assertTrue(offline.isFinishing());

        TestSupport.setOnline(true);
        No_Internet_Activity retry = Robolectric.buildActivity(No_Internet_Activity.class, noInternet).setup().get();
        // Retrying once back online must reopen the viewer for the same book.
        retry.findViewById(R.id.btn_retry).performClick();
        assertEquals("faq", next(retry, Pdf_View_Activity.class).getStringExtra("activity"));

        // Online without all-files access: the settings screen is asked for, nothing is fetched.
        Pdf_View_Activity denied = Robolectric.buildActivity(Pdf_View_Activity.class, faq).setup().get();
        Intent settings = shadowOf(denied).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals("package:com.calsaro.app", settings.getDataString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No progress dialog may be showing, because no download started.
        assertTrue(dialog == null || !dialog.isShowing());
        assertFalse(new File(TestSupport.context().getApplicationInfo().dataDir, "faq_fa.pdf").exists());
    }

    /** Clicks a book card, opens the viewer it starts and waits for the book to be fetched and shown. */
    private static void opens(ActivityController<? extends Activity> parent, int card, String file, String name, int title)
            throws IOException {
        // The card's intent is read from the parent's shadow and used to build the viewer.
        parent.get().findViewById(card).performClick();
        Pdf_View_Activity viewer = Robolectric.buildActivity(Pdf_View_Activity.class, next(parent.get(), Pdf_View_Activity.class))
                .setup().get();
        NumberPicker picker = viewer.findViewById(R.id.num_picker);
        TestSupport.waitFor(() -> picker.getMaxValue() == pages(name));
        assertTrue(file, fileHolds(file, name));
        assertEquals(viewer.getString(title), viewer.getSupportActionBar().getTitle().toString());
        // Pausing and resuming the parent mirrors coming back from the viewer before the next card
        // is clicked.
        parent.pause().resume();
    }

    /**
     * Pops the next started intent and fails unless there is one and it targets that screen's
     * class.
     */
    private static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The stand-in server's book under that name has 3 to 6 pages and prints the name on each. */
    private static int pages(String name) {
        // floorMod keeps the remainder within 0 to 3 even for a negative hash, e.g. a hash of -7
        // gives 1 and so 4 pages; the tests expect the book to have this count.
        return 3 + Math.floorMod(name.hashCode(), 4);
    }

    private static boolean fileHolds(String file, String name) throws IOException {
        File book = new File(TestSupport.context().getApplicationInfo().dataDir, file);
        // ISO-8859-1 maps each byte to one char, so any PDF bytes decode; the name is searched in
        // parentheses, the way PDF writes a literal string.
        return book.exists() && new String(Files.readAllBytes(book.toPath()), StandardCharsets.ISO_8859_1).contains("(" + name + ")");
    }
}
