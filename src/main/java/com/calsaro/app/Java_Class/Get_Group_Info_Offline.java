/*
 * Builds and shows a full-screen dialog describing one group from a JSONObject. It fills name,
 * city, address, urban area, gender, property and description views, using the Persian or English
 * fields according to lang_name. It then fills two tables, closed meetings from the jbasteh array
 * and open meetings from jbaz, each with a header row followed by one row and one separator line
 * per meeting. While filling the views it appends the same facts as plain text to share_text and
 * share_jalesat, which the share button joins into one message. The location button opens a map
 * view on the group's coordinates, and two buttons dismiss the dialog.
 */
package com.calsaro.app.Java_Class;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.calsaro.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state besides the font and the share-text buffers, so one instance can be reused, but
 * the buffers keep growing with each showGroupInfoDialog call.
 */
public class Get_Group_Info_Offline {
    private static final String TAG = "GetGroupInfoOffline";

    private String GroupId;
    /**
     * These accumulate across calls and are never reset. Calling showGroupInfoDialog twice on
     * one instance makes the second share text include the first group's text too.
     */
    private String share_text = "", share_jalesat = "" ,type ="";

    /**
     * Loaded from assets on every showGroupInfoDialog call and applied to every TextView created
     * for the meeting tables; the views declared in the dialog layout keep their own fonts.
     */
    private Typeface face;

    /**
     * Any missing key or wrongly typed value makes the JSONObject getters throw JSONException.
     * Every field and both arrays are read before dialog.show(), so on such input the exception
     * reaches the caller and no dialog appears. The share buffers may already have been extended
     * by then. Any lang_name other than "fa", including "en" or an unknown code, takes the English
     * branch.
     */
    public void showGroupInfoDialog(JSONObject object, final Context context, String lang_name) throws JSONException {

        // Typeface.createFromAsset throws a RuntimeException if the font file is missing from
        // assets, which stops the dialog before it is built.
        face = Typeface.createFromAsset(context.getAssets(), "fonts/iran_sans_mobile.ttf");
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_group_info);
        dialog.setCancelable(true);
        // Copies the dialog window's current attributes and widens only width and height to
        // MATCH_PARENT; the copy is applied only after show(), at the end of the method.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        TextView txt_GroupName = dialog.findViewById(R.id.txt_groupName);
        TextView txt_GroupCity = dialog.findViewById(R.id.txt_shahr);
        TextView txt_GroupAddress = dialog.findViewById(R.id.txt_address);
        TextView txt_GroupMahallahShahrdari = dialog.findViewById(R.id.txt_mantaghehShahrdari);
        TextView txt_GroupJensiyat = dialog.findViewById(R.id.txt_jensiat);
        TextView txt_GroupTitleHeaderJbasteh = dialog.findViewById(R.id.txt_titleJBasteh);
        TextView txt_GroupTitleHeaderJbaz = dialog.findViewById(R.id.txt_TitleJBaz);
        TextView txt_GroupDescTitle = dialog.findViewById(R.id.txt_titleComm1);
        TextView txt_GroupDesc = dialog.findViewById(R.id.txt_comm1);

        ImageView iv_group_type = dialog.findViewById(R.id.img_GroupType);
        ImageView iv_group_propertie = dialog.findViewById(R.id.img_properties);

        // Kept as strings and final because the map button's listener captures them and builds the
        // geo URI from their text as given.
        final String lng = object.getString("lang_g");    // Longitude Group From service
        final String lat = object.getString("lat_g");   // Latitue Group From service
        // Compared below against "0", "1" and "3" only; any other value leaves the gender text
        // view and icon as the layout defines them, and adds no gender line to the share text.
        String GroupType = object.getString("se_group");   // Group Type From service
        String GroupPropertie = object.getString("property_group");  // Group Propertie From service
        String GroupDiscription;

        // Both branches produce the same layout: name shown as "name(id)", then city, address and
        // urban area. Each value goes to its view and to share_text as "label: value" plus a
        // newline. Only the JSON keys differ, and area_mun_group is shared by both languages.
        if (lang_name.equals("fa")){ // FA Languege
            String group_name = object.getString("group_name_fa") +"("+ object.getString("id_group")+")";
            txt_GroupName.setText(group_name);
            share_text = share_text + context.getResources().getString(R.string.group) +": "+object.getString("group_name_fa")+"("+object.getString("id_group")+")"+"\n";

            txt_GroupCity.setText(object.getString("name_shahr"));
            share_text = share_text + context.getResources().getString(R.string.city) +": "+object.getString("name_shahr") + "\n";

            txt_GroupAddress.setText(object.getString("address_group_fa"));
            share_text = share_text+ context.getResources().getString(R.string.address) +": "+object.getString("address_group_fa") + "\n";

            txt_GroupMahallahShahrdari.setText(context.getResources().getString(R.string.urban_area) + ": " + object.getString("area_mun_group"));
            share_text = share_text +context.getResources().getString(R.string.urban_area) +": "+object.getString("area_mun_group") + "\n";

            // Men and women get a fixed text colour; the co-educational case sets text and icon
            // but keeps the text colour from the layout.
            if (GroupType.equals("0")) {//Gender = masculine
                txt_GroupJensiyat.setText(context.getResources().getString(R.string.men));
                txt_GroupJensiyat.setTextColor(Color.parseColor("#13801a")); //green
                iv_group_type.setImageResource(R.drawable.ic_man);
                share_text = share_text+ context.getResources().getString(R.string.gender) +": "+context.getResources().getString(R.string.men)+"\n";
            } else if (GroupType.equals("1")) {//Gender = feminine
                txt_GroupJensiyat.setText(context.getResources().getString(R.string.women));
                txt_GroupJensiyat.setTextColor(Color.parseColor("#d80027")); // red
                iv_group_type.setImageResource(R.drawable.ic_women);
                share_text = share_text+ context.getResources().getString(R.string.gender) +": "+context.getResources().getString(R.string.women)+"\n";
            } else if (GroupType.equals("3")){  // Gender = co-educational
                txt_GroupJensiyat.setText(context.getResources().getString(R.string.coeducational));
                iv_group_type.setImageResource(R.drawable.ic_moshtarak);
                share_text = share_text + context.getResources().getString(R.string.gender) +": "+context.getResources().getString(R.string.coeducational)+"\n";
            }
            // The description key is chosen by language here so that the shared code after the
            // branches can show or hide it and append it to the share text.
            GroupDiscription = object.getString("desc_one_group");

        }else{  // EN Languege
            String group_name_en = object.getString("group_name_en") +"("+ object.getString("id_group")+")";
            txt_GroupName.setText(group_name_en);
            share_text = share_text + context.getResources().getString(R.string.group) +": "+object.getString("group_name_en")+"("+object.getString("id_group")+")"+"\n";

            txt_GroupCity.setText(object.getString("name_shahr_en"));
            share_text = share_text + context.getResources().getString(R.string.city) +": "+object.getString("name_shahr_en")+"\n";

            txt_GroupAddress.setText(object.getString("address_group_en"));
            share_text = share_text+ context.getResources().getString(R.string.address) +": "+object.getString("address_group_en") + "\n";

            txt_GroupMahallahShahrdari.setText(context.getResources().getString(R.string.urban_area) + ": " + object.getString("area_mun_group"));
            share_text = share_text +context.getResources().getString(R.string.urban_area) +": "+object.getString("area_mun_group") +"\n";

            if (GroupType.equals("0")) {//Gender = masculine
                txt_GroupJensiyat.setText(context.getResources().getString(R.string.men)) ;
                txt_GroupJensiyat.setTextColor(Color.parseColor("#13801a")); //green
                iv_group_type.setImageResource(R.drawable.ic_man);
                share_text = share_text + context.getResources().getString(R.string.gender) +": "+context.getResources().getString(R.string.men)+"\n";
            } else if (GroupType.equals("1")) {//Gender = feminine
                txt_GroupJensiyat.setText(context.getResources().getString(R.string.women)) ;
                txt_GroupJensiyat.setTextColor(Color.parseColor("#d80027")); // red
                iv_group_type.setImageResource(R.drawable.ic_women);
                share_text = share_text + context.getResources().getString(R.string.gender) +": "+context.getResources().getString(R.string.women)+"\n";
            } else if (GroupType.equals("3")){  // Gender = co-educational
                txt_GroupJensiyat.setText(context.getResources().getString(R.string.coeducational));
                iv_group_type.setImageResource(R.drawable.ic_moshtarak);
                share_text = share_text + context.getResources().getString(R.string.gender) +": "+context.getResources().getString(R.string.coeducational)+"\n";
            }
            GroupDiscription = object.getString("desc_one_en_group");

        }

        // Matched against exact Persian strings, including the comma-and-space form of the
        // combined value. Any other value, a different ordering, or an empty string shows no
        // property icon and adds no property line. Label and value are joined with no separator
        // here, unlike the other share lines.
        if (GroupPropertie.equals("مسقف")) {//Properties = Indoor
            iv_group_propertie.setImageResource(R.drawable.ic_home2);
            share_text = share_text + context.getResources().getString(R.string.properti)+context.getResources().getString(R.string.indoor) +"\n";
        } else if (GroupPropertie.equals("ویلچر رو")){ //Properties = Wheelchair accessible
            iv_group_propertie.setImageResource(R.drawable.ic_weellchair);
            share_text = share_text + context.getResources().getString(R.string.properti)+context.getResources().getString(R.string.wheelchair) +"\n";
        } else if (GroupPropertie.equals("مسقف , ویلچر رو")){ //Properties = Indoor and wheelchair
            iv_group_propertie.setImageResource(R.drawable.ic_home_wheelchair);
            share_text = share_text + context.getResources().getString(R.string.properti)+context.getResources().getString(R.string.indoor_wheelchair) +"\n";
        }
        // Appended even when the description is empty, so the shared text always ends its group
        // block with the description label.
        share_text = share_text + context.getResources().getString(R.string.description_t1)+ GroupDiscription +"\n";

        // An empty description hides both its title and its text instead of showing a blank
        // section.
        if (GroupDiscription.isEmpty()){
            txt_GroupDescTitle.setVisibility(View.GONE);
            txt_GroupDesc.setVisibility(View.GONE);
        }else{
            txt_GroupDescTitle.setVisibility(View.VISIBLE);
            txt_GroupDesc.setVisibility(View.VISIBLE);
            txt_GroupDesc.setText(GroupDiscription);
        }

        // Both arrays must exist in the object, even if empty; getJSONArray throws JSONException
        // for a missing key.
        JSONArray jbasteh = object.getJSONArray("jbasteh");
        JSONArray jbaz = object.getJSONArray("jbaz");
            // An empty array hides the section title and skips the table entirely, and nothing
            // about closed meetings is added to the share text.
            if (jbasteh.length() > 0) {
                txt_GroupTitleHeaderJbasteh.setVisibility(View.VISIBLE);

                TableLayout table;
                table = dialog.findViewById(R.id.tbl_jBasteh);
                table.setStretchAllColumns(true);
                // Clears any rows already in the layout's table before rebuilding, so rows are
                // never stacked up inside this dialog.
                table.removeAllViews();
                share_jalesat =share_jalesat+  context.getResources().getString(R.string.closed_meetings) +": \n";
                // Index -1 builds the grey header row, and indexes 0..length-1 build one data row
                // each. With 2 meetings the loop runs for -1, 0 and 1, giving a header, two rows
                // numbered 1 and 2, and a separator after each data row. object1 stays null for
                // the header and is only read when i > -1.
                for (int i = -1; i < jbasteh.length(); i++) {
                    JSONObject object1 = null;
                    if (i > -1)
                        object1 = jbasteh.getJSONObject(i);

                    // Row number
                    TextView txtNumRow = new TextView(context);
                    txtNumRow.setTypeface(face);
                    txtNumRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                    txtNumRow.setGravity(Gravity.CENTER);
                    txtNumRow.setPadding(5, 15, 0, 15);

                    // The header cell shows the "row" label on a dark background; data cells show
                    // the 1-based number i + 1.
                    if (i == -1) {
                        txtNumRow.setText(context.getResources().getString(R.string.row));
                        txtNumRow.setBackgroundColor(Color.parseColor("#4c4c4c"));
                        txtNumRow.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        txtNumRow.setBackgroundColor(Color.parseColor("#f8f8f8"));
                        txtNumRow.setText(String.valueOf(i + 1));
                    }

                    //Day Of Week Meetings
                    TextView txtDayOfWeek = new TextView(context);
                    txtDayOfWeek.setTypeface(face);
                    String dayOfWeek = "";
                    // The header's day cell is MATCH_PARENT wide while the data cells wrap their
                    // content; the day code is mapped only for data rows.
                    if (i == -1) {
                        txtDayOfWeek.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                    } else {
                        // Codes "0" to "6" map to Saturday through Friday. Any other value is
                        // shown and shared as the raw string, for example "7" appears as "7".
                        dayOfWeek = object1.getString("day_name");
                        if (dayOfWeek.equals("0"))
                            dayOfWeek = context.getResources().getString(R.string.saturday);
                        else if (dayOfWeek.equals("1"))
                            dayOfWeek = context.getResources().getString(R.string.sunday);
                        else if (dayOfWeek.equals("2"))
                            dayOfWeek = context.getResources().getString(R.string.monday);
                        else if (dayOfWeek.equals("3"))
                            dayOfWeek = context.getResources().getString(R.string.tuesday);
                        else if (dayOfWeek.equals("4"))
                            dayOfWeek = context.getResources().getString(R.string.wednesday);
                        else if (dayOfWeek.equals("5"))
                            dayOfWeek = context.getResources().getString(R.string.thursday);
                        else if (dayOfWeek.equals("6"))
                            dayOfWeek = context.getResources().getString(R.string.friday);
                        txtDayOfWeek.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT));
                    }
                    txtDayOfWeek.setGravity(Gravity.CENTER);
                    txtDayOfWeek.setPadding(5, 15, 0, 15);

                    if (i == -1) {
                        txtDayOfWeek.setText(context.getResources().getString(R.string.day_of_week));
                        txtDayOfWeek.setBackgroundColor(Color.parseColor("#4c4c4c"));
                        txtDayOfWeek.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        txtDayOfWeek.setBackgroundColor(Color.parseColor("#ffffff"));
                        txtDayOfWeek.setTextColor(Color.parseColor("#000000"));
                        txtDayOfWeek.setText(dayOfWeek);
                        // Starts this meeting's share line with "day: ". Together with the time,
                        // end time and subject appended below, day code "2" from "18:00" to
                        // "19:30" titled "A" gives "<Monday>: 18:00<to>19:30،<subject>: A" plus a
                        // newline.
                        share_jalesat =share_jalesat+dayOfWeek+ ": ";
                    }

                    // Time Of  Meetings
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    layout.setPadding(0, 10, 0, 10);
                    // The time container starts dark for the header and is switched to the light
                    // background below for data rows, so both time lines sit on one colour.
                    layout.setBackgroundColor(Color.parseColor("#4c4c4c"));

                    TextView txtStartTime = new TextView(context);
                    txtStartTime.setTypeface(face);

                    if (i == -1) {
                        txtStartTime.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
                        txtStartTime.setPadding(5, 5, 0, 5);
                    } else {
                        txtStartTime.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
                        txtStartTime.setPadding(5, 0, 0, 5);
                    }
                    txtStartTime.setGravity(Gravity.CENTER);

                    if (i == -1) {
                        txtStartTime.setText(context.getResources().getString(R.string.hour));
                        txtStartTime.setBackgroundColor(Color.parseColor("#4c4c4c"));
                        txtStartTime.setTextColor(Color.parseColor("#ffffff"));

                    } else {
                        layout.setBackgroundColor(Color.parseColor("#f8f8f8"));

                        txtStartTime.setBackgroundColor(Color.parseColor("#f8f8f8"));
                        txtStartTime.setTextColor(Color.parseColor("#00a9ff"));
                        txtStartTime.setText(object1.getString("time_start"));
                        // The "to" resource is added right after the start time so the end time
                        // appended next reads as a range in the shared text.
                        share_jalesat =share_jalesat+object1.getString("time_start") + context.getResources().getString(R.string.to);

                    }
                    layout.addView(txtStartTime);

                    // Only data rows get an end-time line; the header's time cell holds just the
                    // "hour" label.
                    if (i > -1) {
                        TextView txtEndTime = new TextView(context);

                        txtEndTime.setTypeface(face);
                        txtEndTime.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                        txtEndTime.setGravity(Gravity.CENTER);
                        txtEndTime.setPadding(5, 1, 0, 5);

                        txtEndTime.setTextColor(Color.parseColor("#e67273"));
                        txtEndTime.setBackgroundColor(Color.parseColor("#f8f8f8"));
                        // The on-screen end time is prefixed with the "to" label and placed under
                        // the start time in the vertical container.
                        String EndTime = context.getResources().getString(R.string.to) + object1.getString("time_end");
                        txtEndTime.setText(EndTime);
                        share_jalesat =share_jalesat+object1.getString("time_end");
                        layout.addView(txtEndTime);

                    }

                    //Title Meetings
                    TextView txtTitleMeeting = new TextView(context);
                    txtTitleMeeting.setTypeface(face);
                    txtTitleMeeting.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                    txtTitleMeeting.setGravity(Gravity.CENTER);
                    txtTitleMeeting.setPadding(5, 15, 0, 15);

                    if (i == -1) {
                        txtTitleMeeting.setText(context.getResources().getString(R.string.subject));
                        txtTitleMeeting.setBackgroundColor(Color.parseColor("#4c4c4c"));
                        txtTitleMeeting.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        txtTitleMeeting.setBackgroundColor(Color.parseColor("#f8f8f8"));
                        // The subject language follows lang_name. The share line closes with a
                        // newline, so each closed meeting ends up on its own line of shared text.
                        if (lang_name.equals("fa")){
                            txtTitleMeeting.setText(object1.getString("title_me_fa"));
                            share_jalesat =share_jalesat+"،"+context.getResources().getString(R.string.subject)+": "+object1.getString("title_me_fa")+"\n";
                        }else{
                            txtTitleMeeting.setText(object1.getString("title_me_en"));
                            share_jalesat =share_jalesat+"،"+context.getResources().getString(R.string.subject)+": "+object1.getString("title_me_en")+"\n";
                        }

                    }

                    //row
                    TableRow row = new TableRow(context);
                    // Row ids run 0 for the header and 1..n for data rows; they are only unique
                    // within one table, and the open-meetings table reuses the same range.
                    final int rowId = i + 1;
                    row.setId(rowId);

                    TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    rowParams.setMargins(5, 5, 5, 5);
                    row.setPadding(0, 0, 0, 0);
                    row.setLayoutParams(rowParams);

                    // Cell order fixes the four columns: number, day, time container, subject.
                    row.addView(txtNumRow);
                    row.addView(txtDayOfWeek);
                    row.addView(layout);
                    row.addView(txtTitleMeeting);

                    if (i > -1) {
                        row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TableRow trow1= (TableRow) v;
                            }
                        });
                    }

                    // The same rowParams object is passed again here, so the 5px margins set above
                    // are used for the row inside the table.
                    table.addView(row, rowParams);

                    // Each data row is followed by a separate one-pixel grey row spanning four
                    // columns, which draws a line between meetings; the header gets no line.
                    if (i > -1) {
                        // Separator line below each meeting row
                        TableRow row_line = new TableRow(context);
                        TableLayout.LayoutParams lineParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                        row_line.setLayoutParams(lineParams);

                        TextView bottomLine = new TextView(context);

                        TableRow.LayoutParams bottomLineParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                        bottomLineParams.span = 4;
                        bottomLine.setLayoutParams(bottomLineParams);
                        bottomLine.setBackgroundColor(Color.parseColor("#4c4c4c"));
                        bottomLine.setHeight(1);
                        row_line.addView(bottomLine);
                        table.addView(row_line, lineParams);
                }
                }
            }
            else {
                txt_GroupTitleHeaderJbasteh.setVisibility(View.GONE);
            }


            // The "open meetings:" heading is appended only when there is at least one open
            // meeting. With both arrays non-empty, the shared text lists closed meetings first,
            // then open ones.
            if (jbaz.length()>0){
                // Open meetings
                share_jalesat =share_jalesat+ context.getResources().getString(R.string.open_meetings) +": \n";
                txt_GroupTitleHeaderJbaz.setVisibility(View.VISIBLE);

                TableLayout tableLayout;
                tableLayout = dialog.findViewById(R.id.tbl_jBaz);
                tableLayout.setStretchAllColumns(true);
                tableLayout.removeAllViews();
                // Same header-at-minus-one scheme as the closed table: obj1 is null for i == -1
                // and read from jbaz for 0..length-1.
                for (int i=-1; i<jbaz.length() ; i++){
                    JSONObject obj1 = null;
                    if (i > -1)
                        obj1 = jbaz.getJSONObject(i);
            //Num Row
                    TextView txtNumRow = new TextView(context);
                    txtNumRow.setTypeface(face);
                    txtNumRow.setLayoutParams(new  TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                    txtNumRow.setGravity(Gravity.CENTER);
                    txtNumRow.setPadding(5,15,0,15);
                    if (i==-1) {
                        txtNumRow.setText(context.getResources().getString(R.string.row));
                        txtNumRow.setBackgroundColor(Color.parseColor("#4c4c4c"));
                        txtNumRow.setTextColor(Color.parseColor("#ffffff"));
                    }else {
                        txtNumRow.setBackgroundColor(Color.parseColor("#f8f8f8"));
                        txtNumRow.setText(String.valueOf(i+1));
                    }
                    // Day, date and time of the open meeting
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);

                    // Only the header's container gets the dark background; data containers rely
                    // on the light backgrounds of their child views.
                    if (i==-1) {
                        linearLayout.setBackgroundColor(Color.parseColor("#4c4c4c"));
                    }

                    //Name Day Of Week
                    TextView txtNameDayOfWeek = new TextView(context);
                    txtNameDayOfWeek.setTypeface(face);
                    String DayOfWeek="";
                    // Day codes map as in the closed table, here read from name_day_baz; unknown
                    // codes pass through unchanged.
                    if (i != -1) {
                        DayOfWeek = obj1.getString("name_day_baz");
                        if (DayOfWeek.equals("0"))
                            DayOfWeek=context.getResources().getString(R.string.saturday);
                        else if (DayOfWeek.equals("1"))
                            DayOfWeek=context.getResources().getString(R.string.sunday);
                        else if (DayOfWeek.equals("2"))
                            DayOfWeek=context.getResources().getString(R.string.monday);
                        else if (DayOfWeek.equals("3"))
                            DayOfWeek=context.getResources().getString(R.string.tuesday);
                        else if (DayOfWeek.equals("4"))
                            DayOfWeek=context.getResources().getString(R.string.wednesday);
                        else if (DayOfWeek.equals("5"))
                            DayOfWeek=context.getResources().getString(R.string.thursday);
                        else if (DayOfWeek.equals("6"))
                            DayOfWeek=context.getResources().getString(R.string.friday);
                        txtNameDayOfWeek.setLayoutParams(new  TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.MATCH_PARENT));

                    }
                    txtNameDayOfWeek.setGravity(Gravity.CENTER);
                    txtNameDayOfWeek.setPadding(5,15,0,15);
                    if (i==-1) {
                        txtNameDayOfWeek.setText(context.getResources().getString(R.string.day_of_week));
                        txtNameDayOfWeek.setBackgroundColor(Color.parseColor("#4c4c4c"));
                        txtNameDayOfWeek.setTextColor(Color.parseColor("#ffffff"));
                        // For the header the day label is added at once; for data rows it is added
                        // later, together with date and times, so that all four appear in a fixed
                        // order.
                        linearLayout.addView(txtNameDayOfWeek);

                    }else{
                        txtNameDayOfWeek.setBackgroundColor(Color.parseColor("#f8f8f8"));
                        txtNameDayOfWeek.setTextColor(Color.parseColor("#000000"));
                        txtNameDayOfWeek.setText(DayOfWeek);
                        // Open meeting share lines are built as "day:
                        // start<to>end<date>date<address>: addr" plus a newline, from the appends
                        // here and in the blocks below.
                        share_jalesat =share_jalesat+DayOfWeek+ ": ";

                    }

                    TextView txtTimeStart = new TextView(context);
                    txtTimeStart.setTypeface(face);
                    // For the header this view gets no layout params or text. It is never added,
                    // because the header container holds only the day label.
                    if (i != -1) {
                        txtTimeStart .setLayoutParams(new  TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.MATCH_PARENT));
                        txtTimeStart .setPadding(5,0,0,5);
                        }
                        txtTimeStart.setGravity(Gravity.CENTER);
                    if (i != -1) {
                        txtTimeStart.setBackgroundColor(Color.parseColor("#f8f8f8"));
                        txtTimeStart.setTextColor(Color.parseColor("#00a9ff"));
                        txtTimeStart.setText(obj1.getString("time_start_baz"));
                        share_jalesat =share_jalesat+obj1.getString("time_start_baz") + context.getResources().getString(R.string.to) ;

                    }
                    // Data rows build end time and date here, then add day, date, start time and
                    // end time to the vertical container in that order.
                    if(i>-1){
                        TextView txtTimeEnd = new TextView(context);
                        txtTimeEnd.setTypeface(face);
                        txtTimeEnd.setLayoutParams(new  TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                        txtTimeEnd.setGravity(Gravity.CENTER);
                        txtTimeEnd.setPadding(5,1,0,5);
                        txtTimeEnd.setTextColor(Color.parseColor("#e67273"));
                        txtTimeEnd.setBackgroundColor(Color.parseColor("#f8f8f8"));
                        txtTimeEnd.setText(context.getResources().getString(R.string.to) + obj1.getString("time_end_baz"));
                        share_jalesat =share_jalesat+obj1.getString("time_end_baz");

                        //Date Meeting Open
                        TextView txtDateString = new TextView(context);
                        txtDateString .setTypeface(face);
                        txtDateString.setLayoutParams(new  TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                        txtDateString.setGravity(Gravity.CENTER);
                        txtDateString.setPadding(5,1,0,5);
                        txtDateString.setTextColor(Color.parseColor("#11a806"));
                        txtDateString.setBackgroundColor(Color.parseColor("#f8f8f8"));
                        String DateString= obj1.getString("date_meeting_baz");
                        txtDateString.setText(DateString);
                        // The date label is appended straight after the end time with no separator
                        // of its own.
                        share_jalesat =share_jalesat+context.getResources().getString(R.string.date)+ obj1.getString("date_meeting_baz");

                        // Shown as day, date, start time, end time
                        linearLayout.addView(txtNameDayOfWeek);
                        linearLayout.addView(txtDateString);
                        linearLayout.addView(txtTimeStart);
                        linearLayout.addView(txtTimeEnd);

                    }

                    // Address Meeting Open
                    TextView txtAddressOpen = new TextView(context);
                    txtAddressOpen.setTypeface(face);
                    txtAddressOpen .setLayoutParams(new  TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                    txtAddressOpen.setPadding(0,15,5,15);
                    // Address text follows lang_name; the header shows the "address" label
                    // instead.
                    if (i==-1){
                        txtAddressOpen.setText(context.getResources().getString(R.string.address));
                        txtAddressOpen.setBackgroundColor(Color.parseColor("#4c4c4c"));
                        txtAddressOpen.setTextColor(Color.parseColor("#ffffff"));

                    }else{
                        txtAddressOpen.setBackgroundColor(Color.parseColor("#f8f8f8"));
                        if (lang_name.equals("fa")){
                            txtAddressOpen.setText(obj1.getString("address_fa"));
                            share_jalesat =share_jalesat+context.getResources().getString(R.string.address)+ ": " + obj1.getString("address_fa")+ "\n";

                        }else{
                            txtAddressOpen.setText(obj1.getString("address_en"));
                            share_jalesat =share_jalesat+context.getResources().getString(R.string.address)+ ": " + obj1.getString("address_en")+"\n";
                        }

                    }

                    // Three cells per open row, number, day/date/time container and address,
                    // versus four in the closed table.
                    TableRow row_open = new TableRow(context);
                    final int rowId_open  = i + 1;
                    row_open.setId(rowId_open);

                    TableLayout.LayoutParams rowParams_Open = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);

                    rowParams_Open.setMargins(5, 5, 5, 5);

                    row_open.setPadding(0, 0, 0, 0);
                    row_open.setLayoutParams(rowParams_Open);

                    row_open.addView(txtNumRow);
                    row_open.addView(linearLayout);
                    row_open.addView(txtAddressOpen);


                    if(i>-1){
                        row_open.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TableRow trow_open = (TableRow) v;
                            }
                        });
                    }
                    // Separator rows follow each data row exactly as in the closed table, with the
                    // same span of 4.
                    tableLayout.addView(row_open, rowParams_Open);
                    if (i > -1) {

                        TableRow row_line_open = new TableRow(context);
                        TableLayout.LayoutParams lineParams_open = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                        row_line_open.setLayoutParams(lineParams_open);

                        TextView bottomLine_open = new TextView(context);

                        TableRow.LayoutParams bottomLineParams_open = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                        bottomLineParams_open.span = 4;
                        bottomLine_open.setLayoutParams(bottomLineParams_open);
                        bottomLine_open.setBackgroundColor(Color.parseColor("#4c4c4c"));
                        bottomLine_open.setHeight(1);
                        row_line_open.addView(bottomLine_open);
                        tableLayout.addView(row_line_open, lineParams_open);

                    }

                }
            }
            else {
                txt_GroupTitleHeaderJbaz.setVisibility(View.GONE);
            }


        // Close and decline both only dismiss the dialog; the share buffers are left as they are.
        dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The listener reads share_text and share_jalesat when tapped, not when the dialog was
        // built, so the message holds whatever the buffers contain at that moment.
        dialog.findViewById(R.id.bt_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group facts come first, then meeting lines, sent as text/plain through a chooser
                // titled with the "share" string.
                String txt_full = share_text + share_jalesat;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, txt_full);
                sendIntent.setType("text/plain");
                context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.share)));
            }
        } );
        // Builds a geo URI of the form "geo:0,0?q=lat,lng". For lat "35.7" and lng "51.4" this
        // gives "geo:0,0?q=35.7,51.4", which asks a map app to search for that point.
        // startActivity throws ActivityNotFoundException if no app handles it.
        dialog.findViewById(R.id.bt_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_gps = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("geo:0,0?q="+lat+","+lng));
                context.startActivity(intent_gps);
            }
        } );
        dialog.findViewById(R.id.bt_decline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        } );

        // The dialog is shown only after every view, table and listener is set up.
        dialog.show();
        // The full-screen size copied and widened earlier is applied to the window here, after
        // show().
        dialog.getWindow().setAttributes(lp);
    }
}
