/*
 * Mutable holder for one row of the local update list: id, title, version and date-time.
 * Update_Task2 and Update_Task3 read only getUpdate_version from it. They compare that value with
 * the server's version_update for the entry at the same list position.
 */
package com.calsaro.app.Model;

public class Update_Post {

    private String update_date_time;

    public String getUpdate_date_time() {
        return update_date_time;
    }

    public int getUpdate_id() {
        return update_id;
    }

    public String getUpdate_title() {
        return update_title;
    }

    public int getUpdate_version() {
        return update_version;
    }



    private int update_id;
    private String update_title;
    private int update_version;

    public void setUpdate_date_time(String update_date_time) {
        this.update_date_time = update_date_time;
    }

    public void setUpdate_id(int update_id) {
        this.update_id = update_id;
    }

    public void setUpdate_title(String update_title) {
        this.update_title = update_title;
    }

    public void setUpdate_version(int update_version) {
        this.update_version = update_version;
    }


}
