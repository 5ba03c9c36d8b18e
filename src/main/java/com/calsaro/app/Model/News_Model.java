/*
 * Mutable holder for one news item: int id and status plus eleven strings. Most of the strings are
 * _en and _fa pairs for category title, date, link, text and title, alongside a single
 * date_expire. Setters store values as given, and getters return them unchanged.
 */
package com.calsaro.app.Model;

public class News_Model {
    private String category_title_en;
    private String category_title_fa;
    private String date_en;
    /**
     * The only unpaired date field; it is held as a string, and nothing here compares it with any
     * date.
     */
    private String date_expire;
    private String date_fa;
    private int id;
    /**
     * Links are stored exactly as given, with no format check.
     */
    private String link_en;
    private String link_fa;
    /**
     * An int with no range check; unset, it reads as 0.
     */
    private int status;
    private String text_en;
    private String text_fa;
    private String title_en;
    private String title_fa;

    public String getCategory_title_en() {
        return category_title_en;
    }

    public String getCategory_title_fa() {
        return category_title_fa;
    }

    public String getDate_en() {
        return date_en;
    }

    public String getDate_expire() {
        return date_expire;
    }

    public String getDate_fa() {
        return date_fa;
    }

    public int getId() {
        return id;
    }

    public String getLink_en() {
        return link_en;
    }

    public String getLink_fa() {
        return link_fa;
    }

    public int getStatus() {
        return status;
    }

    public String getText_en() {
        return text_en;
    }

    public String getText_fa() {
        return text_fa;
    }

    public String getTitle_en() {
        return title_en;
    }

    public String getTitle_fa() {
        return title_fa;
    }

    public void setCategory_title_en(String category_title_en) {
        this.category_title_en = category_title_en;
    }

    public void setCategory_title_fa(String category_title_fa) {
        this.category_title_fa = category_title_fa;
    }

    public void setDate_en(String date_en) {
        this.date_en = date_en;
    }

    public void setDate_expire(String date_expire) {
        this.date_expire = date_expire;
    }

    public void setDate_fa(String date_fa) {
        this.date_fa = date_fa;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink_en(String link_en) {
        this.link_en = link_en;
    }

    public void setLink_fa(String link_fa) {
        this.link_fa = link_fa;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText_en(String text_en) {
        this.text_en = text_en;
    }

    public void setText_fa(String text_fa) {
        this.text_fa = text_fa;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }

    public void setTitle_fa(String title_fa) {
        this.title_fa = title_fa;
    }
}
