/*
 * Holds one statement entry as plain strings: setters on the displayed fields, and getters only on
 * after_amount, timestamp and voucher_no. equals and hashCode both use just voucher_no and
 * timestamp. Sets, maps and contains checks therefore treat every entry with the same pair as one,
 * whatever its title or price.
 */
package com.fenvolin.jalbelor.income.page.statement.tab.model;

import java.util.Objects;

/**
 * One statement entry. time is its day (the group it shows under; the old list marks a group's first row with
 * date); price with "+" is income; clickType empty
 * looks the voucher up, "0" shows unClickReason (flurry_id is logged), "2" opens the old withdrawals. Two entries
 * with the same voucher and timestamp are the same entry.
 */
public class IncomeDetailItem {

    private String time;
    private String date;
    private String title;
    private String price;
    private String after_amount;
    private String other_tip;
    /**
     * timestamp and voucher_no have no setters, so this class's own methods cannot change the two
     * fields that equals and hashCode use. That keeps an entry's hash stable while it sits in a
     * set.
     */
    private String timestamp;
    private String clickType;
    private String voucher_no;
    private String flurry_id;
    private String unClickReason;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getAfter_amount() {
        return after_amount;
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

    public String getClickType() {
        return clickType;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    public String getVoucher_no() {
        return voucher_no;
    }

    public String getFlurry_id() {
        return flurry_id;
    }

    public void setFlurry_id(String flurry_id) {
        this.flurry_id = flurry_id;
    }

    public String getUnClickReason() {
        return unClickReason;
    }

    public void setUnClickReason(String unClickReason) {
        this.unClickReason = unClickReason;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails instanceof and gives false. A subclass instance can still compare
        // equal.
        if (!(o instanceof IncomeDetailItem)) {
            return false;
        }
        IncomeDetailItem other = (IncomeDetailItem) o;
        // Both keys may be null. Two entries with null voucher_no and equal timestamps are equal,
        // and two entries with voucher "V1" and timestamps "100" and "101" are not.
        return Objects.equals(voucher_no, other.voucher_no) && Objects.equals(timestamp, other.timestamp);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares. Changing one method without the other breaks
        // HashSet and HashMap lookups.
        return Objects.hash(voucher_no, timestamp);
    }
}
