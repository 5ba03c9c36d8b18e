/*
 * Mutable holder for one province record: int p_id and p_price plus p_name_fa and p_name_en
 * strings, with plain accessors.
 */
package com.calsaro.app.Model;

public class Province_Post {



    private int p_id;
    private String p_name_fa;
    private String p_name_en;
    /**
     * An int, so fractional values cannot be stored; unset, it reads as 0.
     */
    private int p_price;

    public int getP_id() {
        return p_id;
    }

    public String getP_name_en() {
        return p_name_en;
    }

    public String getP_name_fa() {
        return p_name_fa;
    }

    public int getP_price() {
        return p_price;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    public void setP_name_en(String p_name_en) {
        this.p_name_en = p_name_en;
    }

    public void setP_name_fa(String p_name_fa) {
        this.p_name_fa = p_name_fa;
    }

    public void setP_price(int p_price) {
        this.p_price = p_price;
    }
}
