/*
 * Runs the same position-by-position version check and inline reload as Update_Task2, but handles
 * only ids 1 to 7 and reports an outcome. doInBackground returns true when the array is non-empty
 * and every entry was read as JSON. It returns false for an empty array or after any
 * JSONException. onPostExecute passes that Boolean to the OnUpdateTaskRecived listener, so
 * setUpdateTaskRecived must be called before the task completes.
 */
package com.calsaro.app.Java_Class;

import android.content.Context;
import android.os.AsyncTask;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Model.Update_Post;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Update_Task3 extends AsyncTask<JSONArray, Void, Boolean> {

    private Context context;

    /**
     * Same role as in Update_Task2: the date of the last entry that passed the check, or "-1"
     * passed to AddDate when none did.
     */
    private String update_date = "-1";

    public Update_Task3(Context context) {
        this.context = context;
    }

    /**
     * Null until setUpdateTaskRecived is called; onPostExecute uses it with no null check.
     */
    OnUpdateTaskRecived delegateOnRecive;

    protected Boolean doInBackground(JSONArray... arrays) {
        JSONArray myArray = arrays[0];
        ArrayList<Update_Post> updateList_local = new Database_Manager(context).GetLocalUpdateList();
        // Stays false for an empty array, since it is only set after a full loop.
        boolean res = false;
        boolean failed = false;
        // Declared outside the loop so its final value can be checked afterwards.
        int i;
        if (myArray.length() > 0) {

            for (i = 0; i < myArray.length(); i++) {
                try {
                    JSONObject jsonObject = myArray.getJSONObject(i);
                    // Server entries past the end of the local list are skipped, as in Update_Task2.
                    if (i < updateList_local.size() && updateList_local.get(i).getUpdate_version() < Integer.parseInt(jsonObject.getString("version_update"))) {

                        int version = Integer.parseInt(jsonObject.getString("version_update"));
                        int id = Integer.parseInt(jsonObject.getString("id_update"));
                        String date_update = jsonObject.getString("date_time_update");

                        update_date = jsonObject.getString("date_time_update");

                        Database_Manager database_manager = new Database_Manager(context);

                        // Ids 8 to 10, which Update_Task2 handles, match no case here, so they get
                        // no reload and no version write and their local version stays lower.
                        switch (id) {
                            case 1: {
                                new Get_Country_Task(context).doInBackground();
                                database_manager.UpdateLocalUpdateTable(id, version, date_update);
                                break;
                            }
                            case 2: {
                                new Get_Province_Task(context).doInBackground();
                                database_manager.UpdateLocalUpdateTable(id, version, date_update);
                                break;
                            }
                            case 3: {
                                new Get_City_Task(context).doInBackground();
                                database_manager.UpdateLocalUpdateTable(id, version, date_update);
                                break;
                            }
                            case 4: {
                                new Get_Village_Task(context).doInBackground();
                                database_manager.UpdateLocalUpdateTable(id, version, date_update);
                                break;
                            }
                            case 5: {
                                new Get_Region_Task(context).doInBackground();
                                database_manager.UpdateLocalUpdateTable(id, version, date_update);
                                break;
                            }
                            case 6: {
                                new Get_Area_Task(context).doInBackground();
                                database_manager.UpdateLocalUpdateTable(id, version, date_update);
                                break;
                            }
                            case 7: {
                                new Get_Reflection_Fa_Task(context).doInBackground();
                                new Get_Reflection_En_Task(context).doInBackground();
                                database_manager.UpdateLocalUpdateTable(id, version, date_update);
                                break;
                            }

                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // The failure is recorded but the loop goes on, so later entries still reload
                    // while the result becomes false.
                    failed = true;
                }
            }

            // Once the loop ends, i always equals the length, so any non-empty array returns
            // true unless an entry could not be read.
            if (i == myArray.length() && !failed) {
                res = true;
            }
            // Runs whether or not an entry failed, so the date is saved even when false is
            // returned.
            new Database_Manager(context).AddDate(update_date);
        }

        return res;
    }


    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Runs on the main thread after doInBackground and hands its result to the listener.
        delegateOnRecive.onRecivedResponse(result);
    }


    public void setUpdateTaskRecived(OnUpdateTaskRecived event_Handler) {
        this.delegateOnRecive = event_Handler;
    }

    /**
     * Callback that receives the Boolean produced by doInBackground.
     */
    public interface OnUpdateTaskRecived {
        public void onRecivedResponse(Boolean response);
    }

}
