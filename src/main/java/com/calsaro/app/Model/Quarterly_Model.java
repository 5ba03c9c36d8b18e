/*
 * Holds one quarterly issue as plain values. The date and the URL are kept as text, with no
 * parsing or checks here.
 */
package com.calsaro.app.Model;

/**
 * The current quarterly issue: id, title, PDF URL and date.
 */
public class Quarterly_Model {

    private int q_id;
    private String q_title;
    private String q_url;
    /**
     * This is text as given; nothing here checks that it is a valid date.
     */
    private String q_date;

    public int getQ_id() {
        return q_id;
    }

    public void setQ_id(int q_id) {
        this.q_id = q_id;
    }

    public String getQ_title() {
        return q_title;
    }

    public void setQ_title(String q_title) {
        this.q_title = q_title;
    }

    public String getQ_url() {
        return q_url;
    }

    public void setQ_url(String q_url) {
        this.q_url = q_url;
    }

    public String getQ_date() {
        return q_date;
    }

    public void setQ_date(String q_date) {
        this.q_date = q_date;
    }
}
