package com.calsaro.app.Java_Class;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Fetches the group list in the background, but only when the connectivity check passes. Otherwise
 * it does nothing.
 */
public class Get_Group_List_Task extends AsyncTask<Void,Void,Void>{
    Context context;

    public Get_Group_List_Task(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Check_Internet_Status Internet = new Check_Internet_Status();
        if (Internet.checkIt(context)) {
            My_API_Services check = new My_API_Services(context);
            // Any failure or result handling is left to My_API_Services. This task always returns
            // null.
            check.Get_Group_List(true);
        }

        return null;
    }
}
