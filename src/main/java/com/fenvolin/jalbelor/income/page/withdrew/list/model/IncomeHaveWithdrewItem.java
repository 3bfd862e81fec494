/*
 * Plain string holder for one history entry. Title, time, price and the click fields can be
 * rewritten through setters, while id, status, fail_reason and timestamp can only be read.
 */
package com.fenvolin.jalbelor.income.page.withdrew.list.model;

/**
 * One withdrawal in the history. is_click: "0" not clickable (unclick_reason says why, flurry_id is logged),
 * "1" opens its detail, "2" opens the old list. status "2" is a failed withdrawal with fail_reason.
 */
public class IncomeHaveWithdrewItem {

    /**
     * id has only a getter, so code using this class cannot change which withdrawal an item names.
     */
    private String id;
    private String title;
    private String time;
    private String price;
    private String status;
    private String fail_reason;
    /**
     * A string code compared as text, like status. Setting it changes how the entry behaves when
     * tapped.
     */
    private String is_click;
    private String unclick_reason;
    private String flurry_id;
    /**
     * The paging cursor for this entry. It has no setter.
     */
    private String timestamp;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public String getIs_click() {
        return is_click;
    }

    public void setIs_click(String is_click) {
        this.is_click = is_click;
    }

    public String getUnclick_reason() {
        return unclick_reason;
    }

    public void setUnclick_reason(String unclick_reason) {
        this.unclick_reason = unclick_reason;
    }

    public String getFlurry_id() {
        return flurry_id;
    }

    public void setFlurry_id(String flurry_id) {
        this.flurry_id = flurry_id;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
