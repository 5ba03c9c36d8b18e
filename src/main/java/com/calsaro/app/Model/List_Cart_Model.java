/*
 * Holds one cart row for display, as plain fields with no logic; values are stored exactly as set.
 */
package com.calsaro.app.Model;

/**
 * One row of the cart: row id, order id, title, image URL, price, count and total.
 */
public class List_Cart_Model {

    private int id;
    /**
     * The order id can only be set here; the class has no getter for it.
     */
    private int id_order;
    private String title;
    private String img_url;
    private int price;
    private int count;
    /**
     * The total is stored as given. Nothing here derives it from price and count, so a price of
     * 20000 and a count of 3 give 60000 only if the caller sets it that way.
     */
    private int total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_order(int id_order) {
        this.id_order = id_order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
