/*
 * Runs off the UI thread and fetches open meetings through My_API_Services only if
 * Check_Internet_Status finds a connection; otherwise it returns without a request.
 */
package com.calsaro.app.Java_Class;

import android.content.Context;
import android.os.AsyncTask;

public class Get_Open_Meeting_Task extends AsyncTask<Void, Void, Void> {

	Context context;

	public Get_Open_Meeting_Task(Context context) {
		this.context = context;
	}

	@Override
	protected Void doInBackground(Void... params) {

		if (new Check_Internet_Status().checkIt(context)) {
			new My_API_Services(context).Get_Open_Meeting(true);
		}

		return null;
	}

}
