/*
 * Supplies province names to a spinner-style widget: in Persian when the language code is "fa",
 * and in English otherwise. Both the closed view and every drop-down row come from initview, so
 * they share one layout and one text rule.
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

import com.calsaro.app.Model.Province_Post;
import com.calsaro.app.R;

import java.util.ArrayList;

public class Adapter_Province extends ArrayAdapter<Province_Post> {

    private String lang;

    public Adapter_Province(@NonNull Context context, ArrayList<Province_Post> province_models, String lang) {
        // Resource id 0 is passed because the base class's own inflation is bypassed. Both view
        // methods are overridden to inflate layout_spinner themselves.
        super(context, 0, province_models);
        this.lang = lang;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initview(position, convertView, parent);
    }

    private View initview(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused and only its text is replaced. A new view is inflated only
        // when none is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.layout_spinner, parent, false
            );
        }

        TextView province_name = convertView.findViewById(R.id.txt_title);
        // getItem reads from the list passed to the constructor, so position must be within its
        // size.
        Province_Post province = getItem(position);

        // lang must be non-null. Any value other than "fa" shows the English name.
        if (lang.equals("fa")) {
            province_name.setText(province.getP_name_fa());
        } else {
            province_name.setText(province.getP_name_en());
        }

        return convertView;
    }


    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return initview(position, convertView, parent);
    }
}
