package com.calsaro.app.Java_Class;

import java.time.LocalDate;

/**
 * Converts between the Gregorian and the Persian (Jalali) calendar, months 1..12 on both sides.
 * The result of the last conversion is read with getYear(), getMonth() and getDay().
 */
public class Calendar_Tools {

    /**
     * Persian years at which the pattern of leap years changes (Borkowski's break years). Between
     * two of them the leap years follow 33-year cycles of eight leap years each. Valid for Persian
     * years -61 .. 3177.
     */
    private static final int[] BREAK_YEARS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * LocalDate.of throws DateTimeException for an invalid date. The Persian year must lie inside
     * the break-year range.
     */
    public void GregorianToPersian(int g_year, int g_month, int g_day) {
        long epoch_day = LocalDate.of(g_year, g_month, g_day).toEpochDay();
        int p_year = g_year - 621;
        long first_day = first_day_of_year(p_year);
        // From January to the day before Nowruz the date is still in the previous Persian year.
        if (epoch_day < first_day) {
            p_year--;
            first_day = first_day_of_year(p_year);
        }
        // Zero-based count: 0 is 1 Farvardin.
        int day_of_year = (int) (epoch_day - first_day);
        year = p_year;
        // 186 = 6 * 31. For example, 185 gives month 6, day 31, and 186 gives month 7, day 1.
        if (day_of_year < 186) {
            // Farvardin .. Shahrivar have 31 days each.
            month = 1 + day_of_year / 31;
            day = 1 + day_of_year % 31;
        } else {
            // Mehr .. Bahman have 30 days, and so has Esfand in a leap year (29 otherwise).
            day_of_year -= 186;
            month = 7 + day_of_year / 30;
            day = 1 + day_of_year % 30;
        }
    }

    /**
     * There is no range check, so a day past the month's end rolls into the next month. Month 7,
     * day 1 gives day_of_year 186.
     */
    public void PersianToGregorian(int p_year, int p_month, int p_day) {
        int day_of_year = p_month <= 6 ? (p_month - 1) * 31 : 186 + (p_month - 7) * 30;
        LocalDate date = LocalDate.ofEpochDay(first_day_of_year(p_year) + day_of_year + p_day - 1);
        year = date.getYear();
        month = date.getMonthValue();
        day = date.getDayOfMonth();
    }

    /**
     * Epoch day of 1 Farvardin of p_year. It falls in March of the Gregorian year p_year + 621, on
     * 20 plus the Persian leap days counted so far minus the Gregorian ones.
     */
    private static long first_day_of_year(int p_year) {
        int g_year = p_year + 621;
        int persian_leaps = -14;
        int from = BREAK_YEARS[0];
        for (int i = 1; i < BREAK_YEARS.length; i++) {
            int span = BREAK_YEARS[i] - from;
            if (p_year < BREAK_YEARS[i]) {
                int n = p_year - from;
                // n = 40 gives 1 * 8 + (7 + 3) / 4 = 10 leap years.
                persian_leaps += n / 33 * 8 + (n % 33 + 3) / 4;
                // A span that ends 4 years into a cycle has its last leap year one year later.
                if (span % 33 == 4 && span - n == 4) {
                    persian_leaps++;
                }
                break;
            }
            // A fully passed span counts its partial cycle without the +3. Span 70 gives 2 * 8 + 4
            // / 4 = 17.
            persian_leaps += span / 33 * 8 + span % 33 / 4;
            from = BREAK_YEARS[i];
        }
        int gregorian_leaps = g_year / 4 - (g_year / 100 + 1) * 3 / 4 - 150;
        // LocalDate.of throws unless this day lands inside March.
        return LocalDate.of(g_year, 3, 20 + persian_leaps - gregorian_leaps).toEpochDay();
    }
}
