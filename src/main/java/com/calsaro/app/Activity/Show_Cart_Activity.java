/*
 * Shows the current user's cart as a list fetched from the server. onCreate reads the user id from
 * the local database, finds the views and sets up the toolbar, then posts a showcart request. A
 * successful reply is turned into List_Cart_Model items that Adapter_Cart_List binds to the
 * RecyclerView. Whenever no adapter gets built (network error, empty reply or non-success status),
 * the no-data panel replaces the list. Pull-to-refresh restarts the activity rather than fetching
 * again in place.
 */
package com.calsaro.app.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calsaro.app.Adapter.Adapter_Cart_List;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Custom_JsonArray_Request;
import com.calsaro.app.Model.List_Cart_Model;
import com.calsaro.app.Model.User_Post;
import com.calsaro.app.R;
import com.calsaro.app.Java_Class.My_API_Services;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Show_Cart_Activity extends AppCompatActivity {

    private String user_id;
    /**
     * Each row's pic_product value is appended directly to this prefix to form the item's image
     * address, with no separator added.
     */
    private String img_base_url = "https://api.portal.example/";

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private Adapter_Cart_List adapter_cart_list;
    private LinearLayout linear_no_data;

    /**
     * Leaves user_id null when no current user is stored, and that null is what gets passed to the
     * request.
     */
    private void assessment() {
        Database_Manager database_manager = new Database_Manager(this);
        User_Post user_post = database_manager.GetCurrentUser();
        if (user_post != null) {
            user_id = String.valueOf(user_post.getUser_id());
        }
    }


    private void init_get_cart_list(String user_id) {
        ProgressDialog progressDialog = new ProgressDialog(Show_Cart_Activity.this);
        progressDialog.setTitle(R.string.m_connecting);
        progressDialog.setMessage(getResources().getString(R.string.m_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        // Local to this request; the response callback fills it before the adapter is built.
        ArrayList<List_Cart_Model> cart_items = new ArrayList<>();
        JSONObject object = new JSONObject();
        try {
            object.put("username", "YOUR_API_USERNAME");
            object.put("pass", "YOUR_API_PASSWORD");
            object.put("func", "showcart");
            object.put("id_user", user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> responseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response.length() > 0) {
                    try {
                        // The status is read from the last element before any rows are parsed, so
                        // a non-success status skips parsing altogether.
                        JSONObject jsonObject_result = response.getJSONObject(response.length() - 1);//get last row in array
                        String result = jsonObject_result.getString("result");
                        if (result.equals("success")) {
                            // The loop also visits the last, status-carrying element. A row
                            // missing any of the fields below throws inside the inner try and is
                            // skipped on its own without losing the other rows.
                            for (int i = 0; i < response.length(); i++) {
                                try {
                                    JSONObject jsonObject = response.getJSONObject(i);

                                    List_Cart_Model list_cart_model = new List_Cart_Model();
                                    list_cart_model.setId(jsonObject.getInt("id"));
                                    list_cart_model.setId_order(jsonObject.getInt("id_order"));
                                    list_cart_model.setTitle(jsonObject.getString("title_product"));
                                    list_cart_model.setImg_url(img_base_url + jsonObject.getString("pic_product"));
                                    list_cart_model.setPrice(jsonObject.getInt("price_product"));
                                    list_cart_model.setCount(jsonObject.getInt("count_product"));
                                    list_cart_model.setTotal(jsonObject.getInt("price_total_product"));
                                    cart_items.add(list_cart_model);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // The adapter also receives the RecyclerView itself along with the
                            // items and the activity.
                            adapter_cart_list = new Adapter_Cart_List(cart_items, Show_Cart_Activity.this, recyclerView);
                            recyclerView.setAdapter(adapter_cart_list);
                            Context context = getApplicationContext();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                        } else {
                            // no cart items for this user
                            linear_no_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                progressDialog.dismiss();
                // The adapter is still null after an empty reply, a non-success status, or a
                // failure reading the status, so this one check shows the empty panel for all
                // three. A success with no parsable rows still builds an adapter and shows an
                // empty list instead.
                if (adapter_cart_list == null) {
                    linear_no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure gets the same empty-state view as a reply with no cart.
                progressDialog.dismiss();
                linear_no_data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        };

        Custom_JsonArray_Request jsonArrayRequested;
        jsonArrayRequested = new Custom_JsonArray_Request(Request.Method.POST, "https://api.portal.example/json/json_out.php", object, responseListener, errorListener);
        // Each attempt waits up to 15 seconds, with Volley's default retry count and backoff
        // multiplier.
        jsonArrayRequested.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonArrayRequested.setShouldCache(true);
        My_API_Services.Get_Request_Queue(Show_Cart_Activity.this).add(jsonArrayRequested);
    }

    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.cart_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init_views() {
        linear_no_data = findViewById(R.id.linear_no_data);
        toolbar = findViewById(R.id.toolbar);
        SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipe_show_cart);
        recyclerView = findViewById(R.id.cart_recycler_view);
        // Hidden at first; only the response and error callbacks show it.
        linear_no_data.setVisibility(View.GONE);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh finishes this instance and starts it again with the same intent, so
                // onCreate reruns and fetches the cart again.
                finish();
                startActivity(getIntent());
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_cart);
        // Must run before init_get_cart_list, which takes user_id. init_views must also run before
        // the request so that the callbacks find their views.
        assessment();
        init_views();
        init_toolbar();
        init_get_cart_list(user_id);
    }
}
