/*
 * Runs a group-list fetch on a background thread: it asks My_API_Services for the group list only
 * when Check_Internet_Status.checkIt reports true, and otherwise does nothing.
 */
package com.calsaro.app.Java_Class;

import android.content.Context;
import android.os.AsyncTask;

public class Get_Group_List_Task extends AsyncTask<Void,Void,Void>{
    Context context;

    public Get_Group_List_Task(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Check_Internet_Status check_internet_status = new Check_Internet_Status();
        // The context passed in is used for both the check and the service.
        if (check_internet_status.checkIt(context)) {
            My_API_Services my_api_services = new My_API_Services(context);
            my_api_services.Get_Group_List(true);
        }

        return null;
    }
}
