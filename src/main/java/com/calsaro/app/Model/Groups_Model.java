/*
 * Mutable holder for one group record with twenty fields. Nine of them are ints (id, group_type,
 * id_m_area, id_area, province_id, city_id, village_id, gender, user_count) and eleven are
 * strings, with most of the text in _fa and _en pairs for name, address and description. Every
 * setter stores its argument as given with no checks. Unset fields keep Java defaults: 0 for ints
 * and null for strings.
 */
package com.calsaro.app.Model;

public class Groups_Model {

    private int id;
    private int group_type;
    private int id_m_area;
    private int id_area;
    private String address_fa;
    private String address_en;
    /**
     * province_id, city_id and village_id are plain ints, and nothing in this class ties them to
     * Province_Post, City_Post or Village_Post objects.
     */
    private int province_id;
    private int city_id;
    private int village_id;
    /**
     * width_group and lang_group are kept as strings, so any numeric use means parsing them
     * outside this class.
     */
    private String width_group;
    private String lang_group;
    private String desc_one_fa;
    private String desc_one_en;
    /**
     * Both date fields, date_end_up and date_group, are plain strings, and no format is checked or
     * parsed here.
     */
    private String date_end_up;
    /**
     * An int here, unlike the String gender in Group_Post, so values cannot move between the two
     * without conversion.
     */
    private int gender;
    private String group_name_fa;
    private String group_name_en;
    private String date_group;
    private String property;
    /**
     * Reads 0 until setUser_count is called, and setUser_count accepts negative values too.
     */
    private int user_count;



    public String getAddress_en() {
        return address_en;
    }

    public String getAddress_fa() {
        return address_fa;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getDate_end_up() {
        return date_end_up;
    }

    public String getDate_group() {
        return date_group;
    }

    public String getDesc_one_en() {
        return desc_one_en;
    }

    public String getDesc_one_fa() {
        return desc_one_fa;
    }

    public int getGender() {
        return gender;
    }

    public String getGroup_name_en() {
        return group_name_en;
    }

    public String getGroup_name_fa() {
        return group_name_fa;
    }

    public int getGroup_type() {
        return group_type;
    }

    public int getId() {
        return id;
    }

    public int getId_area() {
        return id_area;
    }

    public int getId_m_area() {
        return id_m_area;
    }

    public String getLang_group() {
        return lang_group;
    }

    public String getProperty() {
        return property;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getUser_count() {
        return user_count;
    }

    public int getVillage_id() {
        return village_id;
    }

    public String getWidth_group() {
        return width_group;
    }

    public void setAddress_en(String address_en) {
        this.address_en = address_en;
    }

    public void setAddress_fa(String address_fa) {
        this.address_fa = address_fa;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setDate_end_up(String date_end_up) {
        this.date_end_up = date_end_up;
    }

    public void setDate_group(String date_group) {
        this.date_group = date_group;
    }

    public void setDesc_one_en(String desc_one_en) {
        this.desc_one_en = desc_one_en;
    }

    public void setDesc_one_fa(String desc_one_fa) {
        this.desc_one_fa = desc_one_fa;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGroup_name_en(String group_name_en) {
        this.group_name_en = group_name_en;
    }

    public void setGroup_name_fa(String group_name_fa) {
        this.group_name_fa = group_name_fa;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_area(int id_area) {
        this.id_area = id_area;
    }

    public void setId_m_area(int id_m_area) {
        this.id_m_area = id_m_area;
    }

    public void setLang_group(String lang_group) {
        this.lang_group = lang_group;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public void setVillage_id(int village_id) {
        this.village_id = village_id;
    }

    public void setWidth_group(String width_group) {
        this.width_group = width_group;
    }



}
