/*
 * Feeds province names to a spinner using the shop spinner layout and always shows the Persian
 * name, with no language choice. The closed view and each drop-down row are built by the same
 * initview method, so they look identical.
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

public class Adapter_Province_Price extends ArrayAdapter<Province_Post> {

    public Adapter_Province_Price(@NonNull Context context, ArrayList<Province_Post> province_models) {
        // Passing 0 as the resource works because getView and getDropDownView are both overridden
        // to inflate their own layout.
        super(context, 0, province_models);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initview(position, convertView, parent);
    }

    private View initview(int position, View convertView, ViewGroup parent) {
        // A recycled view is kept and only its title text changes per position, so inflation
        // happens only when the spinner offers no view.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.layout_spinner_shop, parent, false
            );
        }

        TextView province_name = convertView.findViewById(R.id.txt_title);
        // getItem reads straight from the constructor's list, so position must be within its size.
        Province_Post province = getItem(position);
        province_name.setText(province.getP_name_fa());

        return convertView;
    }


    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return initview(position, convertView, parent);
    }
}
