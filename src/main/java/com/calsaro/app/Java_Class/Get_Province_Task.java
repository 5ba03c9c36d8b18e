/*
 * Loads the province list through My_API_Services on a background thread, once
 * Check_Internet_Status confirms connectivity; with no connection, nothing is requested.
 */
package com.calsaro.app.Java_Class;

import android.content.Context;
import android.os.AsyncTask;

public class Get_Province_Task extends AsyncTask<Void, Void, Void> {

	Context context;

	public Get_Province_Task(Context context) {
		this.context = context;
	}

	@Override
	protected Void doInBackground(Void... params) {

		if (new Check_Internet_Status().checkIt(context)) {
			new My_API_Services(context).Get_Province_List(true);
		}

		return null;
	}

}
