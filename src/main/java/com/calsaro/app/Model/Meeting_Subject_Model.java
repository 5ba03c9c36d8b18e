/*
 * Holds one meeting subject, keeping both language titles so callers can pick by the current
 * locale.
 */
package com.calsaro.app.Model;

/**
 * One meeting subject with fa and en titles.
 */
public class Meeting_Subject_Model {

    /**
     * The id has a setter but no getter in this class.
     */
    private int id;
    private String title_fa;
    private String title_en;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle_fa() {
        return title_fa;
    }

    public void setTitle_fa(String title_fa) {
        this.title_fa = title_fa;
    }

    public String getTitle_en() {
        return title_en;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }
}
