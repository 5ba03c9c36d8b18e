package ir.hamsaa.persiandatepicker;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

/**
 * Stand-in for ir.hamsaa.persiandatepicker's Listener (not served here): told of the date picked
 * in a PersianDatePickerDialog, or that the dialog closed without one.
 */
public interface Listener {

    void onDateSelected(PersianCalendar persianCalendar);

    void onDismissed();
}
