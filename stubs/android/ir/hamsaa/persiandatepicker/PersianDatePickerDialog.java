/*
 * Each show() call reads the current settings and builds a fresh AlertDialog around a title
 * TextView and three plain NumberPickers. One change listener is shared by all three pickers; it
 * resets the day range from the chosen year and month and writes the title as day, month name and
 * year. NumberPicker.setValue does not fire that listener, so it is also called by hand after the
 * start date is set. setPickers clamps each value into its picker's range and sets the day range
 * before the day. A one-element flag set by OK keeps the dismiss listener from also reporting
 * onDismissed.
 */
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

/**
 * Stand-in for ir.hamsaa.persiandatepicker's PersianDatePickerDialog (not served here): a dialog
 * with year, month and day pickers in the Persian calendar, between the minimum and maximum years
 * (-1 is this year), starting at the init date (today when none is given). The positive button
 * gives the chosen date to the listener; the today button, when visible, moves the pickers to
 * today; closing the dialog any other way tells the listener it was dismissed.
 */
public class PersianDatePickerDialog {

    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private final Context context;
    private String positiveButtonString;
    private String negativeButtonString;
    private String todayButtonString;
    private boolean todayButtonVisible;
    private int minYear = -1;
    private int maxYear = -1;
    private PersianCalendar initDate;
    private int pickerBackgroundResId;
    private Integer titleColor;
    private Integer actionTextColor;
    private Typeface typeface;
    private Listener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
        positiveButtonString = context.getString(android.R.string.ok);
        negativeButtonString = context.getString(android.R.string.cancel);
    }

    public PersianDatePickerDialog setPositiveButtonString(String positiveButtonString) {
        this.positiveButtonString = positiveButtonString;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String negativeButtonString) {
        this.negativeButtonString = negativeButtonString;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String todayButtonString) {
        this.todayButtonString = todayButtonString;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean todayButtonVisible) {
        this.todayButtonVisible = todayButtonVisible;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int minYear) {
        this.minYear = minYear;
        return this;
    }

    public PersianDatePickerDialog setMaxYear(int maxYear) {
        this.maxYear = maxYear;
        return this;
    }

    public PersianDatePickerDialog setInitDate(PersianCalendar initDate) {
        this.initDate = initDate;
        return this;
    }

    /** A drawable (or colour) resource behind the pickers. */
    public PersianDatePickerDialog setPickerBackgroundDrawable(int pickerBackgroundResId) {
        this.pickerBackgroundResId = pickerBackgroundResId;
        return this;
    }

    public PersianDatePickerDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int actionTextColor) {
        this.actionTextColor = actionTextColor;
        return this;
    }

    public PersianDatePickerDialog setTypeFace(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public PersianDatePickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final PersianCalendar today = new PersianCalendar();
        int firstYear = minYear == -1 ? today.getPersianYear() : minYear;
        int lastYear = maxYear == -1 ? today.getPersianYear() : maxYear;
        PersianCalendar start = initDate != null ? initDate : today;

        final TextView title = new TextView(context);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, 0);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        if (titleColor != null) {
            title.setTextColor(titleColor);
        }
        if (typeface != null) {
            title.setTypeface(typeface);
        }

        final NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(firstYear);
        yearPicker.setMaxValue(lastYear);
        final NumberPicker monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(MONTH_NAMES);
        final NumberPicker dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(1);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        if (pickerBackgroundResId != 0) {
            pickers.setBackgroundResource(pickerBackgroundResId);
        }
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            pickers.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        final NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                dayPicker.setMaxValue(PersianCalendar.daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
                title.setText(dayPicker.getValue() + " " + MONTH_NAMES[monthPicker.getValue() - 1] + " " + yearPicker.getValue());
            }
        };
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);
        setPickers(yearPicker, monthPicker, dayPicker, start);
        onChange.onValueChange(dayPicker, 0, 0);

        final boolean[] selected = {false};
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(pickers)
                .setPositiveButton(positiveButtonString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected[0] = true;
                        PersianCalendar date = new PersianCalendar();
                        date.setPersianDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                        listener.onDateSelected(date);
                    }
                })
                .setNegativeButton(negativeButtonString, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!selected[0]) {
                            listener.onDismissed();
                        }
                    }
                });
        if (todayButtonVisible) {
            builder.setNeutralButton(todayButtonString, null);
        }
        AlertDialog dialog = builder.show();

        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button == null) {
                continue;
            }
            if (actionTextColor != null) {
                button.setTextColor(actionTextColor);
            }
            if (typeface != null) {
                button.setTypeface(typeface);
            }
        }
        if (todayButtonVisible) {
            // Set after show() so that the today button moves the pickers without closing the dialog.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPickers(yearPicker, monthPicker, dayPicker, today);
                    onChange.onValueChange(dayPicker, 0, 0);
                }
            });
        }
    }

    /** Moves the pickers to the date, kept within the year range and the month's length. */
    private static void setPickers(NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker,
                                   PersianCalendar date) {
        setClamped(yearPicker, date.getPersianYear());
        setClamped(monthPicker, date.getPersianMonth());
        dayPicker.setMaxValue(PersianCalendar.daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
        setClamped(dayPicker, date.getPersianDay());
    }

    /** NumberPicker wraps a value outside its range round the wheel; this keeps it at the nearer end. */
    private static void setClamped(NumberPicker picker, int value) {
        picker.setValue(Math.max(picker.getMinValue(), Math.min(picker.getMaxValue(), value)));
    }
}
