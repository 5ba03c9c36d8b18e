/*
 * Supplies village names to a spinner-style widget: Persian names when the language code is "fa",
 * and English names otherwise. getView and getDropDownView both delegate to initview, so the
 * collapsed spinner and its drop-down rows share one layout and one text rule.
 */
package com.calsaro.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calsaro.app.Model.Village_Post;
import com.calsaro.app.R;

import java.util.ArrayList;

public class Adapter_Village extends ArrayAdapter<Village_Post> {

    private String lang;

    public Adapter_Village(@NonNull Context context, ArrayList<Village_Post> village_posts, String lang) {
        // Resource id 0 is passed because the base class's inflation is bypassed: both view
        // methods inflate layout_spinner themselves.
        super(context, 0, village_posts);
        this.lang = lang;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initview(position, convertView, parent);
    }

    private View initview(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused and only its text changes. A fresh view is inflated only when
        // the spinner offers none.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.layout_spinner, parent, false
            );
        }

        TextView txt_title = convertView.findViewById(R.id.txt_title);
        // getItem reads from the constructor's list, so position must be within its size.
        Village_Post village_post = getItem(position);
        // lang must be non-null. Any value other than "fa" selects the English village name.
        if (lang.equals("fa")) {
            txt_title.setText(village_post.getV_name_fa());
        } else {
            txt_title.setText(village_post.getV_name_en());
        }

        return convertView;
    }


    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return initview(position, convertView, parent);
    }
}
