/*
 * Mutable holder for one city record with an int city_id and city_name_en and city_name_fa
 * strings, set and read through plain accessors.
 */
package com.calsaro.app.Model;

public class City_Post {
    private String city_name_en;
    /**
     * Reads 0 until setCity_id is called.
     */
    private int city_id;

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name_en() {
        return city_name_en;
    }

    public String getCity_name_fa() {
        return city_name_fa;
    }


    private String city_name_fa;

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }


    public void setCity_name_en(String city_name_en) {
        this.city_name_en = city_name_en;
    }

    public void setCity_name_fa(String city_name_fa) {
        this.city_name_fa = city_name_fa;
    }
}
