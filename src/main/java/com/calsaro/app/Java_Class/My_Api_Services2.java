/*
 * Runs the update check behind a progress dialog. onPreExecute shows the dialog on the UI thread,
 * doInBackground queues a list_updates POST on the shared queue from My_API_Services, and either
 * listener closes the dialog. A non-empty reply goes to Update_Task3, whose status always finishes
 * the current activity and, when true, opens Simple_Search_Province_Activity. The context must be
 * a No_Internet_Activity, since the callback casts it to one.
 */
package com.calsaro.app.Java_Class;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.calsaro.app.Activity.No_Internet_Activity;
import com.calsaro.app.Activity.Simple_Search_Province_Activity;
import com.calsaro.app.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class My_Api_Services2 extends AsyncTask<Void, Void, Void> {


    private String API_URL = "https://meeting.app-backend.example/json/json_out.php";
    private String API_USER = "admin";
    private String API_PASS = "YOUR_API_PASSWORD";
    private Context mContext;
    private static final String TAG = "MyApiServices2";

    /**
     * Created in onPreExecute, which runs before doInBackground, so it exists by the time either
     * Volley listener dismisses it.
     */
    private ProgressDialog progressDialog;


    public My_Api_Services2(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Only queues the request; Volley sends it on its own threads, so this returns at once. The
     * progress dialog stays until the response or the error arrives.
     */
    @Override
    protected Void doInBackground(Void... params) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("username", API_USER);
            jsonobject.put("pass", API_PASS);
            jsonobject.put("func", "list_updates");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> success = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Dismissed before the length check, so an empty array closes the dialog but
                // starts no Update_Task3 and leaves the activity open.
                progressDialog.dismiss();
                if (response.length() > 0) {
                    final Update_Task3 update_task3 = new Update_Task3(mContext);
                    update_task3.setUpdateTaskRecived(new Update_Task3.OnUpdateTaskRecived() {
                        @Override
                        public void onRecivedResponse(Boolean status) {
                            if (status) {
                                Intent intent = new Intent(mContext,
                                        Simple_Search_Province_Activity.class);
                                ((No_Internet_Activity) mContext).finish();
                                // Runs after finish(), which only marks the activity to close, so
                                // starting the next screen from it still works.
                                mContext.startActivity(intent);

                            } else {
                                ((No_Internet_Activity) mContext).finish();

                            }
                        }
                    });
                    update_task3.execute(response);
                }

            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        };

        Custom_JsonArray_Request customJsonArrayRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, jsonobject, success, errorListener);
        customJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        customJsonArrayRequest.setShouldCache(true);
        // Uses the same static queue as My_API_Services, so this request shares its dispatcher
        // threads.
        RequestQueue requestQueue = My_API_Services.Get_Request_Queue(mContext);
        requestQueue.add(customJsonArrayRequest);
        return null;
    }


    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle(R.string.m_connecting);
        progressDialog.setMessage(mContext.getResources().getString(R.string.m_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        super.onPreExecute();
    }
}
