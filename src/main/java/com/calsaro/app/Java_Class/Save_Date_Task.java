/*
 * Saves a date by reading year, month and day from a Date_Model and passing them to AddDate on a
 * new Database_Manager.
 */
package com.calsaro.app.Java_Class;

import android.content.Context;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Model.Date_Model;

public class Save_Date_Task {

    public void Save_Sobriety_Date(final Context context, Date_Model date_model) {

        final int year = date_model.getYear();
        final int month = date_model.getMonth();
        final int day = date_model.getDay();

        new Database_Manager(context).AddDate(year, month, day);
    }
}
