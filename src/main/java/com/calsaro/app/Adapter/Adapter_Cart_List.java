/*
 * Shows cart lines in a RecyclerView and lets the user delete them after confirming. Binding fills
 * each row with the title, price, count and total, and Picasso loads the image. Tapping the delete
 * icon opens a confirmation dialog. The buttons record the choice in the shared dialog_status
 * field, and the dismiss listener turns that into a callback. On a yes, remove sends a
 * "deletecart" POST for the row's order id. A "success" reply closes and restarts
 * Show_Cart_Activity, which means mContext must be that activity.
 */
package com.calsaro.app.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Activity.Show_Cart_Activity;
import com.calsaro.app.Java_Class.Custom_JsonArray_Request;
import com.calsaro.app.Model.List_Cart_Model;
import com.calsaro.app.R;
import com.calsaro.app.Java_Class.My_API_Services;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_Cart_List extends RecyclerView.Adapter<Adapter_Cart_List.MyViewHolder> {
    private ArrayList<List_Cart_Model> list_cart_models;
    private Context mContext;
    /**
     * Written by the dialog buttons and read by the dismiss listener. 1 means the user accepted
     * the delete and 0 means any other outcome.
     */
    private int dialog_status;


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        public ImageView img_refresh, img_product, img_delete;
        public TextView txt_title, txt_count, txt_total, txt_price;

        public MyViewHolder(View v) {
            super(v);
            layout = v;
            img_refresh = v.findViewById(R.id.img_refresh);
            img_product = v.findViewById(R.id.img_product);
            img_delete = v.findViewById(R.id.img_delete);
            txt_title = v.findViewById(R.id.txt_title);
            txt_count = v.findViewById(R.id.txt_count);
            txt_total = v.findViewById(R.id.txt_total);
            txt_price = v.findViewById(R.id.txt_price);

        }
    }


    /**
     * Keeps the list and the context. The recyclerView argument is not stored.
     */
    public Adapter_Cart_List(ArrayList<List_Cart_Model> list_cart_models, Context mContext, RecyclerView recyclerView) {
        this.list_cart_models = list_cart_models;
        this.mContext = mContext;
    }




    /**
     * Posts a delete for one order to the JSON service. Nothing in list_cart_models is changed
     * here, and the cart on screen changes only when the server reports success.
     */
    private void delete_item_from_server(int id_order) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("username", "YOUR_USERNAME");
            postData.put("pass", "YOUR_PASSWORD");
            postData.put("func", "deletecart");
            postData.put("id_order", id_order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Response.Listener<JSONArray> responseListener = new Response.Listener<JSONArray>() {
            public void onResponse(JSONArray response) {
                // The reply is read from the first object's "result" field. An empty array, a
                // result other than "success", or a parse error leaves the screen as it is.
                if (response.length() > 0) {
                    try {
                        String result = response.getJSONObject(0).getString("result");
                        // On success the current cart screen is finished and a new
                        // Show_Cart_Activity is started, so the whole list is rebuilt instead of
                        // one row being removed from the adapter.
                        if (result.equals("success")) {
                            ((Show_Cart_Activity) mContext).finish();
                            Intent intent = new Intent(mContext, Show_Cart_Activity.class);
                            mContext.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        Response.ErrorListener errorlistener = new Response.ErrorListener() {
            // A failed delete leaves the row visible and says the server could not be reached.
            public void onErrorResponse(VolleyError errorResponse) {
                Toast.makeText(mContext, R.string.m_error_in_receive_data_shop, Toast.LENGTH_SHORT).show();
            }
        };
        Custom_JsonArray_Request request = new Custom_JsonArray_Request(Request.Method.POST, "https://service.example/json/json_out.php", postData, responseListener, errorlistener);
        // Each attempt waits up to 15000 ms, and Volley's default retry count and backoff
        // multiplier apply on top of that.
        int socketTimeout = 15000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        request.setShouldCache(true);

        // Adding request to request queue
        RequestQueue requestQueue = My_API_Services.Get_Request_Queue(mContext);
        // The request goes into the queue that My_API_Services provides for this context, and the
        // listeners above run when it completes.
        requestQueue.add(request);
    }

    /**
     * Builds and shows a titleless, cancelable confirmation dialog. It reports the user's choice
     * through dialogCallback exactly once, when the dialog is dismissed.
     */
    private void init_delete_question_dialog(final DeleteQuestionDialogCallback dialogCallback) {

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_question);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The window's current attributes are copied so that only width and height are overridden:
        // width becomes screen-wide and height wraps the content.
        lp.copyFrom((Objects.requireNonNull(dialog.getWindow())).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final MaterialButton btn_accept = dialog.findViewById(R.id.btn_accept);
        final MaterialButton btn_ignore = dialog.findViewById(R.id.btn_ignore);
        final TextView txt_title = dialog.findViewById(R.id.txt_title);
        final LinearLayout linear_close = dialog.findViewById(R.id.linear_close);

        txt_title.setText(R.string.delete_question_title);
        // The flag is reset for each new dialog so that an accept from an earlier dialog cannot
        // carry over and trigger a delete.
        dialog_status = 0;

        dialog.show();
        // The copied parameters are applied after show(), once the window is on screen.
        dialog.getWindow().setAttributes(lp);


        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the close area leaves dialog_status at 0, so nothing is deleted.
                dialog.dismiss();
            }
        });

        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button is the only place dialog_status becomes 1, and dismissing afterwards
                // sends the answer through the dismiss listener.
                dialog_status = 1;
                dialog.dismiss();
            }
        });

        btn_ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog_status = 0;

                dialog.dismiss();
            }
        });

        // Every way out, including the buttons, the close area and a cancel by back press, ends in
        // this listener, so the callback fires once per dialog. The parameter here shadows the
        // outer dialog variable.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                //callback for dialog
                if (dialog_status == 1) {
                    // Example: tapping accept sets dialog_status to 1, so answer(true) runs.
                    // Ignore, close or back leave it at 0, so answer(false) runs.
                    dialogCallback.answer(true);
                } else {
                    dialogCallback.answer(false);
                }
            }
        });


    }

    /**
     * DeleteQuestionDialogCallback
     * callBack interface method , used in the init_delete_question_dialog method.
     */

    interface DeleteQuestionDialogCallback {
        /**
         * Receives true only when the user accepted the delete in the dialog.
         */
        void answer(boolean answer);
    }

    @Override
    public int getItemCount() {
        return list_cart_models.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The model for this row. The listeners below capture it together with the final position
        // and holder.
        final List_Cart_Model list_cart_model = list_cart_models.get(position);

        holder.txt_title.setText(list_cart_model.getTitle());
        holder.txt_price.setText(String.valueOf(list_cart_model.getPrice()));
        holder.txt_count.setText(String.valueOf(list_cart_model.getCount()));
        holder.txt_total.setText(String.valueOf(list_cart_model.getTotal()));
        // The same icon is used as both the placeholder while loading and the fallback if the
        // image cannot be loaded.
        Picasso.get().load(list_cart_model.getImg_url()).placeholder(R.drawable.ic_image_black)
                .error(R.drawable.ic_image_black).into(holder.img_product);


        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap opens a new dialog. Only a yes answer goes on to delete, using the
                // position this row had when it was bound.
                init_delete_question_dialog(new DeleteQuestionDialogCallback() {
                    @Override
                    public void answer(boolean answer) {
                        if (answer) {

                            remove(position);
                        }
                    }
                });

            }
        });


        holder.img_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int count = 0;
                // isEmpty is checked first, so parseInt is never called on an empty field. An
                // empty count, or a count of zero or less, shows the enter-count error toast.
                if (!holder.txt_count.getText().toString().isEmpty() && Integer.parseInt(holder.txt_count.getText().toString()) > 0) {
                    count = Integer.parseInt(holder.txt_count.getText().toString());
                } else {
                    Toast.makeText(mContext, R.string.m_error_enter_count, Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_item_cart, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Looks up the order id at the given position and asks the server to delete it. The local list
     * is left as it is.
     */
    public void remove(int position) {
        int id_order = list_cart_models.get(position).getId();
        delete_item_from_server(id_order);
}
}
