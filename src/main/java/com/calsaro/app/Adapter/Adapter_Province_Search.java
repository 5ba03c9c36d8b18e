/*
 * Shows province names as a RecyclerView list: in Persian when the language code is "fa", and in
 * English otherwise. Each row is the generic item layout with one title view, which the holder
 * caches. A click listener is attached to the whole row on every bind.
 */
package com.calsaro.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Model.Province_Post;
import com.calsaro.app.R;

import java.util.ArrayList;

public class Adapter_Province_Search extends RecyclerView.Adapter<Adapter_Province_Search.MyViewHolder> {
    private String language;
    /**
     * The caller's list is kept as given. getItemCount and binding read it directly, so changes to
     * it appear only after a notify call on this adapter.
     */
    private ArrayList<Province_Post> province_models;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        public TextView title;

        public MyViewHolder(View view) {
            super(view);
            // The root view is kept separately because the click listener is attached to the whole
            // row, not only to the title.
            layout = view;
            title = view.findViewById(R.id.txt_item_title);
        }
    }

    public Adapter_Province_Search(ArrayList<Province_Post> dataset, Context context, RecyclerView recyclerView, String lang) {
        province_models = dataset;
        language = lang;
    }

    @Override
    public int getItemCount() {
        return province_models.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Province_Post province_post = province_models.get(position);

        // Only the exact string "fa" selects Persian, and language must not be null.
        if (language.equals("fa")) {
            holder.title.setText(province_post.getP_name_fa());
        } else {
            holder.title.setText(province_post.getP_name_en());
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final int item_id = province_post.getP_id();

            }
        });

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and every row shares
        // this one layout.
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item, parent, false);

        MyViewHolder evh = new MyViewHolder(layoutView);
        return evh;
    }
}
