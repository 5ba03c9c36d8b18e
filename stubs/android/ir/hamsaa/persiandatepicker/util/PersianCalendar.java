package ir.hamsaa.persiandatepicker.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Stand-in for ir.hamsaa.persiandatepicker's PersianCalendar (not served here): a date in the
 * Persian (solar hijri) calendar, months 1..12. A new one holds today's date. Leap years follow the
 * 33-year rule (years 1, 5, 9, 13, 17, 22, 26 and 30 of each cycle), which matches the calendar in
 * use for the years this app offers; 1 Farvardin 1400 was 21 March 2021.
 */
public class PersianCalendar {

    private static final int[] LEAP_YEARS_IN_CYCLE = {1, 5, 9, 13, 17, 22, 26, 30};
    private static final int ANCHOR_YEAR = 1400;
    private static final long ANCHOR_EPOCH_DAY = epochDay(2021, 3, 21);
    private static final long MILLIS_PER_DAY = 86400000L;

    private int persianYear;
    private int persianMonth;
    private int persianDay;

    public PersianCalendar() {
        Calendar today = Calendar.getInstance();
        setEpochDay(epochDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)));
    }

    public void setPersianDate(int persianYear, int persianMonth, int persianDay) {
        this.persianYear = persianYear;
        this.persianMonth = persianMonth;
        this.persianDay = persianDay;
    }

    public int getPersianYear() {
        return persianYear;
    }

    public int getPersianMonth() {
        return persianMonth;
    }

    public int getPersianDay() {
        return persianDay;
    }

    public static boolean isLeapYear(int persianYear) {
        int inCycle = Math.floorMod(persianYear, 33);
        for (int leap : LEAP_YEARS_IN_CYCLE) {
            if (inCycle == leap) {
                return true;
            }
        }
        return false;
    }

    /** Days in a month (1..12): 31 in the first six, 30 in the next five, 29 or 30 in the last. */
    public static int daysInMonth(int persianYear, int persianMonth) {
        if (persianMonth <= 6) {
            return 31;
        }
        if (persianMonth <= 11) {
            return 30;
        }
        return isLeapYear(persianYear) ? 30 : 29;
    }

    private void setEpochDay(long epochDay) {
        int year = ANCHOR_YEAR;
        long firstDay = ANCHOR_EPOCH_DAY;
        while (epochDay < firstDay) {
            year--;
            firstDay -= isLeapYear(year) ? 366 : 365;
        }
        while (epochDay >= firstDay + (isLeapYear(year) ? 366 : 365)) {
            firstDay += isLeapYear(year) ? 366 : 365;
            year++;
        }
        int dayOfYear = (int) (epochDay - firstDay);
        int month = 1;
        while (dayOfYear >= daysInMonth(year, month)) {
            dayOfYear -= daysInMonth(year, month);
            month++;
        }
        setPersianDate(year, month, dayOfYear + 1);
    }

    /** Days since 1 January 1970 of a Gregorian date (month 1..12). */
    private static long epochDay(int year, int month, int day) {
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        return Math.floorDiv(calendar.getTimeInMillis(), MILLIS_PER_DAY);
    }
}
