/*
 * Mutable holder pairing an int group_id with a single title_fa string, with no _en title field,
 * unlike most other models here.
 */
package com.calsaro.app.Model;

public class Shop_Category_Post {



    private String title_fa;
    private int group_id;

    public int getGroup_id() {
        return group_id;
    }

    public String getTitle_fa() {
        return title_fa;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setTitle_fa(String title_fa) {
        this.title_fa = title_fa;
    }
}
