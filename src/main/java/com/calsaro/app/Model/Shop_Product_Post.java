/*
 * Holds one shop product as shown on its card, with values stored exactly as set.
 */
package com.calsaro.app.Model;

/**
 * One product card of the shop: id, title, price text and image URL.
 */
public class Shop_Product_Post {

    private int product_id;
    private String title_fa;
    /**
     * The price is kept as text, not as a number, so it can be shown directly; arithmetic on it
     * would need parsing first.
     */
    private String price;
    /**
     * This is the address of the product image, stored unchecked.
     */
    private String img_url;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getTitle_fa() {
        return title_fa;
    }

    public void setTitle_fa(String title_fa) {
        this.title_fa = title_fa;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
