package com.calsaro.app.Model;

/**
 * One service region with fa and en names. An unset id reads 0, as the list's placeholder row needs.
 */
public class Region_Post {

    /**
     * This is an int, not an Integer, which is why an unset id reads 0 rather than null.
     */
    private int region_id;
    private String fa_region_name;
    private String en_region_name;

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public String getFa_region_name() {
        return fa_region_name;
    }

    public void setFa_region_name(String fa_region_name) {
        this.fa_region_name = fa_region_name;
    }

    public String getEn_region_name() {
        return en_region_name;
    }

    public void setEn_region_name(String en_region_name) {
        this.en_region_name = en_region_name;
    }
}
