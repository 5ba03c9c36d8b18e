/*
 * Fetches the village list through My_API_Services off the UI thread, guarded by a
 * Check_Internet_Status check, so an offline device simply skips the request.
 */
package com.calsaro.app.Java_Class;

import android.content.Context;
import android.os.AsyncTask;

public class Get_Village_Task extends AsyncTask<Void, Void, Void> {

    Context context;

    public Get_Village_Task(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... params) {

        if (new Check_Internet_Status().checkIt(context)) {
            new My_API_Services(context).Get_Village_List(true);
        }

        return null;
    }

}
