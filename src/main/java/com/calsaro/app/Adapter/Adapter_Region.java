/*
 * Supplies region names to a spinner-style widget: Persian names when the language code is "fa",
 * and English names otherwise. getView and getDropDownView both delegate to initview, so the
 * selected value and the open list rows look the same.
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

import com.calsaro.app.Model.Region_Post;
import com.calsaro.app.R;

import java.util.ArrayList;

public class Adapter_Region extends ArrayAdapter<Region_Post> {

    private String lang;

    public Adapter_Region(@NonNull Context context, ArrayList<Region_Post> region_posts, String lang) {
        // Resource id 0 is passed because both view methods are overridden and inflate
        // layout_spinner themselves, so the base class never inflates a resource.
        super(context, 0, region_posts);
        this.lang = lang;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initview(position, convertView, parent);
    }

    private View initview(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused and only its title text is replaced. A new view is inflated
        // only when none is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.layout_spinner, parent, false
            );
        }

        TextView txt_title = convertView.findViewById(R.id.txt_title);
        // getItem reads from the list passed to the constructor, so position must be within its
        // size.
        Region_Post region_post = getItem(position);
        // lang must be non-null. Any value other than "fa" shows the English region name.
        if (lang.equals("fa")) {
            txt_title.setText(region_post.getFa_region_name());
        } else {
            txt_title.setText(region_post.getEn_region_name());
        }

        return convertView;
    }


    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return initview(position, convertView, parent);
    }
}
