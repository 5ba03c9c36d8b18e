/*
 * Carries one stored default location as plain fields. Nothing here checks that the city belongs
 * to the province or that the village belongs to the city.
 */
package com.calsaro.app.Model;

/**
 * The default province, city and village ids; 0 means not chosen.
 */
public class Default_Position_Model {

    /**
     * The row id can be set, but this class gives no way to read it back.
     */
    private int id;
    private int province_id;
    private int city_id;
    private int village_id;

    public void setId(int id) {
        this.id = id;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getVillage_id() {
        return village_id;
    }

    public void setVillage_id(int village_id) {
        this.village_id = village_id;
    }
}
