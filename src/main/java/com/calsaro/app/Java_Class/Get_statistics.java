/*
 * Shows a waiting dialog, then fetches statistics with one GET request through the shared Volley
 * queue. AsyncTask runs onPreExecute on the UI thread before doInBackground, so the dialog field
 * is set before either listener can use it. doInBackground only queues the request and returns;
 * the answer later closes the dialog, and a failure also logs and shows a short toast.
 */
package com.calsaro.app.Java_Class;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.calsaro.app.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class Get_statistics extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "Get_statistics";
    private String API_URL = "https://meeting.example/api/statistics";

    private Context context;
    private ProgressDialog progressDialog;
    private ApiResponseListener apiResponseListener;

    /**
     * Callback type a caller passes in to handle a JSON object response.
     */
    public interface ApiResponseListener {
        void onApiResponse(JSONObject response);
    }

    public Get_statistics(Context context, ApiResponseListener apiResponseListener) {
        this.context = context;
        this.apiResponseListener = apiResponseListener;

    }
    @Override
    protected Void doInBackground(Void... params) {

        JSONObject requestBody = new JSONObject();

        // On success the dialog is closed; the response body is not read here.
        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
            }
        };

        // On failure the error is logged, the dialog closed and the loading-error string shown as
        // a short toast.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError response) {
                Log.e(TAG, "onErrorResponse: " + response.toString());
                progressDialog.dismiss();
                Toast.makeText(context, R.string.m_error_loding_data, Toast.LENGTH_SHORT).show();
            }
        };

        JsonObjectRequest statisticsRequest = new JsonObjectRequest(Request.Method.GET, API_URL, requestBody, responseListener, errorListener);
        // Each attempt waits 15000 ms (15 s); the default policy retries the default number of
        // times, growing the timeout by the backoff multiplier each time.
        int socketTimeout = 15000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        statisticsRequest.setRetryPolicy(policy);
        // Lets Volley store and reuse the response from its cache as the HTTP headers allow.
        statisticsRequest.setShouldCache(true);

        RequestQueue requestQueue = My_API_Services.Get_Request_Queue(context);
        // The call returns as soon as the request is queued, so the listeners above dismiss the
        // dialog when the answer arrives.
        requestQueue.add(statisticsRequest);

        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // ایجاد پیغام منتظر دریافت اطلاعات
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(R.string.m_connecting);
        progressDialog.setMessage(context.getResources().getString(R.string.m_wait));
        // Indeterminate, since no progress values are ever published.
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }
}
