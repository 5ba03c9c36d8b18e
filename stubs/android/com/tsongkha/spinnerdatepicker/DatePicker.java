/*
 * Lays out three NumberPickers for the year, the month (0..11, shown by short month name) and the
 * day. Any spinner change feeds all three values back through setDate. setDate caps the day at the
 * month's length, clamps the date to the min and max arrays, and narrows each spinner's range to
 * what is allowed around that date. It then tells the listener, if one is set.
 */
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Stand-in for com.tsongkha.spinnerdatepicker's DatePicker (not served here): year, month and day
 * spinners (months 0..11) whose ranges keep the date between the minimum and maximum dates.
 */
public class DatePicker extends LinearLayout {

    interface OnDateChangedListener {
        void onDateChanged(DatePicker view);
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final String[] monthNames = Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12);
    private final int[] minDate;
    private final int[] maxDate;
    private OnDateChangedListener onDateChangedListener;

    DatePicker(Context context, int[] minDate, int[] maxDate) {
        super(context);
        this.minDate = minDate;
        this.maxDate = maxDate;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        dayPicker = new NumberPicker(context);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
            }
        };
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(onChange);
            addView(picker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
    }

    /**
     * Shows the date, moved to the minimum or maximum date when outside them, with each spinner's
     * range cut to the dates allowed around it.
     */
    void setDate(int year, int month, int day) {
        day = Math.min(day, daysInMonth(year, month));
        int[] date = {year, month, day};
        if (compare(date, minDate) < 0) {
            date = minDate;
        } else if (compare(date, maxDate) > 0) {
            date = maxDate;
        }
        boolean minYear = date[0] == minDate[0];
        boolean maxYear = date[0] == maxDate[0];
        boolean minMonth = minYear && date[1] == minDate[1];
        boolean maxMonth = maxYear && date[1] == maxDate[1];

        setRange(yearPicker, minDate[0], maxDate[0]);
        yearPicker.setValue(date[0]);

        monthPicker.setDisplayedValues(null);
        setRange(monthPicker, minYear ? minDate[1] : 0, maxYear ? maxDate[1] : 11);
        monthPicker.setDisplayedValues(Arrays.copyOfRange(monthNames, monthPicker.getMinValue(), monthPicker.getMaxValue() + 1));
        monthPicker.setValue(date[1]);

        setRange(dayPicker, minMonth ? minDate[2] : 1, maxMonth ? maxDate[2] : daysInMonth(date[0], date[1]));
        dayPicker.setValue(date[2]);

        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(this);
        }
    }

    public int getYear() {
        return yearPicker.getValue();
    }

    /** The month, 0..11. */
    public int getMonth() {
        return monthPicker.getValue();
    }

    public int getDayOfMonth() {
        return dayPicker.getValue();
    }

    private static void setRange(NumberPicker picker, int min, int max) {
        // Widened first so that neither bound is ever set past the other.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
    }

    private static int daysInMonth(int year, int month) {
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int compare(int[] a, int[] b) {
        return Integer.compare(a[0] * 10000 + a[1] * 100 + a[2], b[0] * 10000 + b[1] * 100 + b[2]);
    }
}
