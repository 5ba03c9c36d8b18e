/*
 * Shows one reflection post in a page. newInstance stores a position and a language code in the
 * fragment arguments. onCreate reads them and loads the post from the Persian table when the code
 * is "fa", or from the English table otherwise. onCreateView then fills the title, body and date
 * views and builds the text that the share button sends. onCreate must run before onCreateView,
 * because the view code reads the reflection_post field that onCreate sets.
 */
package com.calsaro.app.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Model.Reflection_Post;
import com.calsaro.app.R;

public class Fragment_Daily_Reflection extends Fragment {

    /**
     * Language code from the arguments: "fa" selects the Persian lookup and Persian month names,
     * and any other value selects English.
     */
    private String lang;
    /**
     * Starts empty and is set only when a post was loaded and the HTML conversion succeeded, so a
     * share tap with no post sends an empty string.
     */
    private String share_text = "";

    /**
     * Left null when the lookup finds nothing, which tells onCreateView to skip filling the views.
     */
    Reflection_Post reflection_post;

    /**
     * position is zero-based; onCreate adds 1 before looking the post up, so position 0
     * reads post id 1.
     */
    public static Fragment_Daily_Reflection newInstance(int position,String language) {
        Fragment_Daily_Reflection myFragment = new Fragment_Daily_Reflection();

        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate.
        args.putInt("someId", position);
        args.putString("language", language);
        myFragment.setArguments(args);

        return myFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Database_Manager database_manager = new Database_Manager(getContext());

        int current_r_id = getArguments().getInt("someId");
        lang = getArguments().getString("language");


        if (lang.equals("fa")) {

            // A null result keeps the post null and shows a short error toast instead of failing
            // later in onCreateView.
            if ( database_manager.GetReflectionPost_fa(current_r_id+1)!= null){
                reflection_post = database_manager.GetReflectionPost_fa(current_r_id+1);
            } else {
                reflection_post = null;
                Toast.makeText(getContext(), R.string.m_error_in_reflection, Toast.LENGTH_SHORT).show();
            }

        } else {

            // Any language code other than "fa" comes here.
            if ( database_manager.GetReflectionPost_en(current_r_id+1)!= null){
                reflection_post = database_manager.GetReflectionPost_en(current_r_id+1);
            } else {
                reflection_post = null;
                Toast.makeText(getContext(), R.string.m_error_in_reflection, Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_daily_reflection, container, false);
        TextView txt_daily_subject = view.findViewById(R.id.txt_daily_subject);
        TextView txt_daily_title = view.findViewById(R.id.txt_daily_title);
        TextView txt_date = view.findViewById(R.id.txt_reflection_date);
        ImageButton ib_share = view.findViewById(R.id.bt_share);

        // The listener reads share_text when the button is tapped, not when it is created, so it
        // sees the value assigned further down in this method.
        ib_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, share_text);
                sendIntent.setType("text/plain");
                getContext().startActivity(Intent.createChooser(sendIntent,
                        getContext().getResources().getString(R.string.share)));

            }
        });


        // With no post, the text views keep whatever the layout gives them.
        if(reflection_post!= null){

            // The post title goes into txt_daily_title and the body into txt_daily_subject.
            String title= reflection_post.getR_title();
            String body= reflection_post.getR_body();
            int day= reflection_post.getR_day();
            int month= reflection_post.getR_month();

            // Stays empty for a month outside 1 to 12, so the date then reads as the day and a
            // trailing space, e.g. "5 ".
            String m="";
            // Persian months are numbered 1 to 12 in calendar order.
            if (lang.equals("fa")) {
                switch (month) {
                    case 1:
                        m = "فروردین";
                        break;
                    case 2:
                        m = "اردیبهشت";
                        break;
                    case 3:
                        m = "خرداد";
                        break;
                    case 4:
                        m = "تیر";
                        break;
                    case 5:
                        m = "مرداد";
                        break;
                    case 6:
                        m = "شهریور";
                        break;
                    case 7:
                        m = "مهر";
                        break;
                    case 8:
                        m = "آبان";
                        break;
                    case 9:
                        m = "آذر";
                        break;
                    case 10:
                        m = "دی";
                        break;
                    case 11:
                        m = "بهمن";
                        break;
                    case 12:
                        m = "اسفند";
                        break;
                }

            }else {
                // For example, day 3 with month 1 gives the date text "3 January".
                switch (month) {
                    case 1:
                        m = "January";
                        break;
                    case 2:
                        m = "February";
                        break;
                    case 3:
                        m = "March";
                        break;
                    case 4:
                        m = "April";
                        break;
                    case 5:
                        m = "May";
                        break;
                    case 6:
                        m = "June";
                        break;
                    case 7:
                        m = "July";
                        break;
                    case 8:
                        m = "August";
                        break;
                    case 9:
                        m = "September";
                        break;
                    case 10:
                        m = "October";
                        break;
                    case 11:
                        m = "November";
                        break;
                    case 12:
                        m = "December";
                        break;
                }
            }

            try {
                // The share text has the title line, the "day month" line and the body, each
                // followed by a newline. Joining them into a String drops the styling spans. If
                // anything here throws, share_text keeps its earlier value.
                share_text = HtmlCompat.fromHtml(title,HtmlCompat.FROM_HTML_MODE_LEGACY) + "\n" + day + " " + m + "\n" + HtmlCompat.fromHtml(body,HtmlCompat.FROM_HTML_MODE_LEGACY) + "\n";
            }catch (Exception e){};

            // setText receives the Spanned result directly, so the on-screen text keeps the
            // formatting that the shared text loses.
            txt_daily_title.setText(HtmlCompat.fromHtml(title,HtmlCompat.FROM_HTML_MODE_LEGACY));
            txt_daily_subject.setText(HtmlCompat.fromHtml(body,HtmlCompat.FROM_HTML_MODE_LEGACY));
            txt_date.setText(day+" "+m);

        }

        return view;
    }

}
