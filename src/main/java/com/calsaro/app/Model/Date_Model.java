package com.calsaro.app.Model;

/**
 * A date as year, month (1..12) and day; Get_Sobriety_Task also returns an elapsed time in it.
 */
public class Date_Model {

    /**
     * When this holds an elapsed time, the fields are counts of years, months and days, not a
     * calendar date.
     */
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
