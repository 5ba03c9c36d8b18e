package com.calsaro.app.Model;

/**
 * A per-user attempt counter: count, minute of the day of the last attempt and its date (yyyy/MM/dd).
 */
public class Counter_Post {

    private int counter;
    /**
     * Minute of the day: hours times 60 plus minutes, so 0..1439. For example, 14:30 is stored as
     * 870.
     */
    private int time;
    private String date;
    private String user_name;

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
