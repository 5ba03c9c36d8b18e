/*
 * Lists news items that have not yet expired, in Persian or English, and opens a details screen
 * for the tapped item. On each bind, the item's expiry date string becomes an eight-digit number
 * that is compared with the today value given to the constructor. Expired items stay in the list,
 * but their row container is set to GONE. The language code selects which getters fill the title,
 * category and date: "fa" selects Persian, and any other value selects English.
 */
package com.calsaro.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Activity.News_Details_Activity;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Model.News_Model;
import com.calsaro.app.R;

import java.util.ArrayList;

public class Adapter_News extends RecyclerView.Adapter<Adapter_News.MyViewHolder> {
    private ArrayList<News_Model> news_models;
    private Context mContext;
    private String language;
    /**
     * cur_date holds today as an eight-digit yyyyMMdd number, the same form the expiry check
     * builds. The constructor sets it once.
     */
    private int counter = 0, cur_date;

    public Database_Manager db;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        public TextView txt_title, txt_category, txt_date;
        public LinearLayout lyt_parent;

        public MyViewHolder(View view) {
            super(view);
            layout = view;
            txt_title = view.findViewById(R.id.txt_news_title);
            txt_category = view.findViewById(R.id.txt_news_category);
            txt_date = view.findViewById(R.id.txt_date);
            lyt_parent = view.findViewById(R.id.lyt_parent);
        }
    }

    public Adapter_News(ArrayList<News_Model> dataset, Context context, RecyclerView recyclerView, String lang, int today) {
        news_models = dataset;
        mContext = context;
        language = lang;
        cur_date = today;
    }

    @Override
    public int getItemCount() {
        return news_models.size();
    }

    @Override
    public void onBindViewHolder(final Adapter_News.MyViewHolder holder, int position) {
        final News_Model news_model = news_models.get(position);

        // expire date "yyyy-MM-dd" as yyyyMMdd number
        String my_date = news_model.getDate_expire();
        // Joins characters 0–3, 5–6 and 8–9 and drops the separators at indexes 4 and 7, so the
        // number orders the same way the dates do. A string shorter than ten characters makes
        // substring throw, and any non-digit makes parseInt throw NumberFormatException.
        String expire_string = my_date.substring(0,4)+my_date.substring(5,7)+my_date.substring(8,10);
        int expire_date =  Integer.parseInt(expire_string);

        // The test is strictly less than, so on the expiry day itself the row is already hidden.
        // Both values must be in the same yyyyMMdd form for this to compare dates.
        if(cur_date < expire_date){
            counter++;
            // Visibility is set in both branches because holders are recycled. A holder last used
            // for an expired item would otherwise stay hidden.
            holder.lyt_parent.setVisibility(View.VISIBLE);

            // Only the exact string "fa" selects Persian fields, and language must not be null.
            if (language.equals("fa")) {
                holder.txt_title.setText(String.valueOf(news_model.getTitle_fa()));
                holder.txt_category.setText(String.valueOf(news_model.getCategory_title_fa()));
                holder.txt_date.setText(String.valueOf(news_model.getDate_fa()));
            } else {
                holder.txt_title.setText(String.valueOf(news_model.getTitle_en()));
                holder.txt_category.setText(String.valueOf(news_model.getCategory_title_en()));
                holder.txt_date.setText(String.valueOf(news_model.getDate_en()));
            }

        }else{
            // GONE collapses the row so that an expired item takes up no space in the list.
            holder.lyt_parent.setVisibility(View.GONE);
        }

        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, News_Details_Activity.class);
                // Only the item's id goes into the intent, under the key "id". No other field of
                // the item travels with it.
                i.putExtra("id", news_model.getId());
                mContext.startActivity(i);
            }
        });

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_news_item, parent, false);

        // Every news row is the same layout, so viewType is not used.
        return new MyViewHolder(layoutView);
    }
}
