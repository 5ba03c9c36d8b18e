/*
 * On a background thread, asks My_API_Services for the meeting subjects, but only when
 * Check_Internet_Status reports a connection; offline, the task does nothing.
 */
package com.calsaro.app.Java_Class;

import android.content.Context;
import android.os.AsyncTask;

public class Get_Meeting_Subject_Task extends AsyncTask<Void, Void, Void> {

	Context context;

	public Get_Meeting_Subject_Task(Context context) {
		this.context = context;
	}

	@Override
	protected Void doInBackground(Void... params) {

		if (new Check_Internet_Status().checkIt(context)) {
			new My_API_Services(context).Get_Meeting_Subject(true);
		}

		return null;
	}

}
