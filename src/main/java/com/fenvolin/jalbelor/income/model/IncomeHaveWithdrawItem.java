package com.fenvolin.jalbelor.income.model;

import com.google.gson.annotations.SerializedName;

/**
 * One withdrawal as the old list reads it. isClick (the answer's is_click): "0" not clickable, "1" opens its
 * detail, "2" opens the old list.
 */
public class IncomeHaveWithdrawItem {

    private String id;
    private String title;
    private String time;
    private String price;
    private String status;
    private String fail_reason;
    @SerializedName("is_click")
    private String isClick;
    private String unclick_reason;
    private String flurry_id;
    private String other_tip;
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

    public String getIsClick() {
        return isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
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

    public String getOther_tip() {
        return other_tip;
    }

    public void setOther_tip(String other_tip) {
        this.other_tip = other_tip;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
