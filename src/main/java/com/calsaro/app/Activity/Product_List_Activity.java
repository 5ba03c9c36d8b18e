/*
 * Lists the products of one group in a two-column grid and lets the user open a product or add it
 * to the cart. onCreate reads group_id from the intent and the current user id from
 * Database_Manager, wires the views and toolbar, then posts a list_product_by_group request
 * through the queue from My_API_Services. The VolleyCallback handler turns each JSON element into
 * a Shop_Product_Post, builds the adapter, and attaches click listeners. A tap opens
 * Product_Info_Activity with the product id, and the cart button calls add_to_cart. An empty
 * response swaps the grid for a no-data panel. Pull-to-refresh restarts the activity with the same
 * intent.
 */
package com.calsaro.app.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calsaro.app.Adapter.Adapter_Grid_Shop_Product_Card;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Custom_JsonArray_Request;
import com.calsaro.app.Model.Shop_Product_Post;
import com.calsaro.app.Model.User_Post;
import com.calsaro.app.R;
import com.calsaro.app.Utils.Tools;
import com.calsaro.app.Widget.SpacingItemDecoration;
import com.calsaro.app.Java_Class.My_API_Services;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Product_List_Activity extends AppCompatActivity {

    private static final String TAG = "ProductList: ";
    private View parent_view;
    private Toolbar toolbar;
    private String user_id;
    /**
     * Endpoint, credentials and image prefix shared by both requests in this class. Every request
     * body carries API_USER and API_PASS alongside its func name.
     */
    private String API_URL="https://meeting.org-site.example/json/json_out.php";
    private String API_USER="<api-user>";
    private String API_PASS="<api-pass>";
    /**
     * Joined directly to each product's relative dir_pic, so it must end with a slash.
     */
    private String img_base_url = "https://meeting.org-site.example/";

    private RecyclerView recyclerView;
    private LinearLayout linear_no_data;
    private Adapter_Grid_Shop_Product_Card mAdapter;
    private String group_id="";



    /**
     * Must run before init_product_list, which sends group_id. user_id is set only when
     * Database_Manager returns a current user. Otherwise it stays null and add_to_cart sends it as
     * such.
     */
    private void assessment(){
        Bundle bundle = getIntent().getExtras();
        group_id = bundle.getString("group_id");
        Database_Manager db = new Database_Manager(this);

        User_Post current_user = db.GetCurrentUser();
        if (current_user != null){
            user_id = String.valueOf(current_user.getUser_id());
        }

    }
    /**
     * Two columns with 8 dp spacing, converted to pixels by Tools.dpToPx. Called from init_views
     * right after recyclerView is looked up, since it would be null before that.
     */
    private void init_recycler_view() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(this, 8), true));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }
    /**
     * items is created once and filled inside the callback. The adapter is built only after the
     * whole response has been parsed.
     */
    private void init_product_list() {
        final List<Shop_Product_Post> items = new ArrayList<>();

        get_shopping_product(new VolleyCallback() {
            @Override
            public void onSuccessResponse(JSONArray result) {

                if(result.length() > 0){

                    Shop_Product_Post product;
                    // Each element is parsed on its own, and a JSONException drops only that
                    // element because items.add comes last. For example, 5 elements where the
                    // third lacks dir_pic give a grid of 4 products.
                    for (int i = 0; i < result.length(); i++) {
                        try {
                            JSONObject jsonObject = result.getJSONObject(i);

                            product = new Shop_Product_Post();
                            product.setImg_url(img_base_url + jsonObject.getString("dir_pic"));
                            String price = jsonObject.getString("price_product");
                            // An empty price becomes a fixed text label. Any other price is stored
                            // as received, with no currency suffix added here.
                            if(price.isEmpty()){
                                product.setPrice("رایگان");
                            }else {
                                product.setPrice(price);
                            }
                            product.setTitle_fa(jsonObject.getString("title_fa"));
                            // This id is what the item click passes to Product_Info_Activity and
                            // what the cart button sends to add_to_cart.
                            product.setProduct_id(jsonObject.getInt("id_product"));

                            items.add(product);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // A non-empty response always installs an adapter, even when every element
                    // failed to parse. In that case the grid is empty and the no-data panel stays
                    // hidden, because only result.length() chooses between the two.
                    mAdapter = new Adapter_Grid_Shop_Product_Card(Product_List_Activity.this, items);
                    recyclerView.setAdapter(mAdapter);

                    mAdapter.setOnItemClickListener(new Adapter_Grid_Shop_Product_Card.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, Shop_Product_Post obj, int position) {
                            Intent intent = new Intent(Product_List_Activity.this, Product_Info_Activity.class);
                            // Sent as an int under "product_id", the key and type
                            // Product_Info_Activity reads with getInt.
                            intent.putExtra("product_id",obj.getProduct_id());
                            startActivity(intent);
                        }
                    });
                    mAdapter.setOnMoreButtonClickListener(new Adapter_Grid_Shop_Product_Card.OnMoreButtonClickListener() {
                        @Override
                        public void onItemClick(View view, Shop_Product_Post obj, MenuItem item) {
                            // Only shows a Snackbar with the product title and the chosen menu
                            // item's title.
                            Snackbar.make(parent_view, obj.getTitle_fa() + " (" + item.getTitle() + ") clicked", Snackbar.LENGTH_SHORT).show();
                        }
                    });
                    mAdapter.setOnItemAddShoppingCartClickListener(new Adapter_Grid_Shop_Product_Card.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, Shop_Product_Post obj, int position) {
                            add_to_cart(obj.getProduct_id());
                        }
                    });

                }else{

                    // Reached only when the server returns an empty array. init_views hides the
                    // panel at start, so this is the one place it becomes visible.
                    recyclerView.setVisibility(View.GONE);
                    linear_no_data.setVisibility(View.VISIBLE);
                }
            }
        },group_id);
    }

    /**
     * Shows a progress dialog, posts the group id, and passes the raw response array to callback.
     * The callback runs only on success. On error the dialog is dismissed and a Snackbar is shown,
     * and the grid stays empty.
     */
    public void get_shopping_product(VolleyCallback callback,String group_id){

        final ProgressDialog progressDialog = new ProgressDialog(Product_List_Activity.this);
        progressDialog.setTitle(R.string.m_connecting_shop);
        progressDialog.setMessage(getResources().getString(R.string.m_wait_shop));
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        JSONObject param_obj = new JSONObject();
        try {
            param_obj.put("username", API_USER);
            param_obj.put("pass", API_PASS);
            param_obj.put("func", "list_product_by_group");
            // group_id comes straight from the intent extra and may be null if the extra was
            // absent.
            param_obj.put("id_group", group_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> listener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The callback runs before the dialog is dismissed, so the grid is built while the
                // dialog is still showing.
                callback.onSuccessResponse(response);
                progressDialog.dismiss();
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), R.string.m_error_in_receive_data_shop, Snackbar.LENGTH_SHORT).show();
            }
        };

        Custom_JsonArray_Request requestObject = new Custom_JsonArray_Request(Request.Method.POST,
                API_URL,param_obj,listener,errorListener);


        // Starts with a 15000 ms timeout and uses Volley's default retry count and backoff
        // multiplier, which lengthens the timeout on each retry.
        requestObject.setRetryPolicy(new DefaultRetryPolicy(15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Marks the request as cacheable in the Volley cache, so a repeated request may be
        // answered from it.
        requestObject.setShouldCache(true);
        RequestQueue requestQueue = My_API_Services.Get_Request_Queue(this);
        requestQueue.add(requestObject);
    }

    /**
     * Posts an addtocart request for one product and the current user_id. Both listeners dismiss
     * the dialog. An error shows nothing else, and an empty response array shows nothing either.
     */
    private void add_to_cart(final int product_id) {
        final ProgressDialog progressDialog = new ProgressDialog(Product_List_Activity.this);
        progressDialog.setTitle(R.string.m_connecting_shop);
        progressDialog.setMessage(getResources().getString(R.string.m_wait_shop));
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        JSONObject param_obj = new JSONObject();
        try {
            param_obj.put("username", API_USER);
            param_obj.put("pass", API_PASS);
            param_obj.put("func", "addtocart");
            param_obj.put("id_product", product_id);
            param_obj.put("id_user",user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> listener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                progressDialog.dismiss();
                if (response.length() > 0) {
                    try {
                        JSONObject result = response.getJSONObject(0);
                        // The comparison is exact and case-sensitive. For example, a "result" of
                        // "Success" takes the else branch and shows the m_error_login message.
                        if(result.getString("result").equals("success")){
                            Snackbar.make(parent_view, "Item "+product_id+" added", Snackbar.LENGTH_SHORT).show();
                        }else{
                            Snackbar.make(parent_view, R.string.m_error_login, Snackbar.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        };

        Custom_JsonArray_Request requestObject = new Custom_JsonArray_Request(Request.Method.POST,
                API_URL,param_obj,listener,errorListener);

        requestObject.setRetryPolicy(new DefaultRetryPolicy(15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestObject.setShouldCache(true);
        RequestQueue requestQueue = My_API_Services.Get_Request_Queue(this);
        requestQueue.add(requestObject);
    }

    /**
     * Needs init_views to have run first, because toolbar is assigned there. onCreate keeps that
     * order.
     */
    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.products_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * The no-data panel starts hidden and is shown only by the empty-response branch in
     * init_product_list.
     */
    private void init_views() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        linear_no_data = findViewById(R.id.linear_no_data);
        SwipeRefreshLayout mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        final ScrollView scrollView = findViewById(R.id.scrollView1);

        linear_no_data.setVisibility(View.GONE);

        init_recycler_view();

        // Refreshing restarts the activity to reload the list
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // finish comes before startActivity with the same intent, so the new instance gets
                // the same group_id extra and requests the same group again.
                finish();
                startActivity(getIntent());
            }
        });

        mSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                // A direction of -1 asks whether the scroll view can still move up. Refresh
                // triggers only once it is at the top, and if scrollView is missing the check
                // returns false, so every pull refreshes.
                if (scrollView != null) {
                    return scrollView.canScrollVertically(-1);
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // parent_view is looked up before any request can finish, because the Snackbars in
        // add_to_cart and the more-button listener show on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        parent_view = findViewById(R.id.parent_view);

        assessment();

        init_views();
        init_toolbar();
        init_product_list();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated cart menu visible in the toolbar.
        getMenuInflater().inflate(R.menu.menu_cart_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the screen and the cart item opens Show_Cart_Activity. Both cases,
        // and any other item, still fall through to the superclass call.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_cart) {
            startActivity(new Intent(this, Show_Cart_Activity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Carries the successful response array from get_shopping_product's listener back to
     * init_product_list.
     */
    public interface VolleyCallback{
        void onSuccessResponse(JSONArray result);
    }
}
