/*
 * Lists product categories loaded from a server and opens the product list for a tapped category.
 * onCreate binds views, sets up the toolbar, then posts a request whose JSON array result is
 * passed back through a callback interface, turned into category rows and shown in a RecyclerView.
 * An empty result swaps the list area for a no-data panel, and a network error shows a snackbar
 * and closes the screen. A clicked flag, cleared in onResume, keeps a category tap or the call
 * button from launching twice. Pull-to-refresh restarts the whole activity with its original
 * intent.
 */
package com.calsaro.app.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calsaro.app.Adapter.Adapter_List_Shop_Category;
import com.calsaro.app.Java_Class.Custom_JsonArray_Request;
import com.calsaro.app.Model.Shop_Category_Post;
import com.calsaro.app.R;
import com.calsaro.app.Java_Class.My_API_Services;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category_List_Activity extends AppCompatActivity {

    private static final String TAG = "CategoryList: ";

    /**
     * Exactly one of these is visible after a load: linear_no_data starts hidden and is shown only
     * when the server returns an empty array.
     */
    private LinearLayout linear_main, linear_no_data;
    private RecyclerView recyclerView;
    private Adapter_List_Shop_Category mAdapter;
    private Toolbar toolbar;

    /**
     * Guard shared by category taps and the call button; onResume clears it when the user comes
     * back to this screen.
     */
    private Boolean clicked= false;

    /**
     * Init category list views
     */
    private void init_category_list() {
        // declare elements
        final List<Shop_Category_Post> postList = new ArrayList<>();

        // call api with volley
        get_shopping_category(new VolleyCallback() {
            @Override
            public void onSuccessResponse(JSONArray result) {

                // An empty array hides the list area and shows the no-data panel; no adapter is
                // set in that case.
                if (result.length()>0) {
                    // extract data
                    JSONObject jsonData;
                    for (int i = 0; i < result.length(); i++) {
                        // extract data
                        try {
                            // A row that fails to parse is logged and skipped, so the remaining
                            // categories are still listed.
                            jsonData = result.getJSONObject(i);
                            Shop_Category_Post shop = new Shop_Category_Post();
                            shop.setGroup_id(jsonData.getInt("id_group"));
                            shop.setTitle_fa(jsonData.getString("title_fa"));
                            postList.add(shop);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // init adapter
                    mAdapter = new Adapter_List_Shop_Category(Category_List_Activity.this ,postList);
                    recyclerView.setAdapter(mAdapter);
                    // Click listener and pass params
                    mAdapter.setOnItemClickListener(new Adapter_List_Shop_Category.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, Shop_Category_Post obj, int position) {
                            // Only the first tap starts the product list; later taps are ignored
                            // until onResume resets the flag.
                            if (!clicked) {
                                clicked=true;
                                Intent intent = new Intent(Category_List_Activity.this ,Product_List_Activity.class);
                                // The id is sent as a string extra named group_id, though it was
                                // read from the JSON as an int.
                                intent.putExtra("group_id",String.valueOf(obj.getGroup_id()));
                                startActivity(intent);
                            }
                        }
                    });
                }else {
                    linear_main.setVisibility(View.GONE);
                    linear_no_data.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    private void init_recycler_view() {
        // Init Recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Row size does not change the RecyclerView's own size, and nested scrolling is off so the
        // outer scroll view scrolls the list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void init_toolbar() {

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.category_title);// Set Title
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);// add Back Button

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void init_views() {

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        linear_no_data = findViewById(R.id.linear_no_data);
        linear_main = findViewById(R.id.linear_main);
        SwipeRefreshLayout mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        final ScrollView sv = findViewById(R.id.scrollView1);
        TextView txt_category_call = findViewById(R.id.txt_category_call);

        linear_no_data.setVisibility(View.GONE);

        init_recycler_view();

        //--------------------------------------- Start SwipeRefreshLayout ---------------------------------------------
        // Refresh Event Listener
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing finishes this screen and starts it again with the same intent, which
                // re-runs onCreate and the network request.
                finish();
                startActivity(getIntent());
            }
        });

        // For ScrollView in SwipeRefresh
        mSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, View view) {
                // Direction -1 asks whether the scroll view can still move up; the refresh gesture
                // starts only when it is at the top or when no scroll view was found.
                if (sv != null)
                    return sv.canScrollVertically(-1);
                else
                    return false;
            }
        });
        //--------------------------------------- End SwipeRefreshLayout ---------------------------------------------

        // ---------- Click event On call Button
        txt_category_call.setOnClickListener(v -> {
            if (!clicked) {
                clicked = true;
                // Opens the dialer with the number filled in instead of placing the call directly.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "+989000000000"));
                startActivity(intent);                  // Intent to call
            }
        });

    }

    public void onButtonTabClick(View v) {
    }

    // for call main data
    public interface VolleyCallback{
        void onSuccessResponse(JSONArray result);
    }

    /**********************************************  get_shopping_category ****************************************************/
    public void get_shopping_category(final VolleyCallback callback) {

        final ProgressDialog nProgressDialog = new ProgressDialog(Category_List_Activity.this);
        nProgressDialog.setTitle(R.string.m_connecting_shop);
        nProgressDialog.setMessage(getResources().getString(R.string.m_wait_shop));
        nProgressDialog.setIndeterminate(true);
        // This dialog is not made non-cancelable; both response listeners dismiss it.
        nProgressDialog.show();

        // POST body sent with the request; func names the server operation that returns the
        // category list.
        JSONObject param = new JSONObject();
        try {

            param.put("username", "YOUR_USERNAME");
            param.put("pass","YOUR_PASSWORD");
            param.put("func","list_group_product");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> responseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray result) {
                // The callback builds the list before the dialog is dismissed, so the rows are in
                // place when it closes.
                callback.onSuccessResponse(result);

                nProgressDialog.dismiss();
            }

        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                nProgressDialog.dismiss();
                // Show error message
                Snackbar.make(findViewById(android.R.id.content), R.string.m_error_in_receive_data_shop,Snackbar.LENGTH_SHORT).show();
                // show error and finish activity
                finish();
            }
        };

        final String url = "https://meeting.group-portal.example/json/json_out.php";

        Custom_JsonArray_Request jsonObjReq = new Custom_JsonArray_Request(Request.Method.POST,url,param,responseListener, errorListener);
        // Each attempt waits up to 15000 ms, with Volley's default retry count and backoff
        // multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Lets Volley keep the response in its cache.
        jsonObjReq.setShouldCache(true);

        My_API_Services.Get_Request_Queue(Category_List_Activity.this).add(jsonObjReq);

    }
    /**********************************************  End Function  get_shopping_category ****************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);

        // Init Views
        init_views();

        // Set ToolBar
        init_toolbar();

        // Create category List
        init_category_list();

    }

    @Override
    protected void onResume() {
        // Returning to this screen clears the guard so a category row or the call button works
        // again.
        super.onResume();
        // Back on this screen, the category rows and the call button work again.
        clicked = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Home closes the screen and the cart item opens the cart; either way the superclass
        // result is returned.
        switch (id) {
            case android.R.id.home :
                finish();
                break;
            case R.id.action_cart :
                startActivity(new Intent(this, Show_Cart_Activity.class));
                break;

        }

        return super.onOptionsItemSelected(item);
    }

}
