/*
 * On a background thread, requests the Persian reflection list from My_API_Services if
 * Check_Internet_Status reports a connection, and otherwise does nothing.
 */
package com.calsaro.app.Java_Class;

import android.content.Context;
import android.os.AsyncTask;

public class Get_Reflection_Fa_Task extends AsyncTask<Void, Void, Void> {

	Context context;

	public Get_Reflection_Fa_Task(Context context) {
		this.context = context;
	}

	@Override
	protected Void doInBackground(Void... params) {

		if (new Check_Internet_Status().checkIt(context)) {
			new My_API_Services(context).Get_Reflection_Fa_List(true);
		}

		return null;
	}

}
