/*
 * Mutable holder for one area record: area_id and area_m_id as ints and three strings
 * (area_name_fa, area_name_en, area_te), each with a plain getter and setter and no validation.
 */
package com.calsaro.app.Model;

public class Area_Post {
    public int getArea_id() {
        return area_id;
    }

    public int getArea_m_id() {
        return area_m_id;
    }

    public String getArea_name_en() {
        return area_name_en;
    }

    public String getArea_name_fa() {
        return area_name_fa;
    }

    public String getArea_te() {
        return area_te;
    }


    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public void setArea_m_id(int area_m_id) {
        this.area_m_id = area_m_id;
    }

    public void setArea_name_en(String area_name_en) {
        this.area_name_en = area_name_en;
    }

    public void setArea_name_fa(String area_name_fa) {
        this.area_name_fa = area_name_fa;
    }

    public void setArea_te(String area_te) {
        this.area_te = area_te;
    }

    /**
     * Fields keep Java defaults until set, so ids read as 0 and strings as null.
     */
    private int area_id;
    private int area_m_id;
    private String area_name_fa;
    private String area_name_en;
    private String area_te;
}
