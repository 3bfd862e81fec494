/*
 * Describes one waiting-list row; the adapter checks bOld to decide which fields it shows.
 */
package com.fenvolin.jalbelor.income.model;

/**
 * One row of money on its way: an order (image, buyer, time, amount) or, with bOld, the old balance (title,
 * amount and tip). timestamp is the paging cursor.
 */
public class IncomeWaitWithdrawModel {

    /**
     * bOld is a primitive, so a row is an order row unless bOld is set.
     */
    private boolean bOld;
    private String title;
    private String price;
    private String other_tip;
    private String img;
    private String buyer_name;
    private String time;
    private String order_id;
    /**
     * A string cursor, carried as text and never parsed here.
     */
    private String timestamp;

    public boolean isbOld() {
        return bOld;
    }

    /**
     * Only bOld, title, price and other_tip have setters, which covers everything an old-balance
     * row needs.
     */
    public void setbOld(boolean bOld) {
        this.bOld = bOld;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOther_tip() {
        return other_tip;
    }

    public void setOther_tip(String other_tip) {
        this.other_tip = other_tip;
    }

    public String getImg() {
        return img;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String getTime() {
        return time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
