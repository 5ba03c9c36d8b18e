/*
 * Lists offline groups with their title, city and a shortened address, in Persian or English. A
 * tap looks up the group's meetings in the local database and shows them in a dialog. Binding
 * chooses the fa or en getters by the language code and cuts long addresses to a fixed length. The
 * click handler reads the group id, asks Database_Manager for a JSONObject for that id, and passes
 * it with the context and the language to Get_Group_Info_Offline, which builds the dialog.
 */
package com.calsaro.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Get_Group_Info_Offline;
import com.calsaro.app.Model.Offline_Group_Model;
import com.calsaro.app.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_Offline_Group extends RecyclerView.Adapter<Adapter_Offline_Group.MyViewHolder> {
    private ArrayList<Offline_Group_Model> offline_group_models;
    private Context mContext;
    private String language;

    public Database_Manager db;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        public TextView txt_group_title, txt_city_title, txt_address_title;
        public View line;
        public LinearLayout lyt_parent;

        public MyViewHolder(View view) {
            super(view);
            layout = view;
            txt_group_title = view.findViewById(R.id.txt_group_title);
            txt_city_title = view.findViewById(R.id.txt_city_title);
            txt_address_title = view.findViewById(R.id.txt_address_title);
            line = view.findViewById(R.id.view_line);
            lyt_parent = view.findViewById(R.id.lyt_parent);
        }
    }

    public Adapter_Offline_Group(ArrayList<Offline_Group_Model> dataset, Context context, RecyclerView recyclerView, String lang) {
        offline_group_models = dataset;
        mContext = context;
        language = lang;
    }

    @Override
    public int getItemCount() {
        return offline_group_models.size();
    }

    @Override
    public void onBindViewHolder(final Adapter_Offline_Group.MyViewHolder holder, int position) {
        final Offline_Group_Model offline_group_model = offline_group_models.get(position);

        // Only the exact code "fa" selects Persian; any other value, including a different letter
        // case, falls through to English. language must not be null.
        if (language.equals("fa")) {
            holder.txt_group_title.setText(offline_group_model.getG_title_fa());
            holder.txt_city_title.setText(offline_group_model.getCity_title_fa());

            // The address getter must not return null, because length() is called on the result.
            String data = offline_group_model.getG_address_fa();
            // Addresses longer than 22 characters keep their first 22 characters plus an ellipsis,
            // e.g. 30 characters become 22 + "…".
            if (data.length() > 22) {
                data = data.substring(0, 22) + "…";
            }

            holder.txt_address_title.setText(data);
        } else {
            holder.txt_group_title.setText(offline_group_model.getG_title_en());
            holder.txt_city_title.setText(offline_group_model.getCity_title_en());

            String data = offline_group_model.getG_address_en();
            // This is the same 22-character cut as the Persian branch. A 22-character address
            // stays whole, and a 23-character one shows 22 characters plus the ellipsis.
            if (data.length() > 22) {
                data = data.substring(0, 22) + "…";
            }

            holder.txt_address_title.setText(data);
        }

        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is read at tap time from the model captured when the row was bound, so
                // the lookup matches the group this row shows.
                int group_id = offline_group_model.getG_id();

                // Opens a new Database_Manager on every tap.
                JSONObject itemresp = new Database_Manager(mContext).GetMeetingsById(group_id);

                //Item Info View
                Get_Group_Info_Offline group_info = new Get_Group_Info_Offline();
                try {
                    // A JSONException raised while the dialog reads the record is caught and its
                    // stack trace printed, so a malformed record does not crash the click handler.
                    group_info.showGroupInfoDialog(itemresp, mContext, language);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_offline_group_item, parent, false);

        MyViewHolder evh = new MyViewHolder(layoutView);
        return evh;
    }
}
