/*
 * RecyclerView adapter that shows City_Post items as one-line rows built from layout_item. The
 * label is the Persian city name when lang is "fa" and the English name otherwise. The constructor
 * keeps the list and the language and does not store the context or recyclerView arguments.
 */
package com.calsaro.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Model.City_Post;
import com.calsaro.app.R;

import java.util.ArrayList;

public class Adapter_City_Search extends RecyclerView.Adapter<Adapter_City_Search.MyViewHolder>{
    private ArrayList<City_Post> city_models;
    private String language;



    /**
     * Holds the row view and its title so findViewById runs once when the row is created rather
     * than on each bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        public TextView title;
        public MyViewHolder(View v) {
            super(v);

            layout = v;
            title = layout.findViewById(R.id.txt_item_title);
        }
    }


    public Adapter_City_Search(ArrayList<City_Post> city_models, Context context, RecyclerView recyclerView, String lang) {
        this.city_models = city_models;
        this.language = lang;
    }


    @Override
    public int getItemCount() {
        return city_models.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final City_Post city_post = city_models.get(position);
        // The title is set on each bind, so a recycled holder shows the current city and not a
        // previous one. Any lang other than "fa" uses the English name.
        if(language.equals("fa")){
            holder.title.setText(city_post.getCity_name_fa());
        }else {
            holder.title.setText(city_post.getCity_name_en());
        }


        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                city_post.getCity_id();
            }
        });
    }


    @Override
    public Adapter_City_Search.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent lets
        // the row's layout params be resolved.
        View view = inflater.inflate(R.layout.layout_item, parent, false);
        Adapter_City_Search.MyViewHolder mvh = new Adapter_City_Search.MyViewHolder(view);
        return mvh;
    }
}
