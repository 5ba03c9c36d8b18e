/*
 * Puts a DatePicker in an AlertDialog, themed when spinnerTheme is nonzero. The change listener is
 * set before the default date, so a shown title starts with that date in long form. OK hands the
 * spinner values to any callback.
 */
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import java.text.DateFormat;
import java.util.GregorianCalendar;

/**
 * Stand-in for com.tsongkha.spinnerdatepicker's DatePickerDialog (not served here): a dialog with a
 * spinner DatePicker; its positive button gives the chosen date to the OnDateSetListener, its
 * negative button cancels. With a title, the title shows the chosen date as it changes.
 */
public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker datePicker;

    DatePickerDialog(Context context, final OnDateSetListener callback, int spinnerTheme, int[] defaultDate,
                     int[] minDate, int[] maxDate, final boolean showTitle) {
        super(context);
        datePicker = new DatePicker(spinnerTheme != 0 ? new ContextThemeWrapper(context, spinnerTheme) : context,
                minDate, maxDate);
        datePicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view) {
                if (showTitle) {
                    setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(
                            new GregorianCalendar(view.getYear(), view.getMonth(), view.getDayOfMonth()).getTime()));
                }
            }
        });
        datePicker.setDate(defaultDate[0], defaultDate[1], defaultDate[2]);
        setView(datePicker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancel();
            }
        });
    }
}
