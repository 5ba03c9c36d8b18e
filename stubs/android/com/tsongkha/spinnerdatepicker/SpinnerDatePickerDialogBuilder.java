/*
 * Holds the dialog settings: today as the default date, 1900-01-01 to 2100-12-31 as the range
 * (months 0-based), and a title shown. build passes them to a new DatePickerDialog.
 */
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

import java.util.Calendar;

/**
 * Stand-in for com.tsongkha.spinnerdatepicker's SpinnerDatePickerDialogBuilder (not served here):
 * collects a spinner date dialog's settings (months 0..11) and builds it.
 */
public class SpinnerDatePickerDialogBuilder {

    private Context context;
    private DatePickerDialog.OnDateSetListener callback;
    private int spinnerTheme;
    private int[] defaultDate;
    private boolean showTitle = true;
    private int[] minDate = {1900, 0, 1};
    private int[] maxDate = {2100, 11, 31};

    public SpinnerDatePickerDialogBuilder() {
        Calendar today = Calendar.getInstance();
        defaultDate = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)};
    }

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callback) {
        this.callback = callback;
        return this;
    }

    /** A style resource for the spinners. */
    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) {
        this.spinnerTheme = spinnerTheme;
        return this;
    }

    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthOfYear, int dayOfMonth) {
        defaultDate = new int[]{year, monthOfYear, dayOfMonth};
        return this;
    }

    public SpinnerDatePickerDialogBuilder showTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public SpinnerDatePickerDialogBuilder minDate(int year, int monthOfYear, int dayOfMonth) {
        minDate = new int[]{year, monthOfYear, dayOfMonth};
        return this;
    }

    public SpinnerDatePickerDialogBuilder maxDate(int year, int monthOfYear, int dayOfMonth) {
        maxDate = new int[]{year, monthOfYear, dayOfMonth};
        return this;
    }

    public DatePickerDialog build() {
        return new DatePickerDialog(context, callback, spinnerTheme, defaultDate, minDate, maxDate, showTitle);
    }
}
