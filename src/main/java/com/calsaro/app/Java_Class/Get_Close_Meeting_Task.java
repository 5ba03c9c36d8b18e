/*
 * Requests the close-meeting data on a background thread through AsyncTask, but only when
 * Check_Internet_Status reports a connection.
 */
package com.calsaro.app.Java_Class;

import android.content.Context;
import android.os.AsyncTask;

public class Get_Close_Meeting_Task extends AsyncTask<Void, Void, Void> {

    Context context;

    public Get_Close_Meeting_Task(Context context) {
        this.context = context;
    }


    @Override
    protected Void doInBackground(Void... voids) {
        Check_Internet_Status check_internet_status = new Check_Internet_Status();
        // With no connection, nothing is requested and the task simply returns null.
        if (check_internet_status.checkIt(context)) {

            My_API_Services my_api_services = new My_API_Services(context);
            my_api_services.Get_Close_Meeting(true);

        }
        return null;
    }

}
