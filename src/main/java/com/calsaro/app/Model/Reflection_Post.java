/*
 * Holds one reflection entry with its calendar day and month as plain ints.
 */
package com.calsaro.app.Model;

/**
 * One daily reflection: title, body and its day and month.
 */
public class Reflection_Post {

    private String r_title;
    private String r_body;
    /**
     * The day and month are stored without range checks. Which calendar they refer to is up to the
     * code that fills them.
     */
    private int r_day;
    private int r_month;

    public String getR_title() {
        return r_title;
    }

    public void setR_title(String r_title) {
        this.r_title = r_title;
    }

    public String getR_body() {
        return r_body;
    }

    public void setR_body(String r_body) {
        this.r_body = r_body;
    }

    public int getR_day() {
        return r_day;
    }

    public void setR_day(int r_day) {
        this.r_day = r_day;
    }

    public int getR_month() {
        return r_month;
    }

    public void setR_month(int r_month) {
        this.r_month = r_month;
    }
}
