/*
 * Mutable holder for three string values, gender, lang_g and lat_g, each with a plain getter and
 * setter.
 */
package com.calsaro.app.Model;

public class Group_Post {

    public String getGender() {
        return gender;
    }

    public String getLang_g() {
        return lang_g;
    }

    public String getLat_g() {
        return lat_g;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLang_g(String lang_g) {
        this.lang_g = lang_g;
    }

    public void setLat_g(String lat_g) {
        this.lat_g = lat_g;
    }

    /**
     * Held as a String here, while Groups_Model stores gender as an int.
     */
    private String gender;
    private String lang_g;
    private String lat_g;
}
