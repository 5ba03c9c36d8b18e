/*
 * Mutable holder for one group's display text: an int g_id plus ten strings in _en and _fa pairs
 * for the group title and address and for its city, province and village titles. Groups_Model
 * keeps province_id, city_id and village_id as ints, whereas this class holds those places as
 * text.
 */
package com.calsaro.app.Model;



public class Offline_Group_Model {
    private String city_title_en;
    private String city_title_fa;
    private String g_address_en;
    private String g_address_fa;
    /**
     * The only int field; it reads 0 until setG_id is called.
     */
    private int g_id;
    private String g_title_en;
    private String g_title_fa;
    /**
     * Province, city and village titles are separate _en and _fa strings, and each stays null if
     * never set.
     */
    private String province_title_en;
    private String province_title_fa;
    private String village_title_en;
    private String village_title_fa;


    public String getCity_title_en() {
        return city_title_en;
    }

    public String getCity_title_fa() {
        return city_title_fa;
    }

    public String getG_address_en() {
        return g_address_en;
    }

    public String getG_address_fa() {
        return g_address_fa;
    }

    public int getG_id() {
        return g_id;
    }

    public String getG_title_en() {
        return g_title_en;
    }

    public String getG_title_fa() {
        return g_title_fa;
    }

    public String getProvince_title_en() {
        return province_title_en;
    }

    public String getProvince_title_fa() {
        return province_title_fa;
    }

    public String getVillage_title_en() {
        return village_title_en;
    }

    public String getVillage_title_fa() {
        return village_title_fa;
    }

    public void setCity_title_en(String city_title_en) {
        this.city_title_en = city_title_en;
    }

    public void setCity_title_fa(String city_title_fa) {
        this.city_title_fa = city_title_fa;
    }

    public void setG_address_en(String g_address_en) {
        this.g_address_en = g_address_en;
    }

    public void setG_address_fa(String g_address_fa) {
        this.g_address_fa = g_address_fa;
    }

    public void setG_id(int g_id) {
        this.g_id = g_id;
    }

    public void setG_title_en(String g_title_en) {
        this.g_title_en = g_title_en;
    }

    public void setG_title_fa(String g_title_fa) {
        this.g_title_fa = g_title_fa;
    }

    public void setProvince_title_en(String province_title_en) {
        this.province_title_en = province_title_en;
    }

    public void setProvince_title_fa(String province_title_fa) {
        this.province_title_fa = province_title_fa;
    }

    public void setVillage_title_en(String village_title_en) {
        this.village_title_en = village_title_en;
    }

    public void setVillage_title_fa(String village_title_fa) {
        this.village_title_fa = village_title_fa;
    }
}
