package com.calsaro.app.Model;

/**
 * One signed-in user: the id the server gave, the user name (a mobile number) and the password.
 */
public class User_Post {

    /**
     * Holds the id the server returned. A new instance reads 0 until it is set.
     */
    private int user_id;
    private String user_name;
    private String password;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
