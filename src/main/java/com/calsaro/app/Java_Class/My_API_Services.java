/*
 * Fetches lists from one backend endpoint and stores them locally. Each list method posts the same
 * username and pass with a different func value through the shared Volley queue from
 * Get_Request_Queue. On a non-empty JSON array reply, it hands the array to the matching
 * Database_Manager method along with the caller's isDeleteOld flag. Every call queues its own
 * request, so replies for different lists can arrive in any order and none waits on another.
 * Get_Update_Table differs: it skips the cache, compares the version entry with the build's
 * version code, may prompt through init_dialog to open the store page, and then passes the reply
 * to Update_Task2.
 */
package com.calsaro.app.Java_Class;

import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsaro.app.BuildConfig;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper that fetches reference lists from the backend and writes them into the local database; it
 * is constructed with a Context rather than being the running application instance, so every call
 * goes through context.
 */
public class My_API_Services extends Application {

    /**
     * Every request here is posted to this one address; the func field in the body, not the path,
     * selects which list comes back.
     */
    private String API_URL = "https://meeting.app-backend.example/json/json_out.php";
    /**
     * Sent as username in every request body, together with API_PASS as pass.
     */
    private String API_USER = "admin";
    private String API_PASS = "YOUR_API_PASSWORD";
    /**
     * Used for the dialog, for each Database_Manager and for the request queue; since init_dialog
     * shows a Dialog on it, an update prompt needs a context that can host windows, such as an
     * Activity.
     */
    private Context context;

    /**
     * Set to 1 only by the accept button and read by the dismiss listener; any other value makes
     * the answer false.
     */
    private int dialog_status;

    private static final String TAG = "MyApiServices";


    /**
     * The context is kept as given; only the request queue switches to the application context.
     */
    public My_API_Services(Context context) {
        this.context = context;
    }


    /**
     * Shows a question dialog without a title and reports the outcome once, through
     * dialogCallback, when the dialog is dismissed: true only when it closed through the accept
     * button.
     */
    private void init_dialog(final DialogCallback dialogCallback) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_question);
        // Cancelable, so back or an outside tap also dismisses; dialog_status is reset here, so
        // such a dismissal is a refusal even after an earlier prompt on this instance was accepted.
        dialog_status = 0;
        dialog.setCancelable(true);

        // Copies the window's current attributes so that only width and height change: full width,
        // with height fitting the content, applied once the dialog is showing.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The layout must contain btn_accept, btn_ignore, txt_title and linear_close; findViewById
        // returns null for a missing id, and the calls below would then throw.
        Button btnAccept = dialog.findViewById(R.id.btn_accept);
        Button ignore = dialog.findViewById(R.id.btn_ignore);
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        LinearLayout imgClose = dialog.findViewById(R.id.linear_close);

        btnAccept.setText(R.string.submit_en);
        ignore.setText(R.string.ignore_answer_en);
        txtTitle.setText(R.string.m_new_version);


        dialog.show();
        dialog.getWindow().setAttributes(lp);

        // The close area dismisses without touching dialog_status, so it still reads 0 from the
        // reset and the answer is false.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before dismiss(), because the dismiss listener reads dialog_status
                // to pick the answer.
                dialog_status = 1;
                dialog.dismiss();
            }
        });

        ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_status = 0;
                dialog.dismiss();
            }
        });

        // Every closing path, whether a button, the close area or a cancel, ends here, so the
        // callback gets exactly one answer per dismissal.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog_status == 1) {
                    dialogCallback.answer(true);
                } else {
                    dialogCallback.answer(false);
                }
            }
        });
    }


    /**
     * Requests the area list and, on a non-empty reply, hands the whole array to
     * Database_Manager.AddArea with isDeleteOld passed through unchanged; the method returns at
     * once, before any reply arrives.
     */
    public void Get_Area_List(final boolean isDeleteOld) {
        JSONObject jsonobject = new JSONObject();
        try {
            // These three fields form the POST body; every list method sends the same username and
            // pass and differs only in func.
            jsonobject.put("username", API_USER);
            jsonobject.put("pass", API_PASS);
            jsonobject.put("func", "list_area");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley delivers this callback on the main thread, so the database write runs there, with
        // a new Database_Manager built for each reply.
        Response.Listener<JSONArray> success = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // An empty array never reaches AddArea, so isDeleteOld has no effect then and the
                // stored areas stay as they were.
                if (response.length() > 0) {
                    Database_Manager databaseManager = new Database_Manager(context);
                    databaseManager.AddArea(response, isDeleteOld);
                }
            }
        };

        // A failed request ends here with no further action, leaving the stored list as it was.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        // The listener types fix the reply as a JSONArray, while the body sent is the JSONObject
        // built above.
        Custom_JsonArray_Request customJsonArrayRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, jsonobject, success, errorListener);
        // Each attempt gets 15000 ms, with Volley's default retry count (1) and backoff multiplier
        // (1.0): a first try that times out at 15 s is retried once with a 30 s timeout (15000 +
        // 15000 × 1.0) before the error listener runs.
        customJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Lets Volley store and reuse this reply under its cache rules; Get_Update_Table turns
        // this off.
        customJsonArrayRequest.setShouldCache(true);
        // The shared static queue, so every list request here and in My_Api_Services2 goes through
        // the same dispatcher threads.
        RequestQueue requestQueue = Get_Request_Queue(context);
        requestQueue.add(customJsonArrayRequest);
    }


    /**
     * Same flow as Get_Area_List with func list_city; a non-empty reply goes to AddCity, and an
     * empty one leaves the stored cities untouched.
     */
    public void Get_City_List(final boolean isDeleteOld) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("username", API_USER);
            jsonobject.put("pass", API_PASS);
            jsonobject.put("func", "list_city");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> success = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response.length() > 0) {
                    Database_Manager databaseManager = new Database_Manager(context);
                    databaseManager.AddCity(response, isDeleteOld);

                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        Custom_JsonArray_Request customJsonArrayRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, jsonobject, success, errorListener);
        customJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        customJsonArrayRequest.setShouldCache(true);
        RequestQueue requestQueue = Get_Request_Queue(context);
        requestQueue.add(customJsonArrayRequest);
    }


    /**
     * Same flow with func list_meeting_close; a non-empty reply goes to AddCloseMeeting with
     * isDeleteOld as given.
     */
    public void Get_Close_Meeting(final boolean isDeleteOld) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("username", API_USER);
            jsonobject.put("pass", API_PASS);
            jsonobject.put("func", "list_meeting_close");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> success = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response.length() > 0) {
                    Database_Manager databaseManager = new Database_Manager(context);
                    databaseManager.AddCloseMeeting(response, isDeleteOld);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };

        Custom_JsonArray_Request customJsonArrayRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, jsonobject, success, errorListener);
        customJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        customJsonArrayRequest.setShouldCache(true);
        RequestQueue requestQueue = Get_Request_Queue(context);
        requestQueue.add(customJsonArrayRequest);
    }


    /**
     * Same flow with func list_contery, sent exactly as written; a non-empty reply goes to
     * AddCountry.
     */
    public void Get_Country_List(final boolean isDeleteOld) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("username", API_USER);
            jsonobject.put("pass", API_PASS);
            jsonobject.put("func", "list_contery");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> success = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                if (response.length() > 0) {
                    Database_Manager databaseManager = new Database_Manager(context);
                    databaseManager.AddCountry(response, isDeleteOld);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        Custom_JsonArray_Request customJsonArrayRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, jsonobject, success, errorListener);
        customJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        customJsonArrayRequest.setShouldCache(true);
        RequestQueue requestQueue = Get_Request_Queue(context);
        requestQueue.add(customJsonArrayRequest);
    }


    /**
     * Same flow with func list_groups; a non-empty reply goes to AddGroups.
     */
    public void Get_Group_List(final boolean isDeleteOld) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("username", API_USER);
            jsonobject.put("pass", API_PASS);
            jsonobject.put("func", "list_groups");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> success = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response.length() > 0) {
                    Database_Manager databaseManager = new Database_Manager(context);
                    databaseManager.AddGroups(response, isDeleteOld);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        Custom_JsonArray_Request customJsonArrayRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, jsonobject, success, errorListener);
        customJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        customJsonArrayRequest.setShouldCache(true);
        RequestQueue requestQueue = Get_Request_Queue(context);
        requestQueue.add(customJsonArrayRequest);
    }


    /**
     * Same flow with func list_subject_meeting; a non-empty reply goes to AddMeetingSubject.
     */
    public void Get_Meeting_Subject(final boolean isDeleteOld) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("username", API_USER);
            jsonobject.put("pass", API_PASS);
            jsonobject.put("func", "list_subject_meeting");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> success = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                if (response.length() > 0) {
                    Database_Manager databaseManager = new Database_Manager(context);
                    databaseManager.AddMeetingSubject(response, isDeleteOld);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        Custom_JsonArray_Request customJsonArrayRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, jsonobject, success, errorListener);
        customJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        customJsonArrayRequest.setShouldCache(true);
        RequestQueue requestQueue = Get_Request_Queue(context);
        requestQueue.add(customJsonArrayRequest);

    }


    /**
     * Same flow with func list_meeting_open, except that every reply, empty ones included, is
     * first written to the info log with its length and full content.
     */
    public void Get_Open_Meeting(final boolean isDeleteOld) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("username", API_USER);
            jsonobject.put("pass", API_PASS);
            jsonobject.put("func", "list_meeting_open");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> success = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Logs before the length check, so an empty reply shows as length 0 in the log
                // even though nothing is stored.
                Log.i(TAG, "onResponse: OP " + response.length() + "////" + response);

                if (response.length() > 0) {
                    Database_Manager databaseManager = new Database_Manager(context);
                    databaseManager.AddOpenMeeting(response, isDeleteOld);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        Custom_JsonArray_Request customJsonArrayRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, jsonobject, success, errorListener);
        customJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        customJsonArrayRequest.setShouldCache(true);
        RequestQueue requestQueue = Get_Request_Queue(context);
        requestQueue.add(customJsonArrayRequest);

    }


    /**
     * Same flow with func list_ostan; a non-empty reply goes to AddProvince.
     */
    public void Get_Province_List(final boolean isDeleteOld) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("username", API_USER);
            jsonobject.put("pass", API_PASS);
            jsonobject.put("func", "list_ostan");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> success = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response.length() > 0) {
                    Database_Manager databaseManager = new Database_Manager(context);
                    databaseManager.AddProvince(response, isDeleteOld);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        Custom_JsonArray_Request customJsonArrayRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, jsonobject, success, errorListener);
        customJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        customJsonArrayRequest.setShouldCache(true);
        RequestQueue requestQueue = Get_Request_Queue(context);
        requestQueue.add(customJsonArrayRequest);
    }


    /**
     * Same flow with func list_daily_en; a non-empty reply goes to AddReflection_en.
     */
    public void Get_Reflection_En_List(final boolean isDeleteOld) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("username", API_USER);
            jsonobject.put("pass", API_PASS);
            jsonobject.put("func", "list_daily_en");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> success = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response.length() > 0) {
                    Database_Manager databaseManager = new Database_Manager(context);
                    databaseManager.AddReflection_en(response, isDeleteOld);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        Custom_JsonArray_Request customJsonArrayRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, jsonobject, success, errorListener);
        customJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        customJsonArrayRequest.setShouldCache(true);
        RequestQueue requestQueue = Get_Request_Queue(context);
        requestQueue.add(customJsonArrayRequest);
    }


    /**
     * Same flow with func list_daily_fa; a non-empty reply goes to AddReflection_fa.
     */
    public void Get_Reflection_Fa_List(final boolean isDeleteOld) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("username", API_USER);
            jsonobject.put("pass", API_PASS);
            jsonobject.put("func", "list_daily_fa");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> success = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                if (response.length() > 0) {
                    Database_Manager databaseManager = new Database_Manager(context);
                    databaseManager.AddReflection_fa(response, isDeleteOld);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        Custom_JsonArray_Request customJsonArrayRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, jsonobject, success, errorListener);
        customJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        customJsonArrayRequest.setShouldCache(true);
        RequestQueue requestQueue = Get_Request_Queue(context);
        requestQueue.add(customJsonArrayRequest);
    }


    /**
     * Same flow with func list_m_area; a non-empty reply goes to AddRegion.
     */
    public void Get_Region_List(final boolean isDeleteOld) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("username", API_USER);
            jsonobject.put("pass", API_PASS);
            jsonobject.put("func", "list_m_area");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> success = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                if (response.length() > 0) {
                    Database_Manager databaseManager = new Database_Manager(context);
                    databaseManager.AddRegion(response, isDeleteOld);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        Custom_JsonArray_Request customJsonArrayRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, jsonobject, success, errorListener);
        customJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        customJsonArrayRequest.setShouldCache(true);
        RequestQueue requestQueue = Get_Request_Queue(context);
        requestQueue.add(customJsonArrayRequest);

    }


    /**
     * Takes no isDeleteOld flag. The list_updates reply is scanned for the version entry, may
     * trigger a store prompt, and is then passed whole to Update_Task2.
     */
    public void Get_Update_Table() {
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

                // An empty reply does nothing: there is no prompt and no Update_Task2.
                if (response.length() > 0) {

                    for (int i = 0; i < response.length(); i++) {
                        // The try sits inside the loop, so an entry missing id_update or
                        // version_update (getInt throws JSONException) skips only that entry and
                        // the scan goes on.
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
                            int id_update = jsonObject.getInt("id_update");
                            // With VERSION_CODE 12, an entry {id_update: 100, version_update: 13}
                            // opens the prompt, while version_update 12 or id_update 5 does not;
                            // several qualifying entries with id 100 would each open a dialog.
                            int version_number = jsonObject.getInt("version_update");

                            // Entry 100 carries the latest app version; offer a store update when it is newer
                            if (id_update == 100 && BuildConfig.VERSION_CODE < version_number) {
                                // The prompt does not block: the loop and Update_Task2 carry on
                                // without waiting, and the answer only decides whether the store
                                // is opened.
                                init_dialog(new DialogCallback() {
                                    @Override
                                    public void answer(boolean is_agree) {
                                        if (is_agree) {
                                            try {
                                                // Tries the store app's market link first; if no
                                                // activity handles it, the ActivityNotFoundException
                                                // falls back to the store's https web page.
                                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.calsaro.app")));
                                            } catch (ActivityNotFoundException anfe) {
                                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.calsaro.app")));
                                            }

                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }


                    // Runs for every non-empty reply, whatever the prompt's answer, and gets the
                    // full array, version entry included.
                    Update_Task2 update_task2 = new Update_Task2(context);
                    update_task2.execute(response);
                }

            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        Custom_JsonArray_Request customJsonArrayRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, jsonobject, success, errorListener);
        customJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // No caching here, so each check fetches the current update list from the server rather
        // than a stored reply.
        customJsonArrayRequest.setShouldCache(false);
        RequestQueue requestQueue = Get_Request_Queue(context);
        requestQueue.add(customJsonArrayRequest);
    }


    public void Get_Village_List(final boolean isDeleteOld) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("username", API_USER);
            jsonobject.put("pass", API_PASS);
            jsonobject.put("func", "list_village");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> success = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                if (response.length() > 0) {
                    Database_Manager databaseManager = new Database_Manager(context);
                    databaseManager.AddVillage(response, isDeleteOld);
                }

            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        Custom_JsonArray_Request customJsonArrayRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, jsonobject, success, errorListener);
        customJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        customJsonArrayRequest.setShouldCache(true);
        RequestQueue requestQueue = Get_Request_Queue(context);
        requestQueue.add(customJsonArrayRequest);
    }


    /**
     * Shared by all instances of this class and by My_Api_Services2; null until the first
     * Get_Request_Queue call.
     */
    private static RequestQueue request_queue;

    /**
     * The app's one request queue, on the application context, so its dispatcher threads are
     * started once and not again for every request.
     */
    public static synchronized RequestQueue Get_Request_Queue(Context context) {
        // Because the method is synchronized, the null check and the creation happen together, so
        // two threads calling at once still get one queue.
        if (request_queue == null) {
            request_queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return request_queue;
    }


    /**
     * Implemented inline by Get_Update_Table; answer receives true only when the dialog closed
     * through the accept button.
     */
    interface DialogCallback {
        void answer(boolean is_agree);
    }
}
