/*
 * Spinner adapter over Area_Post items. It labels each area with its Persian name when lang is
 * "fa" and its English name otherwise. The collapsed spinner and its drop-down list are both built
 * by initview.
 */
package com.calsaro.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calsaro.app.Model.Area_Post;
import com.calsaro.app.R;

import java.util.ArrayList;

public class Adapter_Area extends ArrayAdapter<Area_Post> {

    private String lang;

    public Adapter_Area(Context context, ArrayList<Area_Post> list, String lang) {
        // The resource id is 0 because initview inflates each row itself instead of ArrayAdapter
        // doing it.
        super(context, 0 , list);

        this.lang = lang;
    }

    private View initview(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as given, and layout_spinner is inflated only when there is
        // none to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.layout_spinner,parent,false
            );
        }

        TextView textViewName = convertView.findViewById(R.id.txt_title);


        Area_Post currentItem = getItem(position);

        // "fa" is the ISO code for Persian. Any other value, such as "en", falls back to the
        // English name. The text is reset on every call, so a reused row never shows a stale
        // label.
        if(lang.equals("fa")){
            textViewName.setText(currentItem.getArea_name_fa());
        }else {
            textViewName.setText(currentItem.getArea_name_en());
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
