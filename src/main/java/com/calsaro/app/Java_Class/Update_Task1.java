/*
 * Background task that calls My_API_Services.Get_Update_Table with the stored context, but only
 * when Check_Internet_Status.checkIt returns true; otherwise it finishes with no work.
 */
package com.calsaro.app.Java_Class;

import android.content.Context;
import android.os.AsyncTask;

public class Update_Task1 extends AsyncTask<Void,Void,Void> {
    Context context;

    public Update_Task1(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... params) {

        if (new Check_Internet_Status().checkIt(context)) {
            new My_API_Services(context).Get_Update_Table();
        }
        return null;
    }


}
