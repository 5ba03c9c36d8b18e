/*
 * Shown when a screen could not proceed without a network connection; the caller names itself in
 * the "activity" extra. Pressing retry checks connectivity and, when online, reopens the screen
 * that sent the user here, finishing this one first so it is not left in the back stack. For the
 * reflection and meeting-search cases it first checks whether the needed rows are already in the
 * local database; if not, it starts My_Api_Services2 instead and stays on this screen. While still
 * offline, the retry press does nothing.
 */
package com.calsaro.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Check_Internet_Status;
import com.calsaro.app.Java_Class.My_Api_Services2;
import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;

public class No_Internet_Activity extends AppCompatActivity {
    // vars
    private String activity;
    /**
     * Forwarded to the PDF viewer as that screen's own "activity" extra; only the "pdf_view" case
     * reads it.
     */
    private String pdf_type = "";

    //System Function
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        // Extras are read before the button is wired so its handler sees the caller's name.
        assessment();
        init_views();
    }


    // assessment vars and views
    private void assessment() {

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // Needed before retry is pressed: a switch on a null String throws
            // NullPointerException.
            this.activity = bundle.getString("activity");
            // Bundle.getString returns null when the key is absent, replacing the "" default.
            this.pdf_type = bundle.getString("pdf_type");
        }
    }

    // methods
    private void init_views() {

        MaterialButton btn_retry;
        btn_retry = findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check_internet()) {
                    Intent intent;
                    // A value matching no case leaves the user on this screen with nothing
                    // started.
                    switch (No_Internet_Activity.this.activity) {
                        case "pdf_view":
                            intent = new Intent(No_Internet_Activity.this, Pdf_View_Activity.class);
                            // The PDF viewer receives the document type under the key "activity",
                            // not "pdf_type".
                            intent.putExtra("activity", No_Internet_Activity.this.pdf_type);
                            // finish only marks this screen to close once the handler returns, so
                            // the startActivity call after it still runs and the new screen
                            // replaces this one.
                            finish();
                            startActivity(intent);
                            break;
                        case "main_screen":
                            intent = new Intent(No_Internet_Activity.this, Main_Screen_Activity.class);
                            finish();
                            startActivity(intent);
                            break;
                        case "Category_List":
                            intent = new Intent(No_Internet_Activity.this, Category_List_Activity.class);
                            finish();
                            startActivity(intent);
                            break;
                        case "register":
                            intent = new Intent(No_Internet_Activity.this, Register_Activity.class);
                            finish();
                            startActivity(intent);
                            break;
                        case "login":
                            intent = new Intent(No_Internet_Activity.this, Login_Activity.class);
                            finish();
                            startActivity(intent);
                            break;
                        case "edit_user":
                            intent = new Intent(No_Internet_Activity.this, Edit_User_Activity.class);
                            finish();
                            startActivity(intent);
                            break;
                        case "reflection":
                            Database_Manager databaseManager = new Database_Manager(No_Internet_Activity.this);
                            // A count above zero means reflections are already stored locally, so
                            // the screen can open without a download.
                            int ref_count = databaseManager.GetReflectionCount();
                            if (ref_count > 0) {
                                intent = new Intent(No_Internet_Activity.this, Daily_Reflection_Activity.class);
                                finish();
                                startActivity(intent);
                            } else {
                                // This screen is not finished here; what follows the download is
                                // left to My_Api_Services2.
                                My_Api_Services2 myApiServices2 = new My_Api_Services2(No_Internet_Activity.this);
                                myApiServices2.execute();
                            }
                            break;
                        case "restore_password":
                            intent = new Intent(No_Internet_Activity.this, Restore_Password_Activity.class);
                            finish();
                            startActivity(intent);
                            break;
                        case "change_password":
                            intent = new Intent(No_Internet_Activity.this, Change_Password_Activity.class);
                            finish();
                            startActivity(intent);
                            break;
                        case "meetings_region":
                            Database_Manager databaseManagerRegion = new Database_Manager(No_Internet_Activity.this);
                            // The region search is gated on the province count, the same query the
                            // province case below uses.
                            int region_count = databaseManagerRegion.GetProvinceCount();
                            if (region_count > 0) {
                                intent = new Intent(No_Internet_Activity.this, Simple_Search_Region_Activity.class);
                                finish();
                                startActivity(intent);
                            } else {
                                My_Api_Services2 myApiServices2 = new My_Api_Services2(No_Internet_Activity.this);
                                myApiServices2.execute();
                            }
                            break;

                        case "meetings_province":
                            Database_Manager databaseManagerProv = new Database_Manager(No_Internet_Activity.this);
                            int province_count = databaseManagerProv.GetProvinceCount();
                            if (province_count > 0) {
                                intent = new Intent(No_Internet_Activity.this, Simple_Search_Province_Activity.class);
                                finish();
                                startActivity(intent);
                            } else {
                                My_Api_Services2 myApiServices2 = new My_Api_Services2(No_Internet_Activity.this);
                                myApiServices2.execute();
                            }
                            break;
                        case "send_email":
                            intent = new Intent(No_Internet_Activity.this, Send_Email_Activity.class);
                            finish();
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Asked afresh on every retry press; a false result keeps the user on this screen.
     */
    private boolean check_internet() {
        Check_Internet_Status checkInternetStatus = new Check_Internet_Status();
        return checkInternetStatus.checkIt(this);
    }
}
