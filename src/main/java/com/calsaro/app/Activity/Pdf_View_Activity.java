/*
 * Shows one PDF book inside a PDFView, picked by the "activity" extra and by the language stored
 * in Database_Manager, and keeps each book as a file in the app's data directory. assessment()
 * sets pdf_name, url and the saved page, then check_book() either opens the file through
 * init_book() or starts DownloadTask, whose onPostExecute calls init_book() once the file is
 * written. The "quarterly" key first posts a list request in check_date(), compares the server's
 * newest date with the stored record, and may replace the cached file before check_book() runs.
 * The fields book, current_lang, pdf_name, url, file, pageNumber and mProgressDialog are shared by
 * these steps and by the async callbacks, so each step relies on the ones before it having set
 * them. The reading position and the page count are kept per book and per language in
 * Shared_Pref_Manager: onPause() writes the position and the load listeners write the count.
 */
package com.calsaro.app.Activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Calendar_Tools;
import com.calsaro.app.Java_Class.Check_Internet_Status;
import com.calsaro.app.Java_Class.Custom_JsonArray_Request;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.Java_Class.Shared_Pref_Manager;
import com.calsaro.app.Model.Quarterly_Model;
import com.calsaro.app.R;
import com.calsaro.app.Java_Class.My_API_Services;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is passed to onPageChange(this), so onPageChanged receives every page turn. Its own
 * loadComplete is never given to a builder; the branches that need a load callback pass their own
 * anonymous listener.
 */
public class Pdf_View_Activity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Found by init_views(); init_toolbar() installs it as the support action bar.
     */
    private Toolbar toolbar;
    private PDFView pdfView;
    /**
     * book is the key from the launching intent and drives every switch below. pdf_name is the
     * file name under data_directory. url is the download source handed to DownloadTask.
     */
    private String book, pdf_name, url;

    /**
     * Stored as a field so the check_date() response listener can reset the quarterly page count
     * through it.
     */
    private Shared_Pref_Manager shared_pref_manager;
    /**
     * pageNumber is 0-based: it is restored from preferences, passed as defaultPage, updated by
     * onPageChanged and saved in onPause. page_count becomes the number picker's maximum.
     */
    private int pageNumber = 0, page_count;
    private NumberPicker numberPicker;
    /**
     * Stays "" until init_language() runs. Every language branch in this class tests only
     * equals("fa"), so any other value, "0" included, takes the other file names and preference
     * keys.
     */
    private String current_lang = "";

    /**
     * Set by check_book() to data_directory plus pdf_name. DownloadTask deletes it on cancel or
     * failure, and onPostExecute opens it.
     */
    private File file;
    /**
     * The trailing slash matters because DownloadTask builds output paths by plain string
     * concatenation, not through the File(parent, child) constructor.
     */
    private String data_directory;
    /**
     * Kept as a field so the dialog's cancel button can reach the running task.
     */
    private DownloadTask downloadTask;
    /**
     * Created in start_download(). The PDF load listeners dismiss it only when it is non-null,
     * because no dialog exists when the file was already cached.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's private data directory holds every downloaded PDF, so check_book() can find a
        // book again after the activity is restarted.
        data_directory = getApplicationInfo().dataDir + "/";
        // The locale is applied before setContentView so that the layout and strings are inflated
        // with the chosen language, and current_lang is set before assessment() reads it.
        init_language();
        setContentView(R.layout.activity_pdf_view);
        // Views must be bound before assessment(), which can call init_book() at once and use
        // pdfView and numberPicker.
        init_views();
        assessment();
        // Runs after assessment() because its title switch reads book. It can still run while a
        // download or the quarterly request is pending, since both finish asynchronously.
        init_toolbar();
    }

    /**
     * Chooses the file, the download address and the saved page for the requested book and
     * language. Every key except "quarterly" then calls check_book() directly.
     */
    private void assessment() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            book = bundle.getString("activity");
        shared_pref_manager = new Shared_Pref_Manager(this);
        // Switching on a String throws if book is null, so callers must always pass the
        // "activity" extra. An unknown value matches no case and leaves the viewer empty.
        switch (book) {
            case "ZabaneDel":
                // Example: book "ZabaneDel" with current_lang "fa" gives pdf_name
                // "ZabaneDel_fa.pdf" and the page from get_ZabaneDel_page_num_fa. Any other
                // language reads the "_en" file and key.
                if (current_lang.equals("fa")) {
                    pdf_name = "ZabaneDel_fa.pdf";
                    url = "https://books.example/app/books/Language-Heart-fa.pdf";
                    pageNumber = shared_pref_manager.get_ZabaneDel_page_num_fa();
                } else {
                    pdf_name = "ZabaneDel_en.pdf";
                    url = "https://books.example/app/books/Language-Heart-en.pdf";
                    pageNumber = shared_pref_manager.get_ZabaneDel_page_num_en();
                }
                check_book();
                break;
            case "BeBavarResidan":
                if (current_lang.equals("fa")) {
                    pdf_name = "BeBavarResidan_fa.pdf";
                    url = "https://books.example/app/books/be-bavar-residan-fa.pdf";
                    pageNumber = shared_pref_manager.get_BeBavarResidan_page_num_fa();
                } else {
                    pdf_name = "BeBavarResidan_en.pdf";
                    url = "https://books.example/app/books/be-bavar-residan-en.pdf";
                    pageNumber = shared_pref_manager.get_BeBavarResidan_page_num_en();
                }
                check_book();
                break;
            case "AABigBook":
                if (current_lang.equals("fa")) {
                    pdf_name = "AABigBook_fa.pdf";
                    url = "https://books.example/app/books/Big-Book-fa.pdf";
                    pageNumber = shared_pref_manager.get_AABigBook_page_num_fa();
                } else {
                    pdf_name = "AABigBook_en.pdf";
                    url = "https://books.example/app/books/Big-Book-en.pdf";
                    pageNumber = shared_pref_manager.get_AABigBook_page_num_en();
                }
                check_book();
                break;
            case "anjoman_bill":
                if (current_lang.equals("fa")) {
                    pdf_name = "anjoman_bill_fa.pdf";
                    url = "https://books.example/app/books/Anjoman-Bill-fa.pdf";
                    pageNumber = shared_pref_manager.get_anjoman_bill_page_num_fa();
                } else {
                    pdf_name = "anjoman_bill_en.pdf";
                    url = "https://books.example/app/books/Anjoman-Bill-en.pdf";
                    pageNumber = shared_pref_manager.get_anjoman_bill_page_num_en();
                }
                check_book();
                break;
            case "HoshyarZistan":
                if (current_lang.equals("fa")) {
                    pdf_name = "HoshyarZistan_fa.pdf";
                    url = "https://books.example/app/books/hoshyarzistan-fa.pdf";
                    pageNumber = shared_pref_manager.get_HoshyarZistan_page_num_fa();
                } else {
                    pdf_name = "HoshyarZistan_en.pdf";
                    url = "https://books.example/app/books/hoshyarzistan-en.pdf";
                    pageNumber = shared_pref_manager.get_HoshyarZistan_page_num_en();
                }
                check_book();
                break;
            case "faq":
                if (current_lang.equals("fa")) {
                    pdf_name = "faq_fa.pdf";
                    url = "https://books.example/app/books/porseshpasokh.pdf";
                    pageNumber = shared_pref_manager.get_faq_page_num_fa();
                } else {
                    pdf_name = "faq_en.pdf";
                    url = "https://books.example/app/books/porseshpasokh-en.pdf";
                    pageNumber = shared_pref_manager.get_faq_page_num_en();
                }
                check_book();
                break;
            // The file names chosen here ("aa2_fa.pdf", "aa2_en.pdf") differ from the key. They
            // must still match the names DownloadTask writes, or check_book() would never find the
            // downloaded file.
            case "aa":
                if (current_lang.equals("fa")) {
                    url = "https://books.example/app/books/AABook-fa.pdf";
                    pdf_name = "aa2_fa.pdf";
                    pageNumber = shared_pref_manager.get_aa_page_num_fa();
                } else {
                    pdf_name = "aa2_en.pdf";
                    url = "https://books.example/app/books/AABook-en.pdf";
                    pageNumber = shared_pref_manager.get_aa_page_num_en();
                }
                check_book();
                break;
            // Here too pdf_name ("tazevared_...") differs from the key and must agree with the
            // DownloadTask switch.
            case "Tazavaredan_Miporsand":
                if (current_lang.equals("fa")) {
                    pdf_name = "tazevared_fa.pdf";
                    url = "https://books.example/app/books/yek-tazeh-vared-miporsad-fa.pdf";
                    pageNumber = shared_pref_manager.get_Tazavaredan_Miporsand_page_num_fa();
                } else {
                    pdf_name = "tazevared_en.pdf";
                    url = "https://books.example/app/books/yek-tazeh-vared-miporsad-en.pdf";
                    pageNumber = shared_pref_manager.get_Tazavaredan_Miporsand_page_num_en();
                }
                check_book();
                break;
            // With a connection, the stored issue record gives the baseline date for check_date().
            // Without one, the cached file is opened if present and no server check is made.
            case "quarterly":
                if (check_internet()) {
                    Database_Manager databaseManager = new Database_Manager(this);
                    // The stored record supplies both the download address and the date string
                    // that check_date() compares as a yyyyMMdd number.
                    if (databaseManager.GetCurrentQuarterly_fa() != null) {
                        Quarterly_Model model = databaseManager.GetCurrentQuarterly_fa();
                        String date = model.getQ_date();
                        if (current_lang.equals("fa")) {
                            pdf_name = "quarterly.pdf";
                            url = model.getQ_url();
                            pageNumber = shared_pref_manager.get_quarterly_page_num_fa();
                        } else {
                            pdf_name = "quarterly_en.pdf";
                            // The other-language address is derived from the stored one. Example:
                            // ".../issue.pdf" splits to ".../issue", which becomes
                            // ".../issue-en.pdf".
                            url = model.getQ_url().split(".pdf")[0] + "-en.pdf";
                            pageNumber = shared_pref_manager.get_quarterly_page_num_en();
                        }
                        check_date(date);
                    } else {
                        pdf_name = current_lang.equals("fa") ? "quarterly.pdf" : "quarterly_en.pdf";
                        check_date("20000101");
                    }
                } else {
                    if (current_lang.equals("fa")) {
                        pdf_name = "quarterly.pdf";
                        pageNumber = shared_pref_manager.get_quarterly_page_num_fa();
                    } else {
                        pdf_name = "quarterly_en.pdf";
                        pageNumber = shared_pref_manager.get_quarterly_page_num_en();
                    }
                    // The saved page is loaded before check_book() so that a cached quarterly file
                    // reopens where the reader left off.
                    check_book();
                }
                break;
            // Same pattern as the books above: the language picks the file, the source and the
            // saved page.
            case "twelve":
                if (current_lang.equals("fa")) {
                    pdf_name = "twelve_fa.pdf";
                    url = "https://books.example/app/books/12ghadam-12sonnat.pdf";
                    pageNumber = shared_pref_manager.get_twelve_page_num_fa();
                } else {
                    pdf_name = "twelve_en.pdf";
                    url = "https://books.example/app/books/12ghadam-12sonnat-en.pdf";
                    pageNumber = shared_pref_manager.get_twelve_page_num_en();
                }
                check_book();
                break;
            case "TajrobehNiroOmid":
                if (current_lang.equals("fa")) {
                    pdf_name = "TajrobehNiroOmid_fa.pdf";
                    url = "https://books.example/app/books/Tajzi-niro-omid-fa.pdf";
                    pageNumber = shared_pref_manager.get_TajrobehNiroOmid_page_num_fa();
                } else {
                    pdf_name = "TajrobehNiroOmid_en.pdf";
                    url = "https://books.example/app/books/Tajzi-niro-omid-en.pdf";
                    pageNumber = shared_pref_manager.get_TajrobehNiroOmid_page_num_en();
                }
                check_book();
                break;
            case "poshtibany_gam_hayati":
                if (current_lang.equals("fa")) {
                    pdf_name = "poshtibani_fa.pdf";
                    url = "https://books.example/app/books/poshtibani-yek-gam-hayati-fa.pdf";
                    pageNumber = shared_pref_manager.get_poshtibany_gam_hayati_page_num_fa();
                } else {
                    pdf_name = "poshtibani_en.pdf";
                    url = "https://books.example/app/books/poshtibani-yek-gam-hayati-en.pdf";
                    pageNumber = shared_pref_manager.get_poshtibany_gam_hayati_page_num_en();
                }
                check_book();
                break;
        }
    }

    /**
     * Opens the cached file if one exists. Otherwise a download needs both a connection and
     * storage permission, and each missing condition sends the user to a different screen or
     * prompt.
     */
    private void check_book() {
        file = new File(data_directory, pdf_name);
        if (file.exists())
            init_book(file);
        else {
            if (check_internet()) {
                // From Android 11 (API R) the check is for all-files access. If it is not granted,
                // the system settings page for this package is opened and this call ends without
                // downloading; check_book() is not called again by this branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        start_download();
                    } else { //request for the permission
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                } else {
                    //below android 11=======
                    if (ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else
                        start_download();
                }
            } else {
                // The book key travels as "pdf_type" along with "activity" = "pdf_view", so the
                // no-internet screen knows what to reopen. finish() removes this screen first, so
                // Back does not return to an empty viewer.
                Intent intent = new Intent(this, No_Internet_Activity.class);
                intent.putExtra("activity", "pdf_view");
                intent.putExtra("pdf_type", book);
                finish();
                startActivity(intent);
            }
        }
    }

    /**
     * Asks the server for the quarterly list, reads only the first entry, and compares its
     * converted date with o_date. A newer issue is recorded and the cached file replaced before
     * check_book(). A parse error or network error goes straight to check_book(), and an empty
     * array only dismisses the dialog.
     */
    private void check_date(String o_date) {
        // A local, non-cancelable dialog, separate from mProgressDialog, blocks the screen until
        // either listener dismisses it.
        ProgressDialog nProgressDialog = new ProgressDialog(Pdf_View_Activity.this);
        nProgressDialog.setTitle(R.string.m_connecting);
        nProgressDialog.setMessage(getResources().getString(R.string.m_wait));
        nProgressDialog.setIndeterminate(true);
        nProgressDialog.setCancelable(false);
        nProgressDialog.show();
        // The POST body names the server function "list_quarterly". JSONObject.put with string
        // keys does not normally throw, so the catch only logs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", "admin");
            jsonObject.put("pass", "PASSWORD_PLACEHOLDER");
            jsonObject.put("func", "list_quarterly");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Volley delivers both listeners on the main thread, so they can touch views and call
        // check_book() directly.
        Response.Listener response_listener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Only element 0 is read; the rest of the array is ignored.
                if (response.length() > 0) {
                    try {
                        Calendar_Tools calendar_tools = new Calendar_Tools();
                        JSONObject jsonObject = response.getJSONObject(0);
                        int id = jsonObject.getInt("id");
                        String title = jsonObject.getString("title");
                        String link = jsonObject.getString("link_download");
                        String date_view = jsonObject.getString("date_view");
                        // Fixed positions: for a date_view like "1402/05/09" this yields year
                        // 1402, month 5, day 9. The characters at index 4 and 7 are skipped
                        // whatever they are.
                        int mYear = Integer.parseInt(date_view.substring(0, 4));
                        int mMonth = Integer.parseInt(date_view.substring(5, 7));
                        int mDay = Integer.parseInt(date_view.substring(8, 10));
                        // PersianToGregorian converts the three parts, and getYear, getMonth and
                        // getDay are read back to build the comparable date.
                        calendar_tools.PersianToGregorian(mYear, mMonth, mDay);
                        String new_year_s = String.valueOf(calendar_tools.getYear());
                        String new_month_s = String.valueOf(calendar_tools.getMonth());
                        // Padding keeps every result at 8 digits, so numeric order matches date
                        // order. Unpadded, year 2023 month 1 day 11 and month 11 day 1 would both
                        // become "2023111".
                        if (Integer.parseInt(new_month_s) < 10)
                            new_month_s = "0" + new_month_s;
                        String new_day_s = String.valueOf(calendar_tools.getDay());
                        if (Integer.parseInt(new_day_s) < 10)
                            new_day_s = "0" + new_day_s;
                        String new_corrected_date = new_year_s + new_month_s + new_day_s;
                        // Example: o_date "20230101" against a converted "20230731" means a newer
                        // issue. Equal or older dates skip the update and open the cached file.
                        if (Integer.parseInt(o_date) < Integer.parseInt(new_corrected_date)) {
                            Quarterly_Model quarterly_model = new Quarterly_Model();
                            Database_Manager databaseManager = new Database_Manager(Pdf_View_Activity.this);
                            quarterly_model.setQ_id(id);
                            quarterly_model.setQ_title(title);
                            quarterly_model.setQ_url(link);
                            quarterly_model.setQ_date(new_corrected_date);
                            // The new issue is stored before the download starts. On the next
                            // visit its date becomes the baseline, even if the download is
                            // cancelled; cancelling removes it again in start_download().
                            databaseManager.AddQuarterly_fa(quarterly_model);
                            File file;
                            // The position and the stored page count are reset to 0, so
                            // init_book() takes its onLoad branch and measures the new file
                            // instead of reusing the old issue's count.
                            if (current_lang.equals("fa")) {
                                url = link;
                                pdf_name = "quarterly.pdf";
                                pageNumber = 0;
                                shared_pref_manager.save_quarterly_page_count(0);
                                file = new File(data_directory, "quarterly.pdf");
                            } else {
                                // Same derivation as in assessment(): the text before ".pdf" plus
                                // "-en.pdf".
                                String newLink = link.split(".pdf")[0];
                                url = newLink + "-en.pdf";
                                pdf_name = "quarterly_en.pdf";
                                pageNumber = 0;
                                shared_pref_manager.save_quarterly_page_count_en(0);
                                file = new File(data_directory, "quarterly_en.pdf");
                            }
                            // The old issue is deleted so check_book() finds no file and downloads
                            // from the updated url. Every branch of this nesting ends in
                            // check_book().
                            if (file.exists())
                                if (file.delete())
                                    check_book();
                                else
                                    check_book();
                            else
                                check_book();
                        } else
                            check_book();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        check_book();
                    }
                }
                // This dismiss runs after check_book() has started, which may already have shown
                // the separate download dialog.
                nProgressDialog.dismiss();
            }
        };
        Response.ErrorListener error_listener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure, after the retries, falls back to the cached file or the
                // no-internet screen through check_book().
                nProgressDialog.dismiss();
                check_book();
            }
        };
        String quarterly_list_url = "https://meetings.example/json/json_out.php";
        Custom_JsonArray_Request request_json = new Custom_JsonArray_Request(Request.Method.POST, quarterly_list_url, jsonObject, response_listener, error_listener);
        // Each attempt waits up to 15000 ms, using Volley's default retry count and backoff
        // multiplier.
        request_json.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request_json.setShouldCache(true);
        // The request goes on the app-wide queue from My_API_Services rather than on a queue
        // created here.
        RequestQueue requestQueue = My_API_Services.Get_Request_Queue(this);
        requestQueue.add(request_json);
    }

    /**
     * A new Check_Internet_Status is made on each call. The result decides between downloading,
     * asking the server, or going to the no-internet screen.
     */
    private boolean check_internet() {
        Check_Internet_Status internet_status = new Check_Internet_Status();
        return internet_status.checkIt(this);
    }

    /**
     * Loads the file into pdfView and sizes the number picker. The page count comes from
     * preferences when it is cached; otherwise it is taken from the loaded document and then
     * saved.
     */
    private void init_book(File file) {
        // A local manager, which hides the field; the load listeners capture this one.
        final Shared_Pref_Manager shared_pref_manager = new Shared_Pref_Manager(this);
        // Each case follows the same two branches. A non-zero cached count lets the picker be set
        // before loading finishes. Zero means unknown, so the picker waits for the onLoad
        // callback, because its maximum needs the real page count.
        switch (book) {
            case "ZabaneDel":
                int count_zabane_del;
                if (current_lang.equals("fa"))
                    count_zabane_del = shared_pref_manager.get_ZabaneDel_page_count_fa();
                else
                    count_zabane_del = shared_pref_manager.get_ZabaneDel_page_count_en();
                // Example: a cached count of 120 sets page_count to 120 and the picker range to
                // 1..120 straight away, while PDFView loads in the background.
                if (count_zabane_del != 0) {
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .load();
                    page_count = count_zabane_del;
                    init_number_picker(pageNumber);
                } else
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    // Also dismisses the download dialog. It is null when the file
                                    // was already cached and no download ran in this activity.
                                    if (mProgressDialog != null)
                                        mProgressDialog.dismiss();
                                    // Read from the view after loading. The value is saved so
                                    // later opens take the faster branch; cancelling a download
                                    // resets it to 0.
                                    page_count = pdfView.getPageCount();
                                    if (current_lang.equals("fa")) {
                                        shared_pref_manager.save_ZabaneDel_page_count_fa(page_count);
                                    } else {
                                        shared_pref_manager.save_ZabaneDel_page_count_en(page_count);
                                    }
                                    init_number_picker(pageNumber);
                                }
                            })
                            .load();
                break;
            case "BeBavarResidan":
                int count_BeBavarResidan;
                if (current_lang.equals("fa"))
                    count_BeBavarResidan = shared_pref_manager.get_BeBavarResidan_page_count_fa();
                else
                    count_BeBavarResidan = shared_pref_manager.get_BeBavarResidan_page_count_en();
                // Same cached-count pattern as "ZabaneDel", with the BeBavarResidan keys.
                if (count_BeBavarResidan != 0) {
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .load();
                    page_count = count_BeBavarResidan;
                    init_number_picker(pageNumber);
                } else
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    if (mProgressDialog != null)
                                        mProgressDialog.dismiss();
                                    page_count = pdfView.getPageCount();
                                    if (current_lang.equals("fa")) {
                                        shared_pref_manager.save_BeBavarResidan_page_count_fa(page_count);
                                    } else {
                                        shared_pref_manager.save_BeBavarResidan_page_count_en(page_count);
                                    }
                                    init_number_picker(pageNumber);
                                }
                            })
                            .load();
                break;
            case "AABigBook":
                int count_AABigBook;
                if (current_lang.equals("fa"))
                    count_AABigBook = shared_pref_manager.get_AABigBook_page_count_fa();
                else
                    count_AABigBook = shared_pref_manager.get_AABigBook_page_count_en();
                // Same pattern, with the AABigBook keys.
                if (count_AABigBook != 0) {
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .load();
                    page_count = count_AABigBook;
                    init_number_picker(pageNumber);
                } else
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    if (mProgressDialog != null)
                                        mProgressDialog.dismiss();
                                    page_count = pdfView.getPageCount();
                                    if (current_lang.equals("fa")) {
                                        shared_pref_manager.save_AABigBook_page_count_fa(page_count);
                                    } else {
                                        shared_pref_manager.save_AABigBook_page_count_en(page_count);
                                    }
                                    init_number_picker(pageNumber);
                                }
                            })
                            .load();
                break;
            case "anjoman_bill":
                int count_anjoman_bill;
                if (current_lang.equals("fa"))
                    count_anjoman_bill = shared_pref_manager.get_anjoman_bill_page_count_fa();
                else
                    count_anjoman_bill = shared_pref_manager.get_anjoman_bill_page_count_en();
                // Same pattern, with the anjoman_bill keys.
                if (count_anjoman_bill != 0) {
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .load();
                    page_count = count_anjoman_bill;
                    init_number_picker(pageNumber);
                } else
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    if (mProgressDialog != null)
                                        mProgressDialog.dismiss();
                                    page_count = pdfView.getPageCount();
                                    if (current_lang.equals("fa")) {
                                        shared_pref_manager.save_anjoman_bill_page_count_fa(page_count);
                                    } else {
                                        shared_pref_manager.save_anjoman_bill_page_count_en(page_count);
                                    }
                                    init_number_picker(pageNumber);
                                }
                            })
                            .load();
                break;
            case "HoshyarZistan":
                int count_HoshyarZistan;
                if (current_lang.equals("fa"))
                    count_HoshyarZistan = shared_pref_manager.get_HoshyarZistan_page_count_fa();
                else
                    count_HoshyarZistan = shared_pref_manager.get_HoshyarZistan_page_count_en();
                // Same pattern, with the HoshyarZistan keys.
                if (count_HoshyarZistan != 0) {
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .load();
                    page_count = count_HoshyarZistan;
                    init_number_picker(pageNumber);
                } else
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    if (mProgressDialog != null)
                                        mProgressDialog.dismiss();
                                    page_count = pdfView.getPageCount();
                                    if (current_lang.equals("fa")) {
                                        shared_pref_manager.save_HoshyarZistan_page_count_fa(page_count);
                                    } else {
                                        shared_pref_manager.save_HoshyarZistan_page_count_en(page_count);
                                    }
                                    init_number_picker(pageNumber);
                                }
                            })
                            .load();
                break;
            case "faq":
                int count;
                if (current_lang.equals("fa"))
                    count = shared_pref_manager.get_faq_page_count_fa();
                else
                    count = shared_pref_manager.get_faq_page_count_en();
                // Same pattern, with the faq keys.
                if (count != 0) {
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .load();
                    page_count = count;
                    init_number_picker(pageNumber);
                } else
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    if (mProgressDialog != null)
                                        mProgressDialog.dismiss();
                                    page_count = pdfView.getPageCount();
                                    if (current_lang.equals("fa")) {
                                        shared_pref_manager.save_faq_page_count_fa(page_count);
                                    } else {
                                        shared_pref_manager.save_faq_page_count_en(page_count);
                                    }
                                    init_number_picker(pageNumber);
                                }
                            })
                            .load();
                break;
            case "aa":
                int count_aa;
                if (current_lang.equals("fa"))
                    count_aa = shared_pref_manager.get_aa_page_count_fa();
                else
                    count_aa = shared_pref_manager.get_aa_page_count_en();
                // Same pattern. In this case the listener below dismisses the dialog after the
                // picker has been set rather than before.
                if (count_aa != 0) {
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .load();
                    page_count = count_aa;
                    init_number_picker(pageNumber);
                } else
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    page_count = pdfView.getPageCount();
                                    if (current_lang.equals("fa")) {
                                        shared_pref_manager.save_aa_page_count_fa(page_count);
                                    } else {
                                        shared_pref_manager.save_aa_page_count_en(page_count);
                                    }
                                    init_number_picker(pageNumber);
                                    if (mProgressDialog != null)
                                        mProgressDialog.dismiss();
                                }
                            })
                            .load();
                break;
            case "Tazavaredan_Miporsand":
                int count_Tazavaredan_Miporsand;
                if (current_lang.equals("fa"))
                    count_Tazavaredan_Miporsand = shared_pref_manager.get_Tazavaredan_Miporsand_page_count_fa();
                else
                    count_Tazavaredan_Miporsand = shared_pref_manager.get_Tazavaredan_Miporsand_page_count_en();
                // Same pattern, with the Tazavaredan_Miporsand keys.
                if (count_Tazavaredan_Miporsand != 0) {
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .load();
                    page_count = count_Tazavaredan_Miporsand;
                    init_number_picker(pageNumber);
                } else
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    if (mProgressDialog != null)
                                        mProgressDialog.dismiss();
                                    page_count = pdfView.getPageCount();
                                    if (current_lang.equals("fa")) {
                                        shared_pref_manager.save_Tazavaredan_Miporsand_page_count_fa(page_count);
                                    } else {
                                        shared_pref_manager.save_Tazavaredan_Miporsand_page_count_en(page_count);
                                    }
                                    init_number_picker(pageNumber);
                                }
                            })
                            .load();
                break;
            case "TajrobehNiroOmid":
                int count_TajrobehNiroOmid;
                if (current_lang.equals("fa"))
                    count_TajrobehNiroOmid = shared_pref_manager.get_TajrobehNiroOmid_page_count_fa();
                else
                    count_TajrobehNiroOmid = shared_pref_manager.get_TajrobehNiroOmid_page_count_en();
                // Same pattern, with the TajrobehNiroOmid keys.
                if (count_TajrobehNiroOmid != 0) {
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .load();
                    page_count = count_TajrobehNiroOmid;
                    init_number_picker(pageNumber);
                } else
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    if (mProgressDialog != null)
                                        mProgressDialog.dismiss();
                                    page_count = pdfView.getPageCount();
                                    if (current_lang.equals("fa")) {
                                        shared_pref_manager.save_TajrobehNiroOmid_page_count_fa(page_count);
                                    } else {
                                        shared_pref_manager.save_TajrobehNiroOmid_page_count_en(page_count);
                                    }
                                    init_number_picker(pageNumber);
                                }
                            })
                            .load();
                break;
            case "twelve":
                int count_twelve;
                if (current_lang.equals("fa"))
                    count_twelve = shared_pref_manager.get_twelve_page_count_fa();
                else
                    count_twelve = shared_pref_manager.get_twelve_page_count_en();
                // Same pattern, with the twelve keys.
                if (count_twelve != 0) {
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .load();
                    page_count = count_twelve;
                    init_number_picker(pageNumber);
                } else
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    if (mProgressDialog != null)
                                        mProgressDialog.dismiss();
                                    page_count = pdfView.getPageCount();
                                    if (current_lang.equals("fa")) {
                                        shared_pref_manager.save_twelve_page_count_fa(page_count);
                                    } else {
                                        shared_pref_manager.save_twelve_page_count_en(page_count);
                                    }
                                    init_number_picker(pageNumber);
                                }
                            })
                            .load();
                break;
            case "quarterly":
                int count_quarterly;
                // The Persian-language quarterly keys have no "_fa" suffix
                // (get_quarterly_page_count), which matches what check_date() and the cancel
                // handler reset.
                if (current_lang.equals("fa"))
                    count_quarterly = shared_pref_manager.get_quarterly_page_count();
                else
                    count_quarterly = shared_pref_manager.get_quarterly_page_count_en();
                if (count_quarterly != 0) {
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .load();
                    page_count = count_quarterly;
                    init_number_picker(pageNumber);
                } else
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    page_count = pdfView.getPageCount();
                                    if (current_lang.equals("fa")) {
                                        shared_pref_manager.save_quarterly_page_count(page_count);
                                    } else {
                                        shared_pref_manager.save_quarterly_page_count_en(page_count);
                                    }
                                    init_number_picker(pageNumber);
                                    if (mProgressDialog != null)
                                        mProgressDialog.dismiss();
                                }
                            })
                            .load();
                break;
            case "poshtibany_gam_hayati":
                int count_pgh;
                if (current_lang.equals("fa"))
                    count_pgh = shared_pref_manager.get_poshtibany_gam_hayati_page_count_fa();
                else
                    count_pgh = shared_pref_manager.get_poshtibany_gam_hayati_page_count_en();
                // Same pattern, with the poshtibany_gam_hayati keys.
                if (count_pgh != 0) {
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .load();
                    page_count = count_pgh;
                    init_number_picker(pageNumber);
                } else
                    pdfView.fromFile(file)
                            .defaultPage(pageNumber)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    if (mProgressDialog != null)
                                        mProgressDialog.dismiss();
                                    page_count = pdfView.getPageCount();
                                    if (current_lang.equals("fa")) {
                                        shared_pref_manager.save_poshtibany_gam_hayati_page_count_fa(page_count);
                                    } else {
                                        shared_pref_manager.save_poshtibany_gam_hayati_page_count_en(page_count);
                                    }
                                    init_number_picker(pageNumber);
                                }
                            })
                            .load();
                break;
        }
    }

    /**
     * Reads the stored language code. Only a value other than "0" is applied through
     * Locale_Configuration; for "0" the device locale stays in effect.
     */
    private void init_language() {
        Database_Manager databaseManager = new Database_Manager(this);
        current_lang = databaseManager.GetCurrentLang();
        if (!current_lang.equals("0"))
            new Locale_Configuration().set_locale(this, current_lang);
    }

    /**
     * The picker shows pages 1..page_count while the viewer uses 0-based indexes, so the listener
     * subtracts one. Picking 5 jumps to index 4.
     */
    private void init_number_picker(int page) {
        // init num picker
        numberPicker.setValue(page);
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(page_count);
        // A new listener replaces the old one on each call, so only one jump handler is ever
        // active.
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // picker shows 1-based page numbers, the viewer is 0-based
                pdfView.jumpTo(picker.getValue() - 1);
            }
        });
    }

    /**
     * Sets the bar title from book. A key matching no case keeps the default title, and
     * onPageChanged later overwrites it with the file name and page.
     */
    private void init_toolbar() {
        setSupportActionBar(toolbar);
        switch (book) {
            case "faq":
                Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.faq_for_help);
                break;
            case "quarterly":
                Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.quarterly_book);
                break;
            case "twelve":
                Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.twelve_title);
                break;
            case "aa":
                Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.a_a_book);
                break;
            case "Tazavaredan_Miporsand":
                Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.new_commer_ask);
                break;
            case "BeBavarResidan":
                Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.book_bavar);
                break;
            case "ZabaneDel":
                Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.book_zabanDell);
                break;
            case "TajrobehNiroOmid":
                Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.book_tajrobe_niroo);
                break;
            case "anjoman_bill":
                Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.book_anjoman_bill);
                break;
            case "HoshyarZistan":
                Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.book_hosyrar_zistan);
                break;
            case "AABigBook":
                Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.big_book);
                break;
            case "poshtibany_gam_hayati":
                Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.poshtibani_gam_hayati);
                break;
        }
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow closes the activity, which triggers onPause and so saves the
        // current page.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init_views() {
        toolbar = findViewById(R.id.toolbar);
        pdfView = findViewById(R.id.pdf_view);
        numberPicker = findViewById(R.id.num_picker);
    }

    /**
     * The library reports page as a 0-based index. It is stored for onPause and shown 1-based:
     * page 4 of 120 gives "<pdf_name> 5 / 120" and picker value 5. NumberPicker.setValue does not
     * fire the change listener, so there is no jump loop.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        setTitle(String.format("%s %s / %s", pdf_name, page + 1, pageCount));
        numberPicker.setValue(page + 1);
    }

    /**
     * Deliberately empty: the loads that need a callback register their own anonymous listener.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * Saves the 0-based pageNumber under the key for the current book and language. assessment()
     * reads it back as defaultPage on the next open. It also runs when leaving for the settings
     * screen or the no-internet screen.
     */
    @Override
    protected void onPause() {
        // A fresh manager is made here, so saving works even if assessment() never got to set the
        // field.
        shared_pref_manager = new Shared_Pref_Manager(this);
        switch (book) {
            case "ZabaneDel":
                if (current_lang.equals("fa"))
                    shared_pref_manager.save_ZabaneDel_page_num_fa(pageNumber);
                else
                    shared_pref_manager.save_ZabaneDel_page_num_en(pageNumber);
                break;
            case "BeBavarResidan":
                if (current_lang.equals("fa"))
                    shared_pref_manager.save_BeBavarResidan_page_num_fa(pageNumber);
                else
                    shared_pref_manager.save_BeBavarResidan_page_num_en(pageNumber);
                break;
            case "AABigBook":
                if (current_lang.equals("fa"))
                    shared_pref_manager.save_AABigBook_page_num_fa(pageNumber);
                else
                    shared_pref_manager.save_AABigBook_page_num_en(pageNumber);
                break;
            case "anjoman_bill":
                if (current_lang.equals("fa"))
                    shared_pref_manager.save_anjoman_bill_page_num_fa(pageNumber);
                else
                    shared_pref_manager.save_anjoman_bill_page_num_en(pageNumber);
                break;
            case "HoshyarZistan":
                if (current_lang.equals("fa"))
                    shared_pref_manager.save_HoshyarZistan_page_num_fa(pageNumber);
                else
                    shared_pref_manager.save_HoshyarZistan_page_num_en(pageNumber);
                break;
            case "aa":
                if (current_lang.equals("fa"))
                    shared_pref_manager.save_aa_page_num_fa(pageNumber);
                else
                    shared_pref_manager.save_aa_page_num_en(pageNumber);
                break;
            // Quarterly positions have their own "_fa" and "_en" keys, even though its page-count
            // keys differ in form.
            case "quarterly":
                if (current_lang.equals("fa"))
                    shared_pref_manager.save_quarterly_page_num_fa(pageNumber);
                else
                    shared_pref_manager.save_quarterly_page_num_en(pageNumber);
                break;
            case "twelve":
                if (current_lang.equals("fa"))
                    shared_pref_manager.save_twelve_page_num_fa(pageNumber);
                else
                    shared_pref_manager.save_twelve_page_num_en(pageNumber);
                break;
            case "TajrobehNiroOmid":
                if (current_lang.equals("fa"))
                    shared_pref_manager.save_TajrobehNiroOmid_page_num_fa(pageNumber);
                else
                    shared_pref_manager.save_TajrobehNiroOmid_page_num_en(pageNumber);
                break;
            case "faq":
                if (current_lang.equals("fa"))
                    shared_pref_manager.save_faq_page_num_fa(pageNumber);
                else
                    shared_pref_manager.save_faq_page_num_en(pageNumber);
                break;
            case "Tazavaredan_Miporsand":
                if (current_lang.equals("fa"))
                    shared_pref_manager.save_Tazavaredan_Miporsand_page_num_fa(pageNumber);
                else
                    shared_pref_manager.save_Tazavaredan_Miporsand_page_num_en(pageNumber);
                break;
            case "poshtibany_gam_hayati":
                if (current_lang.equals("fa"))
                    shared_pref_manager.save_poshtibany_gam_hayati_page_num_fa(pageNumber);
                else
                    shared_pref_manager.save_poshtibany_gam_hayati_page_num_en(pageNumber);
                break;
        }
        // super.onPause() is called after saving, so the page is stored before the activity is
        // paused.
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 comes from check_book() below Android 11; a grant starts the download for the
        // url and pdf_name already chosen.
        if (requestCode == 100 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            start_download();
        }
        // Code 99 re-runs check_book(), which opens the file or downloads it again.
        if (requestCode == 99 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            check_book();
        }
    }

    /**
     * Builds the download dialog and starts a new DownloadTask for url. The dialog stays
     * indeterminate until the first progress update shows that the length is known.
     */
    private void start_download() {
        mProgressDialog = new ProgressDialog(Pdf_View_Activity.this);
        mProgressDialog.setTitle(R.string.m_downloading_title);
        mProgressDialog.setMessage(getResources().getString(R.string.m_downloading_subject));
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog cannot be dismissed by back or an outside touch, so the only way out is the
        // cancel button below, which also stops the task.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.button_cancel_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
                // cancel(true) may interrupt the blocking read, and the read loop also checks
                // isCancelled() and returns before writing more.
                downloadTask.cancel(true);
                File file = new File(data_directory, pdf_name);
                final Shared_Pref_Manager shared_pref_manager = new Shared_Pref_Manager(Pdf_View_Activity.this);
                // The partial file is removed and its page count reset to 0, so the next open
                // measures the real page count instead of reusing a stale one. If no file exists
                // yet, nothing is reset.
                if (file.exists()) {
                    file.delete();
                    switch (book) {
                        case "ZabaneDel":
                            if (current_lang.equals("fa"))
                                shared_pref_manager.save_ZabaneDel_page_count_fa(0);
                            else
                                shared_pref_manager.save_ZabaneDel_page_count_en(0);
                            break;
                        case "BeBavarResidan":
                            if (current_lang.equals("fa"))
                                shared_pref_manager.save_BeBavarResidan_page_count_fa(0);
                            else
                                shared_pref_manager.save_BeBavarResidan_page_count_en(0);
                            break;
                        case "AABigBook":
                            if (current_lang.equals("fa"))
                                shared_pref_manager.save_AABigBook_page_count_fa(0);
                            else
                                shared_pref_manager.save_AABigBook_page_count_en(0);
                            break;
                        case "anjoman_bill":
                            if (current_lang.equals("fa"))
                                shared_pref_manager.save_anjoman_bill_page_count_fa(0);
                            else
                                shared_pref_manager.save_anjoman_bill_page_count_en(0);
                            break;
                        case "HoshyarZistan":
                            if (current_lang.equals("fa"))
                                shared_pref_manager.save_HoshyarZistan_page_count_fa(0);
                            else
                                shared_pref_manager.save_HoshyarZistan_page_count_en(0);
                            break;
                        case "aa":
                            if (current_lang.equals("fa"))
                                shared_pref_manager.save_aa_page_count_fa(0);
                            else
                                shared_pref_manager.save_aa_page_count_en(0);
                            break;
                        // For quarterly the database record is removed as well, through
                        // DeleteOldQuarterly_fa, before the page count is cleared.
                        case "quarterly":
                            Database_Manager databaseManager = new Database_Manager(Pdf_View_Activity.this);
                            databaseManager.DeleteOldQuarterly_fa();
                            if (current_lang.equals("fa"))
                                shared_pref_manager.save_quarterly_page_count(0);
                            else
                                shared_pref_manager.save_quarterly_page_count_en(0);
                            break;
                        case "twelve":
                            if (current_lang.equals("fa"))
                                shared_pref_manager.save_twelve_page_count_fa(0);
                            else
                                shared_pref_manager.save_twelve_page_count_en(0);
                            break;
                        case "TajrobehNiroOmid":
                            if (current_lang.equals("fa"))
                                shared_pref_manager.save_TajrobehNiroOmid_page_count_fa(0);
                            else
                                shared_pref_manager.save_TajrobehNiroOmid_page_count_en(0);
                            break;
                        case "faq":
                            if (current_lang.equals("fa"))
                                shared_pref_manager.save_faq_page_count_fa(0);
                            else
                                shared_pref_manager.save_faq_page_count_en(0);
                            break;
                        case "Tazavaredan_Miporsand":
                            if (current_lang.equals("fa"))
                                shared_pref_manager.save_Tazavaredan_Miporsand_page_count_fa(0);
                            else
                                shared_pref_manager.save_Tazavaredan_Miporsand_page_count_en(0);
                            break;
                        case "poshtibany_gam_hayati":
                            if (current_lang.equals("fa"))
                                shared_pref_manager.save_poshtibany_gam_hayati_page_count_fa(0);
                            else
                                shared_pref_manager.save_poshtibany_gam_hayati_page_count_en(0);
                            break;
                    }
                }
            }
        });
        // A fresh task is created on every start, because an AsyncTask instance can execute only
        // once.
        downloadTask = new DownloadTask(this);
        downloadTask.execute(url);
    }

    /**
     * An inner class, so it reads the activity's book, current_lang, data_directory and file
     * fields directly. It returns null on success and an error text otherwise, and onPostExecute
     * chooses between them.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {
        private final Context context;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            // take CPU lock to prevent CPU from going off if the user presses the power button during download
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The tag is the task's class name. The 10-minute timeout frees the lock even if
            // release is never reached, and the finally block below releases it sooner.
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // expect HTTP 200 OK, so we don't mistakenly save error report instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }
                // this will be useful to display download percentage might be -1: server did not report the length
                int fileLength = connection.getContentLength();
                // download the file
                input = connection.getInputStream();
                // The output names must match the pdf_name values set in assessment() and
                // check_date(), because init_book() later opens file, which is built from
                // pdf_name.
                switch (book) {
                    case "ZabaneDel":
                        if (current_lang.equals("fa"))
                            output = new FileOutputStream(data_directory + "ZabaneDel_fa.pdf");
                        else
                            output = new FileOutputStream(data_directory + "ZabaneDel_en.pdf");
                        break;
                    case "BeBavarResidan":
                        if (current_lang.equals("fa"))
                            output = new FileOutputStream(data_directory + "BeBavarResidan_fa.pdf");
                        else
                            output = new FileOutputStream(data_directory + "BeBavarResidan_en.pdf");
                        break;
                    case "AABigBook":
                        if (current_lang.equals("fa"))
                            output = new FileOutputStream(data_directory + "AABigBook_fa.pdf");
                        else
                            output = new FileOutputStream(data_directory + "AABigBook_en.pdf");
                        break;
                    case "anjoman_bill":
                        if (current_lang.equals("fa"))
                            output = new FileOutputStream(data_directory + "anjoman_bill_fa.pdf");
                        else
                            output = new FileOutputStream(data_directory + "anjoman_bill_en.pdf");
                        break;
                    case "HoshyarZistan":
                        if (current_lang.equals("fa"))
                            output = new FileOutputStream(data_directory + "HoshyarZistan_fa.pdf");
                        else
                            output = new FileOutputStream(data_directory + "HoshyarZistan_en.pdf");
                        break;
                    case "aa":
                        if (current_lang.equals("fa"))
                            output = new FileOutputStream(data_directory + "aa2_fa.pdf");
                        else
                            output = new FileOutputStream(data_directory + "aa2_en.pdf");
                        break;
                    case "quarterly":
                        if (current_lang.equals("fa"))
                            output = new FileOutputStream(data_directory + "quarterly.pdf");
                        else
                            output = new FileOutputStream(data_directory + "quarterly_en.pdf");
                        break;
                    case "twelve":
                        if (current_lang.equals("fa"))
                            output = new FileOutputStream(data_directory + "twelve_fa.pdf");
                        else
                            output = new FileOutputStream(data_directory + "twelve_en.pdf");
                        break;
                    case "TajrobehNiroOmid":
                        if (current_lang.equals("fa"))
                            output = new FileOutputStream(data_directory + "TajrobehNiroOmid_fa.pdf");
                        else
                            output = new FileOutputStream(data_directory + "TajrobehNiroOmid_en.pdf");
                        break;
                    case "faq":
                        if (current_lang.equals("fa"))
                            output = new FileOutputStream(data_directory + "faq_fa.pdf");
                        else
                            output = new FileOutputStream(data_directory + "faq_en.pdf");
                        break;
                    case "Tazavaredan_Miporsand":
                        if (current_lang.equals("fa"))
                            output = new FileOutputStream(data_directory + "tazevared_fa.pdf");
                        else
                            output = new FileOutputStream(data_directory + "tazevared_en.pdf");
                        break;
                    case "poshtibany_gam_hayati":
                        if (current_lang.equals("fa"))
                            output = new FileOutputStream(data_directory + "poshtibani_fa.pdf");
                        else
                            output = new FileOutputStream(data_directory + "poshtibani_en.pdf");
                        break;
                }
                // Reads in 4096-byte chunks. total is a long because total * 100 as an int would
                // overflow once more than about 21,474,836 bytes have been read.
                byte[] data = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // stop when the download was cancelled from the dialog
                    if (isCancelled()) {
                        file.delete();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    // A chunk read just before cancellation is not written, because the cancel
                    // check above returns first.
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // A failed download leaves no partial file under the book's name.
                file.delete();
                return e.toString();
            } finally {
                try {
                    // The output stream is closed first so the written bytes are flushed. A close
                    // failure is ignored and does not skip the disconnect.
                    try {
                        if (output != null)
                            output.close();
                        if (input != null)
                            input.close();
                    } catch (IOException ignored) {
                    }
                    if (connection != null)
                        connection.disconnect();
                } finally {
                    // The nested finally releases the wake lock even if disconnect throws.
                    wakeLock.release();
                }
            }
            // null signals success to onPostExecute.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the dialog is visible before any
            // bytes arrive.
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute is skipped for a cancelled task (AsyncTask calls onCancelled instead),
            // so this path handles only success and failure.
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
            // Any non-null result shows the error Snackbar. Otherwise the file check_book() named
            // is loaded, and its onLoad listener stores the page count for later opens.
            if (result != null)
                Snackbar.make(findViewById(android.R.id.content), R.string.m_error_download_file, Snackbar.LENGTH_SHORT).show();
            else
                init_book(file);
        }
    }
}
