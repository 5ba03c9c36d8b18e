/*
 * RecyclerView adapter that lists Area_Post items as one-line rows from layout_item. Each row is
 * labelled with the Persian name when lang is "fa" and the English name otherwise. Only the list
 * and the language are kept, and the context and recyclerView passed to the constructor are not
 * stored.
 */
package com.calsaro.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Model.Area_Post;
import com.calsaro.app.R;

import java.util.ArrayList;

public class Adapter_Area_Search extends RecyclerView.Adapter<Adapter_Area_Search.MyViewHolder> {
    private ArrayList<Area_Post> area_models;
    private String language;



    /**
     * Caches the row view and its title TextView so the lookup by id happens once per created row,
     * not on every bind.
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


    public Adapter_Area_Search(ArrayList<Area_Post> area_models, Context context, RecyclerView recyclerView, String lang) {
        this.area_models = area_models;
        this.language = lang;
    }


    @Override
    public int getItemCount() {
        return area_models.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final Area_Post area_post = area_models.get(position);
        // The label is rewritten on every bind, so a recycled holder never keeps the previous
        // item's name. Any lang other than "fa" gets the English name.
        if(language.equals("fa")){
            holder.title.setText(area_post.getArea_name_fa());
        }else {
            holder.title.setText(area_post.getArea_name_en());
        }


        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                area_post.getArea_id();
            }
        });
    }


    @Override
    public Adapter_Area_Search.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself. parent is passed so
        // that the row's layout params are resolved against it.
        View view = inflater.inflate(R.layout.layout_item, parent, false);
        Adapter_Area_Search.MyViewHolder mvh = new Adapter_Area_Search.MyViewHolder(view);
        return mvh;
    }




}
