/*
 * Spinner adapter over City_Post items. It labels each city with its Persian name when lang is
 * "fa" and its English name otherwise. One row builder, initview, serves both the collapsed
 * spinner and the drop-down.
 */
package com.calsaro.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calsaro.app.Model.City_Post;
import com.calsaro.app.R;

import java.util.ArrayList;

public class Adapter_City extends ArrayAdapter<City_Post> {
    private String lang;


    public Adapter_City(Context context, ArrayList<City_Post> list, String lang) {
        // Resource 0 is passed because ArrayAdapter never inflates here, and initview inflates
        // layout_spinner itself.
        super(context, 0 , list);

        this.lang = lang;
    }

    private View initview(int position, View convertView, ViewGroup parent) {
        // A row handed in for recycling is reused, and inflation happens only when convertView is
        // null.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.layout_spinner,parent,false
            );
        }

        TextView textViewName = convertView.findViewById(R.id.txt_title);


        City_Post currentItem = getItem(position);

        // "fa", the ISO code for Persian, selects the Persian name, and every other value selects
        // the English one. The text is set on each call so reused rows do not keep an old city.
        if(lang.equals("fa")){
            textViewName.setText(currentItem.getCity_name_fa());
        }else {
            textViewName.setText(currentItem.getCity_name_en());
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initview(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initview(position, convertView, parent);
    }
}
