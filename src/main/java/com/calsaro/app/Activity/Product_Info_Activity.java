/*
 * Shows the details of one product whose id arrives as an intent extra. onCreate reads the id,
 * binds the views and toolbar, then, when the id is not -100, posts a list_product_by_id request
 * through the Volley queue from My_API_Services. The response array is handed back through the
 * VolleyCallback interface, and its handler fills the title, price, description and picture from
 * the first element, or closes the screen when the array is empty. A progress dialog is shown
 * before each request, and the request's listeners dismiss it. add_to_cart builds a similar
 * addtocart request and reports the result in a Snackbar.
 */
package com.calsaro.app.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calsaro.app.Java_Class.Custom_JsonArray_Request;
import com.calsaro.app.R;
import com.calsaro.app.Java_Class.My_API_Services;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Product_Info_Activity extends AppCompatActivity {

    private View parent_view;
    private Toolbar toolbar;
    private String user_id;
    /**
     * Joined directly to the relative dir_pic path with no separator, so it must keep its trailing
     * slash; for example a dir_pic of "pics/a.jpg" gives this prefix followed by "pics/a.jpg".
     */
    private String img_base_url = "https://meeting.org-site.example/";
    private String img_url;

    private ImageView img_product;
    private TextView txt_product_title,txt_product_price,txt_product_desc;
    // -100 means no product id has been loaded
    private int product_id = -100;
    private String group_id="";



    /**
     * Must run before init_load_product, which sends product_id to the server. Bundle.getInt
     * returns 0 when the key is absent, so a missing extra replaces the -100 default with 0 rather
     * than leaving it.
     */
    private void assessment(){
        Bundle bundle = getIntent().getExtras();
        product_id = bundle.getInt("product_id");
    }

    /**
     * Needs init_views to have run first, because toolbar is null until then. The title is set to
     * an empty string, so the product name appears only in txt_product_title.
     */
    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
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
     * Only the first element of the response is read. Any further elements are ignored.
     */
    private void init_load_product() {
        get_product_info(new VolleyCallback() {
            @Override
            public void onSuccessResponse(JSONArray result) {
                if(result.length() > 0){
                    try {
                        JSONObject jsonObject = result.getJSONObject(0);

                        txt_product_title.setText(jsonObject.getString("title_fa"));

                        // An empty price is shown as a fixed text label. Any other value gets the
                        // toman string resource appended, so "150000" becomes "150000" followed by
                        // that resource's text.
                        String price = jsonObject.getString("price_product");

                        if(price.isEmpty()){
                            txt_product_price.setText("رایگان");
                        }else {
                            txt_product_price.setText(price + getResources().getString(R.string.toman));
                        }

                        txt_product_desc.setText(jsonObject.getString("description_fa"));

                        // The stored picture path is relative to the site root, so it is prefixed
                        // with img_base_url. The placeholder and error drawables are the same, so a
                        // failed load looks like a load still in progress.
                        img_url = img_base_url + jsonObject.getString("dir_pic");
                        Picasso
                                .get()
                                .load(img_url)
                                .placeholder(R.drawable.ic_image_black)
                                .error(R.drawable.ic_image_black)
                                .into(img_product);

                    } catch (JSONException e) {
                        // The fields are filled in order, so anything set before the failing key
                        // stays on screen. For example, a missing description_fa leaves the title
                        // and price shown and the picture unloaded, with this Snackbar as the only
                        // sign of the error.
                        e.printStackTrace();
                        Snackbar.make(findViewById(android.R.id.content), R.string.m_error_in_receive_data_shop, Snackbar.LENGTH_SHORT).show();
                    }
                }else {
                    // A Toast, since a Snackbar would go with the finished screen.
                    Toast.makeText(Product_Info_Activity.this, R.string.m_error_product_info, Toast.LENGTH_SHORT).show();
                    finish();
                }

            }
        },product_id);
    }

    /**
     * Shows a blocking progress dialog, posts the product id with the func name to the JSON
     * endpoint, and passes the raw response array to callback. The callback is called only on
     * success. On a network or parse error it never runs, so the views keep their layout defaults.
     */
    public void get_product_info(VolleyCallback callback,int product_id){

        final ProgressDialog progressDialog = new ProgressDialog(Product_Info_Activity.this);
        progressDialog.setTitle(R.string.m_connecting_shop);
        progressDialog.setMessage(getResources().getString(R.string.m_wait_shop));
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        JSONObject param_obj = new JSONObject();
        try {
            param_obj.put("username", "<api-user>");
            param_obj.put("pass", "<api-pass>");
            param_obj.put("func", "list_product_by_id");
            // The id is sent as a string here, while add_to_cart puts the same field as an int.
            param_obj.put("id_product", String.valueOf(product_id));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> listener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The callback runs before the dialog is dismissed, so the views are filled while
                // the dialog is still showing.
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
                "https://meeting.org-site.example/json/json_out.php",param_obj,listener,errorListener);


        // Starts with a 15000 ms timeout and uses Volley's default retry count and backoff
        // multiplier. Each retry lengthens the timeout by that multiplier.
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
     * Posts an addtocart request with the product id and user_id. Only a first element whose
     * "result" string is exactly "success" counts as added. Any other value shows the
     * m_error_login message, and an empty array shows nothing.
     */
    private void add_to_cart(final int product_id) {
        final ProgressDialog progressDialog = new ProgressDialog(Product_Info_Activity.this);
        progressDialog.setTitle(R.string.m_connecting_shop);
        progressDialog.setMessage(getResources().getString(R.string.m_wait_shop));
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        JSONObject param_obj = new JSONObject();
        try {
            param_obj.put("username", "<api-user>");
            param_obj.put("pass", "<api-pass>");
            param_obj.put("func", "addtocart");
            param_obj.put("id_product", product_id);
            param_obj.put("id_user",user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> listener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response.length() > 0) {
                    try {
                        JSONObject result = response.getJSONObject(0);
                        if(result.getString("result").equals("success")){
                            // The message carries the numeric id, for example "Item 12 added" for
                            // product 12.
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
            }
        };

        Custom_JsonArray_Request requestObject = new Custom_JsonArray_Request(Request.Method.POST,
                "https://meeting.org-site.example/json/json_out.php",param_obj,listener,errorListener);

        requestObject.setRetryPolicy(new DefaultRetryPolicy(15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestObject.setShouldCache(true);
        RequestQueue requestQueue = My_API_Services.Get_Request_Queue(this);
        requestQueue.add(requestObject);
    }

    /**
     * Must run after setContentView, since findViewById searches the inflated layout.
     */
    private void init_views() {
        toolbar = findViewById(R.id.toolbar);
        img_product = findViewById(R.id.img_product);
        txt_product_title = findViewById(R.id.txt_product_title);
        txt_product_price = findViewById(R.id.txt_product_price);
        txt_product_desc = findViewById(R.id.txt_product_desc);

        parent_view = findViewById(R.id.parent_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout is set before init_views looks views up, and assessment sets
        // product_id before init_load_product sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info);

        assessment();

        init_views();
        init_toolbar();
        if(product_id!=-100){
            init_load_product();
        }

    }

    /**
     * Carries the successful response array from get_product_info's listener back to the code that
     * builds the views.
     */
    public interface VolleyCallback{
        void onSuccessResponse(JSONArray result);
    }
}
