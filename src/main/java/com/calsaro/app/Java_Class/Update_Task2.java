/*
 * Applies server update entries to local data on a worker thread. doInBackground pairs each entry
 * of the given JSONArray with the Database_Manager update list. Where the server version is
 * higher, it runs the matching loader tasks' doInBackground inline and then records id, version
 * and date through UpdateLocalUpdateTable. A non-empty array always ends with AddDate, and
 * onPostExecute only calls the superclass, so callers get no result back.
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

public class Update_Task2 extends AsyncTask<JSONArray, Void, Void> {

    private Context context;

    /**
     * Holds the date_time_update of the last entry that passed the version check; if none did, the
     * initial "-1" is what reaches AddDate.
     */
    private String update_date = "-1";

    public Update_Task2(Context context) {
        this.context = context;
    }


    /**
     * Only arrays[0] is read, so execute must be given at least one array; with none, the index
     * throws ArrayIndexOutOfBoundsException.
     */
    protected Void doInBackground(JSONArray... arrays) {
        JSONArray myArray = arrays[0];
        // Read once before the loop, so versions written by UpdateLocalUpdateTable during this run
        // are not seen by later comparisons.
        ArrayList<Update_Post> updateList_local = new Database_Manager(context).GetLocalUpdateList();

        // An empty array skips both the loop and AddDate, leaving stored data and date unchanged.
        if (myArray.length() > 0) {

            for (int i = 0; i < myArray.length(); i++) {
                try {
                    JSONObject jsonObject = myArray.getJSONObject(i);
                    // Pairs server entry i with local entry i by position, not by id, so both
                    // lists must share the same order. Server entries past the end of the local
                    // list (kinds of update this app does not know) are skipped.
                    if (i < updateList_local.size() && updateList_local.get(i).getUpdate_version() < Integer.parseInt(jsonObject.getString("version_update"))) {

                        // Example: local version 3 and server "4" pass the check above and give
                        // version 4, while server "3" would have been skipped. A value that is not
                        // an integer throws NumberFormatException, which the JSONException handler
                        // below does not catch.
                        int version = Integer.parseInt(jsonObject.getString("version_update"));
                        int id = Integer.parseInt(jsonObject.getString("id_update"));
                        String date_update = jsonObject.getString("date_time_update");

                        // Overwritten on every entry that passes, so after the loop it holds the
                        // date of the last such entry, even when that entry's id matched no case.
                        update_date = jsonObject.getString("date_time_update");

                        Database_Manager database_manager = new Database_Manager(context);

                        // Each case reloads its data first and writes the new version only
                        // afterwards, so the stored version never moves ahead of the loaded data.
                        // Any unlisted id matches no case and gets no version write.
                        switch (id) {
                            case 1: {
                                // Calling doInBackground directly runs the loader synchronously on
                                // this thread, so each reload finishes before the version write
                                // that follows it.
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
                                // Two loaders share id 7, and both run before its single version
                                // write.
                                new Get_Reflection_Fa_Task(context).doInBackground();
                                new Get_Reflection_En_Task(context).doInBackground();
                                database_manager.UpdateLocalUpdateTable(id, version, date_update);
                                break;
                            }
                            case 8: {
                                new Get_Group_List_Task(context).doInBackground();
                                database_manager.UpdateLocalUpdateTable(id, version, date_update);
                                break;
                            }
                            case 9: {
                                new Get_Open_Meeting_Task(context).doInBackground();
                                database_manager.UpdateLocalUpdateTable(id, version, date_update);
                                break;
                            }
                            case 10: {
                                new Get_Close_Meeting_Task(context).doInBackground();
                                // Likewise, id 10 reloads two sets of data before one version
                                // write.
                                new Get_Meeting_Subject_Task(context).doInBackground();
                                database_manager.UpdateLocalUpdateTable(id, version, date_update);
                                break;
                            }

                        }
                    }


                } catch (JSONException e) {
                    // A bad entry is logged and skipped; the loop continues with the next index
                    // and AddDate still runs.
                    e.printStackTrace();
                }
            }

            new Database_Manager(context).AddDate(update_date);
        }

        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);



    }
}
