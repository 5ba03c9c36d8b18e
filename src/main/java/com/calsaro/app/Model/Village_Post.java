/*
 * Mutable holder for one village record with an int v_id and v_name_fa and v_name_en strings.
 */
package com.calsaro.app.Model;

public class Village_Post {


    public int getV_id() {
        return v_id;
    }

    public String getV_name_en() {
        return v_name_en;
    }

    public String getV_name_fa() {
        return v_name_fa;
    }

    public void setV_id(int v_id) {
        this.v_id = v_id;
    }

    public void setV_name_en(String v_name_en) {
        this.v_name_en = v_name_en;
    }

    public void setV_name_fa(String v_name_fa) {
        this.v_name_fa = v_name_fa;
    }


    /**
     * Until set, v_id reads as 0 and both names as null.
     */
    private int v_id;
    private String v_name_fa;
    private String v_name_en;
}
