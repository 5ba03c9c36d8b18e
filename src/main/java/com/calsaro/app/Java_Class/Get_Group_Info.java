/*
 * Fetches one group's details and meeting schedule from a JSON web service and shows them in a
 * full-screen dialog. onPreExecute shows a progress dialog, and doInBackground builds a POST body
 * and queues a Volley request. The response listener dismisses the progress dialog and hands the
 * JSON to showGroupInfoDialog, which fills fixed text views and builds the closed-meeting and
 * open-meeting tables row by row. While it does so, it appends the same facts to two string
 * fields, and the share button later joins those into one plain-text message. The language code
 * read from the database in the constructor decides between the Persian and English fields
 * throughout.
 */
package com.calsaro.app.Java_Class;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AsyncTask uses no parameters, progress or result. Its background step only enqueues a Volley
 * request, so the network call and the UI work both happen in Volley callbacks, not in
 * onPostExecute.
 */
public class Get_Group_Info extends AsyncTask<Void, Void, Void> {
    /**
     * POST target for the single request built in doInBackground.
     */
    private String API_URL = "https://meetings.example/json/json_out.php";
    private Context context;
    private String GroupId;
    private Typeface face;
    /**
     * Group-level lines for the share message. Both share fields are only appended to and never
     * cleared, so each task instance builds its share message once, when the dialog is filled.
     */
    private String share_text="";
    /**
     * Meeting lines for the share message. The share button appends these after share_text, so
     * group details always come first.
     */
    private String share_jalesat="";
    private static final String TAG = "GetGroupInfo";

    /**
     * Starts as "0" and is replaced in the constructor. Only the exact value "fa" selects Persian
     * fields; any other value, including this default, selects the English ones.
     */
    private String lang = "0";
    /**
     * Created in onPreExecute and dismissed by both the success and error listeners. AsyncTask
     * runs onPreExecute before doInBackground queues the request, so this field is set before
     * either listener can run.
     */
    private ProgressDialog progressDialog;
    /**
     * Reads the current language from the local database on the calling thread, so lang is fixed
     * before any response is parsed.
     */
    public Get_Group_Info(Context con, String GroupId) {
        this.context = con;
        this.GroupId = GroupId;
        Database_Manager db = new Database_Manager(this.context);
        lang = db.GetCurrentLang();
        // The font is loaded once here and reused by every table cell built in
        // showGroupInfoDialog.
        face = Typeface.createFromAsset(this.context.getAssets(), "fonts/iran_sans_mobile.ttf");
    }



    /**
     * Builds and shows the detail dialog from one response object. Each getString or getJSONArray
     * on a missing key throws JSONException, which propagates to the response listener. Because
     * dialog.show comes last, a failure part-way through never shows a half-filled dialog, though
     * the share fields may already hold partial text.
     */
    private void showGroupInfoDialog(JSONObject response) throws JSONException {

        final Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_group_info);
        dialog.setCancelable(true);
        // These full-screen attributes are copied from the dialog window now but applied only
        // after show, at the end of the method.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        TextView txt_groupName, txt_shahr, txt_address, txt_mantaghehShahrdari, txt_jensiat;
        TextView txt_titleJBasteh, txt_titleJBaz, txt_titleComm1, txt_comm1;
        txt_groupName = dialog.findViewById(R.id.txt_groupName);
        txt_shahr = dialog.findViewById(R.id.txt_shahr);
        txt_address = dialog.findViewById(R.id.txt_address);
        txt_mantaghehShahrdari = dialog.findViewById(R.id.txt_mantaghehShahrdari);
        txt_jensiat = dialog.findViewById(R.id.txt_jensiat);
        txt_titleJBasteh = dialog.findViewById(R.id.txt_titleJBasteh);
        txt_titleJBaz = dialog.findViewById(R.id.txt_TitleJBaz);
        txt_titleComm1 = dialog.findViewById(R.id.txt_titleComm1);
        txt_comm1 = dialog.findViewById(R.id.txt_comm1);
        // The two coordinates are kept as raw strings and are used only by the accept button's map
        // intent.
        String lng = response.getString("lang_g");
        String lat = response.getString("lat_g");

        // Gender code: "0" selects men, "1" women and "3" coeducational. Any other value leaves
        // the gender text and icon at their layout defaults and adds no gender line to the share
        // text.
        String se_group=response.getString("se_group");
        // Filled in whichever language branch runs below, then used both for display and for the
        // share text.
        String desc_one=null;
        String property_group=response.getString("property_group");

        ImageView img_type=dialog.findViewById(R.id.img_GroupType);
        ImageView img_property=dialog.findViewById(R.id.img_properties);

        // Both branches append the same share lines in the same order (group, city, address, urban
        // area, gender); they differ only in which JSON keys supply the names and address.
        if (lang.equals("fa")) {
            // The id is appended in parentheses; for example, a name "X" with id_group "12" shows
            // as "X(12)".
            txt_groupName.setText(response.getString("group_name_fa") + "(" + response.getString("id_group") + ")");
            share_text+=context.getResources().getString(R.string.group)+": "+response.getString("group_name_fa") + "(" + response.getString("id_group") + ")"+"\n";

            txt_shahr.setText(response.getString("name_shahr"));
            share_text+=context.getResources().getString(R.string.city)+": "+response.getString("name_shahr")+"\n";
            txt_address.setText(response.getString("address_group_fa"));
            share_text+=context.getResources().getString(R.string.address)+": "+response.getString("address_group_fa")+"\n";

            txt_mantaghehShahrdari.setText(context.getResources().getString(R.string.urban_area) + ": " + response.getString("area_mun_group"));
            share_text+=context.getResources().getString(R.string.urban_area) + ": " + response.getString("area_mun_group")+"\n";
            if (se_group.equals("0")) {
                txt_jensiat.setText(context.getResources().getString(R.string.men));
                // Men get green text and women red; the coeducational case sets only text and
                // icon, so it keeps the layout's text colour.
                txt_jensiat.setTextColor(Color.parseColor("#13801a"));
                img_type.setImageResource(R.drawable.ic_man);
                share_text+=context.getResources().getString(R.string.gender)+": "+
                        context.getResources().getString(R.string.men)+"\n";
            } else if (se_group.equals("1")) {
                txt_jensiat.setText(context.getResources().getString(R.string.women));
                txt_jensiat.setTextColor(Color.parseColor("#d80027"));
                img_type.setImageResource(R.drawable.ic_women);
                share_text+=context.getResources().getString(R.string.gender)+": "+
                        context.getResources().getString(R.string.women)+"\n";
            }
            else if (se_group.equals("3")) {
                txt_jensiat.setText(context.getResources().getString(R.string.coeducational));
                img_type.setImageResource(R.drawable.ic_moshtarak);
                share_text+=context.getResources().getString(R.string.gender)+": "+
                        context.getResources().getString(R.string.coeducational)+"\n";
            }
            // The Persian description key; the English branch reads desc_one_en_group instead.
            desc_one = response.getString("desc_one_group");
        } else {
            // English branch: reads the _en keys for name, city and address, while the urban area
            // comes from the same key as in the Persian branch.
            txt_groupName.setText(response.getString("group_name_en") + "(" + response.getString("id_group") + ")");
            share_text+=context.getResources().getString(R.string.group)+": "+response.getString("group_name_en") + "(" + response.getString("id_group") + ")"+"\n";

            txt_shahr.setText(response.getString("name_shahr_en"));
            share_text+=context.getResources().getString(R.string.city)+": "+response.getString("name_shahr_en")+"\n";
            txt_address.setText(response.getString("address_group_en"));
            share_text+=context.getResources().getString(R.string.address)+": "+response.getString("address_group_en")+"\n";

            txt_mantaghehShahrdari.setText(context.getResources().getString(R.string.urban_area) + ": " + response.getString("area_mun_group"));
            share_text+=context.getResources().getString(R.string.urban_area) + ": " + response.getString("area_mun_group")+"\n";
            if (se_group.equals("0")) {
                txt_jensiat.setText(context.getResources().getString(R.string.men));
                txt_jensiat.setTextColor(Color.parseColor("#13801a"));
                img_type.setImageResource(R.drawable.ic_man);
                share_text+=context.getResources().getString(R.string.gender)+": "+
                        context.getResources().getString(R.string.men)+"\n";
            } else if (se_group.equals("1")) {
                txt_jensiat.setText(context.getResources().getString(R.string.women));
                txt_jensiat.setTextColor(Color.parseColor("#d80027"));
                img_type.setImageResource(R.drawable.ic_women);
                share_text+=context.getResources().getString(R.string.gender)+": "+
                        context.getResources().getString(R.string.women)+"\n";

            }
            else if (se_group.equals("3")) {
                txt_jensiat.setText(context.getResources().getString(R.string.coeducational));
                img_type.setImageResource(R.drawable.ic_moshtarak);
                share_text+=context.getResources().getString(R.string.gender)+": "+
                        context.getResources().getString(R.string.coeducational)+"\n";

            }
            desc_one = response.getString("desc_one_en_group");
        }

        // property_group is compared against exact server literals whatever the UI language. The
        // first literal picks the home icon and indoor text, the second the wheelchair icon and
        // text, and the third the combined icon and text. Any other value, including different
        // spacing in the combined literal, changes neither the icon nor the share text.
        if (property_group.equals("مسقف")) {
            img_property.setImageResource(R.drawable.ic_home2);
            // The label and value are joined with an empty string, so any separator has to come
            // from the string resources.
            share_text+=context.getResources().getString(R.string.properti)+""+
                    context.getResources().getString(R.string.indoor)+"\n";
        } else if (property_group.equals("ویلچر رو")) {
            img_property.setImageResource(R.drawable.ic_weellchair);
            share_text+=context.getResources().getString(R.string.properti)+""+
                    context.getResources().getString(R.string.wheelchair)+"\n";
        } else if (property_group.equals("مسقف , ویلچر رو")) {
            img_property.setImageResource(R.drawable.ic_home_wheelchair);
            share_text+=context.getResources().getString(R.string.properti)+""+
                    context.getResources().getString(R.string.indoor_wheelchair)+"\n";
        }

        // The description line is appended even when the description is empty, so the share text
        // always carries its label.
        share_text+=context.getResources().getString(R.string.description_t1)+desc_one+"\n";

        // An empty description hides both its title and body; otherwise both are made visible and
        // the body gets the text.
        if (desc_one.isEmpty()) {
            txt_titleComm1.setVisibility(View.GONE);
            txt_comm1.setVisibility(View.GONE);
        } else {
            txt_titleComm1.setVisibility(View.VISIBLE);
            txt_comm1.setVisibility(View.VISIBLE);
            txt_comm1.setText(desc_one);
        }

        // Both arrays must be present even if empty; an absent key throws JSONException before
        // either table is built.
        JSONArray jbasteh = response.getJSONArray("jbasteh");
        JSONArray jbaz = response.getJSONArray("jbaz");


        // With no closed meetings only the section title is hidden; the table keeps its layout
        // content.
        if (jbasteh.length() > 0) {
            txt_titleJBasteh.setVisibility(View.VISIBLE);
            TableLayout tblJAslaha = dialog.findViewById(R.id.tbl_jBasteh);

            tblJAslaha.setStretchAllColumns(true);
            // Clears anything the layout put in the table, so it holds only the rows built below.
            tblJAslaha.removeAllViews();
            // The heading goes into the share text once, before any meeting line.
            share_jalesat+=context.getResources().getString(R.string.closed_meetings)+": "+"\n";

            // kl starts at -1 so the first pass builds the header row from string resources, and
            // later passes read array items. For example, two meetings give five table rows:
            // header, meeting 1, separator, meeting 2, separator.
            for (int kl = -1; kl < jbasteh.length(); kl++) {
                //for title item
                JSONObject action = null;
                if (kl > -1) {
                    action = jbasteh.getJSONObject(kl);
                }


                TextView txtRow = new TextView(context);
                txtRow.setTypeface(face);
                txtRow.setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT));

                txtRow.setGravity(Gravity.CENTER);
                txtRow.setPadding(5, 15, 0, 15);
                // Header cells use white text on dark grey; data cells use a light grey or white
                // background.
                if (kl == -1) {
                    txtRow.setText(context.getResources().getString(R.string.row));
                    txtRow.setBackgroundColor(Color.parseColor("#4c4c4c"));
                    txtRow.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    txtRow.setBackgroundColor(Color.parseColor("#f8f8f8"));
                    // Row numbers are 1-based: kl 0 shows "1".
                    txtRow.setText(String.valueOf(kl + 1));
                }


                TextView txtDay = new TextView(context);
                txtDay.setTypeface(face);
                String day = "";
                if (kl == -1) {
                    txtDay.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.WRAP_CONTENT));
                } else {
                    // day_name is a numeric code for a week starting on Saturday, so "0" is
                    // Saturday, "2" Monday and "6" Friday. Any other code is displayed and shared
                    // as the raw string.
                    day = action.getString("day_name");

                    if (day.equals("0")) {
                        day = context.getResources().getString(R.string.saturday);
                    } else if (day.equals("1")) {
                        day = context.getResources().getString(R.string.sunday);
                    } else if (day.equals("2")) {
                        day = context.getResources().getString(R.string.monday);
                    } else if (day.equals("3")) {
                        day = context.getResources().getString(R.string.tuesday);
                    } else if (day.equals("4")) {
                        day = context.getResources().getString(R.string.wednesday);
                    } else if (day.equals("5")) {
                        day = context.getResources().getString(R.string.thursday);
                    } else if (day.equals("6")) {
                        day = context.getResources().getString(R.string.friday);
                    }
                    txtDay.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.MATCH_PARENT));
                }

                txtDay.setGravity(Gravity.CENTER);

                txtDay.setPadding(5, 15, 0, 15);
                if (kl == -1) {

                    txtDay.setText(context.getResources().getString(R.string.day_of_week));
                    txtDay.setBackgroundColor(Color.parseColor("#4c4c4c"));
                    txtDay.setTextColor(Color.parseColor("#ffffff"));
                } else {

                    txtDay.setBackgroundColor(Color.parseColor("#ffffff"));
                    txtDay.setTextColor(Color.parseColor("#000000"));
                    txtDay.setText(day);
                    // Each closed meeting adds one share line built across this loop: the day and
                    // ": ", the start time and the "to" string, the end time, then "،", the
                    // subject label and the title, and a newline.
                    share_jalesat+=day+": ";
                }

                // Vertical stack that puts the start time above the end time in one column. It
                // starts dark grey for the header and is repainted light for data rows.
                LinearLayout ll = new LinearLayout(context);
                ll.setOrientation(LinearLayout.VERTICAL);
                ll.setPadding(0, 10, 0, 10);
                ll.setBackgroundColor(Color.parseColor("#4c4c4c"));

                TextView txtFrom = new TextView(context);
                txtFrom.setTypeface(face);
                if (kl == -1) {
                    txtFrom.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.MATCH_PARENT));
                    txtFrom.setPadding(5, 5, 0, 5);
                } else {
                    txtFrom.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.MATCH_PARENT));
                    txtFrom.setPadding(5, 0, 0, 5);
                }
                txtFrom.setGravity(Gravity.CENTER);

                if (kl == -1) {
                    txtFrom.setText(context.getResources().getString(R.string.hour));
                    txtFrom.setBackgroundColor(Color.parseColor("#4c4c4c"));
                    txtFrom.setTextColor(Color.parseColor("#ffffff"));
                } else {

                    // Data rows repaint the stack so it matches the other light cells of the row.
                    ll.setBackgroundColor(Color.parseColor("#f8f8f8"));
                    txtFrom.setBackgroundColor(Color.parseColor("#f8f8f8"));
                    txtFrom.setTextColor(Color.parseColor("#00a9ff"));
                    txtFrom.setText(action.getString("time_start"));
                    share_jalesat+= action.getString("time_start")+context.getResources().getString(R.string.to);

                }

                ll.addView(txtFrom);

                // Only data rows get an end-time view; the header stack holds just the hour label.
                if (kl > -1) {
                    TextView txtTo = new TextView(context);
                    txtTo.setTypeface(face);
                    txtTo.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT));
                    txtTo.setGravity(Gravity.CENTER);

                    txtTo.setPadding(5, 1, 0, 5);
                    txtTo.setTextColor(Color.parseColor("#e67273"));
                    txtTo.setBackgroundColor(Color.parseColor("#f8f8f8"));
                    // The "to" string prefixes the end time on screen, while the share text
                    // already got it after the start time.
                    txtTo.setText(context.getResources().getString(R.string.to) + action.getString("time_end"));
                    share_jalesat+= action.getString("time_end");

                    ll.addView(txtTo);
                }
                TextView txt2 = new TextView(context);
                txt2.setTypeface(face);
                txt2.setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT));
                txt2.setGravity(Gravity.CENTER);

                txt2.setPadding(5, 15, 0, 15);
                if (kl == -1) {
                    txt2.setText(context.getResources().getString(R.string.subject));
                    txt2.setBackgroundColor(Color.parseColor("#4c4c4c"));
                    txt2.setTextColor(Color.parseColor("#ffffff"));
                } else {

                    txt2.setBackgroundColor(Color.parseColor("#f8f8f8"));
                    if (lang.equals("fa")) {
                        txt2.setText(action.getString("title_me_fa"));
                        share_jalesat+= "،"+context.getResources().getString(R.string.subject)+": "+action.getString("title_me_fa")+"\n";
                    } else {
                        txt2.setText(action.getString("title_me_en"));
                        share_jalesat+= "،"+context.getResources().getString(R.string.subject)+": "+action.getString("title_me_en")+"\n";
                    }

                }

                TableRow tr = new TableRow(context);
                // The header gets id 0 and data rows 1 to n. The open-meeting table reuses the
                // same ids.
                tr.setId(kl + 1);
                TableLayout.LayoutParams trparam = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT);
                trparam.setMargins(5, 5, 5, 5);
                tr.setPadding(0, 0, 0, 0);
                tr.setLayoutParams(trparam);
                // Each closed-meeting row has four cells: the row number, the day, the time stack
                // and the subject.
                tr.addView(txtRow);
                tr.addView(txtDay);
                tr.addView(ll);
                tr.addView(txt2);

                // Only data rows get a click listener; the header row has none.
                if (kl > -1) {
                    tr.setOnClickListener(new TableRow.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            TableRow tr = (TableRow) v;

                        }
                    });
                }
                tblJAslaha.addView(tr, trparam);


                // After each data row a one-pixel dark grey line is added as its own table row, to
                // separate meetings.
                if (kl > -1) {

                    TableRow tr1 = new TableRow(context);
                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT);
                    tr1.setLayoutParams(params);
                    TextView line1 = new TextView(context);
                    line1.setTypeface(face);
                    TableRow.LayoutParams params2 = new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.WRAP_CONTENT);

                    // The line spans all four columns of this table, so it runs across the full
                    // row.
                    params2.span = 4;
                    line1.setLayoutParams(params2);

                    line1.setBackgroundColor(Color.parseColor("#4c4c4c"));
                    line1.setHeight(1);

                    tr1.addView(line1);

                    tblJAslaha.addView(tr1, params);
                }
            }


        }
        else{
            // With no closed meetings, only the section title is hidden.
            txt_titleJBasteh.setVisibility(View.GONE);
        }




//*****************************   Jalasat  *****************

        if (jbaz.length() > 0) {
            // Unlike the closed section, this heading is appended before the title is made
            // visible; the resulting share text is the same.
            share_jalesat+=context.getResources().getString(R.string.open_meetings)+": "+"\n";
            txt_titleJBaz.setVisibility(View.VISIBLE);
            TableLayout tblJAslaha = dialog.findViewById(R.id.tbl_jBaz);

            tblJAslaha.setStretchAllColumns(true);
            tblJAslaha.removeAllViews();

            // Same header-then-data loop as the closed table, but with three columns: the row
            // number, a stack of day, date and times, and the address.
            for (int kl = -1; kl < jbaz.length(); kl++) {
                //for title item
                JSONObject action = null;
                if (kl > -1) {
                    action = jbaz.getJSONObject(kl);
                }


                TextView txtRow = new TextView(context);
                txtRow.setTypeface(face);
                txtRow.setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT));

                txtRow.setGravity(Gravity.CENTER);
                txtRow.setPadding(5, 15, 0, 15);
                if (kl == -1) {
                    txtRow.setText(context.getResources().getString(R.string.row));
                    txtRow.setBackgroundColor(Color.parseColor("#4c4c4c"));
                    txtRow.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    txtRow.setBackgroundColor(Color.parseColor("#f8f8f8"));
                    txtRow.setText(String.valueOf(kl + 1));
                }

                LinearLayout ll = new LinearLayout(context);
                // Stack holding day, date, start and end in that order for data rows.
                ll.setOrientation(LinearLayout.VERTICAL);
                // For the header row, the stack is painted dark grey and holds only the day label.
                // The date and time views built below are added to it only for data rows.
                if (kl == -1) {
                    ll.setBackgroundColor(Color.parseColor("#4c4c4c"));
                }


                TextView txtDay = new TextView(context);
                txtDay.setTypeface(face);
                String day = "";
                if (kl == -1) {
                } else {


                        // Open meetings use name_day_baz with the same Saturday-first code mapping
                        // as above.
                        day = action.getString("name_day_baz");

                    if (day.equals("0")) {
                        day = context.getResources().getString(R.string.saturday);
                    } else if (day.equals("1")) {
                        day = context.getResources().getString(R.string.sunday);
                    } else if (day.equals("2")) {
                        day = context.getResources().getString(R.string.monday);
                    } else if (day.equals("3")) {
                        day = context.getResources().getString(R.string.tuesday);
                    } else if (day.equals("4")) {
                        day = context.getResources().getString(R.string.wednesday);
                    } else if (day.equals("5")) {
                        day = context.getResources().getString(R.string.thursday);
                    } else if (day.equals("6")) {
                        day = context.getResources().getString(R.string.friday);
                    }

                    txtDay.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.MATCH_PARENT));
                }

                txtDay.setGravity(Gravity.CENTER);

                txtDay.setPadding(5, 15, 0, 15);
                if (kl == -1) {

                    txtDay.setText(context.getResources().getString(R.string.day_of_week));
                    txtDay.setBackgroundColor(Color.parseColor("#4c4c4c"));
                    txtDay.setTextColor(Color.parseColor("#ffffff"));
                    // The header adds its day label to the stack here; data rows add theirs later,
                    // together with the date and time views.
                    ll.addView(txtDay);
                } else {

                    txtDay.setBackgroundColor(Color.parseColor("#f8f8f8"));
                    txtDay.setTextColor(Color.parseColor("#000000"));
                    txtDay.setText(day);
                    // Each open meeting shares the day and ": ", the start time and "to", the end
                    // time, the date label and date, then the address label and address and a
                    // newline. Nothing separates the end time from the date label except what the
                    // resources contain.
                    share_jalesat+=day+": ";
                }

                TextView txtFrom = new TextView(context);
                txtFrom.setTypeface(face);
                // The header row builds a start-time view but never fills or adds it.
                if (kl == -1) {
                } else {
                    txtFrom.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.MATCH_PARENT));
                    txtFrom.setPadding(5, 0, 0, 5);
                }
                txtFrom.setGravity(Gravity.CENTER);

                if (kl == -1) {
                } else {

                    txtFrom.setBackgroundColor(Color.parseColor("#f8f8f8"));
                    txtFrom.setTextColor(Color.parseColor("#00a9ff"));
                    txtFrom.setText(action.getString("time_start_baz"));
                    share_jalesat+=action.getString("time_start_baz")+context.getResources().getString(R.string.to);
                }

                if (kl > -1) {
                    TextView txtTo = new TextView(context);
                    txtTo.setTypeface(face);
                    txtTo.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT));
                    txtTo.setGravity(Gravity.CENTER);

                    txtTo.setPadding(5, 1, 0, 5);
                    txtTo.setTextColor(Color.parseColor("#e67273"));
                    txtTo.setBackgroundColor(Color.parseColor("#f8f8f8"));
                    // End time shown with the "to" prefix, in red under the start time.
                    txtTo.setText(context.getResources().getString(R.string.to) + action.getString("time_end_baz"));
                    share_jalesat+=action.getString("time_end_baz");

                    TextView txtData = new TextView(context);
                    txtData.setTypeface(face);
                    txtData.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT));
                    txtData.setGravity(Gravity.CENTER);

                    txtData.setPadding(5, 1, 0, 5);
                    txtData.setTextColor(Color.parseColor("#11a806"));
                    txtData.setBackgroundColor(Color.parseColor("#f8f8f8"));
                    // Meeting date shown in green between the day and the start time.
                    txtData.setText(action.getString("date_meeting_baz"));
                    share_jalesat+= context.getResources().getString(R.string.date)+action.getString("date_meeting_baz");

                    // The order of these calls sets the on-screen order from top to bottom: day,
                    // date, start, end.
                    ll.addView(txtDay);
                    ll.addView(txtData);
                    ll.addView(txtFrom);
                    ll.addView(txtTo);
                }

                TextView txt2 = new TextView(context);
                txt2.setTypeface(face);
                txt2.setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT));

                // Padding is on the right here, unlike the other cells, which pad on the left.
                txt2.setPadding(0, 15, 5, 15);
                if (kl == -1) {
                    // The header of this column reuses the generic address label.
                    txt2.setText(context.getResources().getString(R.string.address));
                    txt2.setBackgroundColor(Color.parseColor("#4c4c4c"));
                    txt2.setTextColor(Color.parseColor("#ffffff"));
                } else {

                    txt2.setBackgroundColor(Color.parseColor("#f8f8f8"));
                    // The address language follows the same lang switch as the group fields.
                    if (lang.equals("fa")) {
                        txt2.setText(action.getString("address_fa"));
                        share_jalesat+=context.getResources().getString(R.string.address)+": "+action.getString("address_fa")+"\n";
                    } else {
                        txt2.setText(action.getString("address_en"));
                        share_jalesat+=context.getResources().getString(R.string.address)+": "+action.getString("address_en")+"\n";
                    }
                }

                TableRow tr = new TableRow(context);
                tr.setId(kl + 1);
                TableLayout.LayoutParams trparam = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT);
                trparam.setMargins(5, 5, 5, 5);
                tr.setPadding(0, 0, 0, 0);
                tr.setLayoutParams(trparam);
                tr.addView(txtRow);
                tr.addView(ll);
                tr.addView(txt2);

                if (kl > -1) {
                    tr.setOnClickListener(new TableRow.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            TableRow tr = (TableRow) v;

                        }
                    });
                }
                tblJAslaha.addView(tr, trparam);


                // Separator row after each open meeting, built the same way as in the closed
                // table.
                if (kl > -1) {

                    TableRow tr1 = new TableRow(context);
                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT);
                    tr1.setLayoutParams(params);
                    TextView line1 = new TextView(context);
                    TableRow.LayoutParams params2 = new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.WRAP_CONTENT);

                    params2.span = 4;
                    line1.setLayoutParams(params2);

                    line1.setBackgroundColor(Color.parseColor("#4c4c4c"));
                    line1.setHeight(1);

                    tr1.addView(line1);

                    tblJAslaha.addView(tr1, params);
                }
            }

        }
        else{
            txt_titleJBaz.setVisibility(View.GONE);
        }

//***********************************   Jalasat   *********************************

        dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close and decline both only dismiss the dialog; the share fields stay as built.
                dialog.dismiss();
            }
        });

        // Sends group details followed by meeting lines as plain text through the system chooser,
        // titled with the share string.
        dialog.findViewById(R.id.bt_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, share_text+share_jalesat);
                sendIntent.setType("text/plain");
                context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.share)));
            }
        });



        // Opens any app that handles geo URIs, asking it to search the stored coordinates. For
        // example, lat "35.7" and lng "51.4" give "geo:0,0?q=35.7,51.4".
        dialog.findViewById(R.id.bt_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + lat + "," + lng));
                context.startActivity(intent);
            }
        });
        dialog.findViewById(R.id.bt_decline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // All views and tables are filled before the dialog appears.
        dialog.show();
        // The full-screen size is set on the window once the dialog is showing.
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Runs on a worker thread but does no blocking work. It builds the request, hands it to Volley
     * and returns null at once, so the task finishes before the response arrives, and all later
     * work happens in the listeners.
     */
    protected Void doInBackground(Void ... params) {

        JSONObject jsonObjectToSend = new JSONObject();
        try {

            // The body carries the account fields, the function name that selects the group
            // schedule, and the group id being requested.
            jsonObjectToSend.put("username", "YOUR_API_USERNAME");
            jsonObjectToSend.put("pass", "YOUR_API_PASSWORD");
            jsonObjectToSend.put("func", "list_jalasat_group");
            jsonObjectToSend.put("id_group", GroupId);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }


        // Volley delivers responses on the main thread, which is why this listener can dismiss the
        // progress dialog and build views directly.
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();

                try {

                    // Any JSONException from a missing or wrongly typed field lands in the catch
                    // below, which reports it instead of showing the dialog.
                    showGroupInfoDialog(response);
                } catch (JSONException e) {
                    // A group id of "-1" gets an extra location message before the generic error
                    // toast, so both toasts are shown.
                    if(GroupId.equals("-1")){
                        Toast.makeText(context, context.getResources().getString(R.string.m_your_location), Toast.LENGTH_SHORT).show();
                    }
                    // The generic error names the requested group id by appending it to the
                    // message.
                    Toast.makeText(context, context.getResources().getString(R.string.m_error_in_proccing_data) + GroupId, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        };
        // A network or server failure only closes the progress dialog and shows the same error
        // toast with the group id; no dialog is built.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(context, context.getResources().getString(R.string.m_error_in_proccing_data) + GroupId, Toast.LENGTH_SHORT).show();
            }
        };
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, API_URL,
                jsonObjectToSend, listener, errorListener);
        // Each attempt waits up to 15000 ms, with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Marks the response as cacheable in Volley's cache.
        jsonObjectRequest.setShouldCache(true);

        // Queued on the shared request queue that My_API_Services returns for this context; the
        // listeners run later when the queue delivers a result.
        My_API_Services.Get_Request_Queue(context).add(jsonObjectRequest);
        return null;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);

        // Title and message come from string resources, so they follow the app's language
        // resources.
        progressDialog.setTitle(R.string.m_connecting);
        progressDialog.setMessage(context.getResources().getString(R.string.m_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }
}
