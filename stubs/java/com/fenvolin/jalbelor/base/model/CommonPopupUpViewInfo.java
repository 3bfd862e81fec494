package com.fenvolin.jalbelor.base.model;

/** Stand-in for the base module's common popup content: a big title, a small title and a button. */
public class CommonPopupUpViewInfo {
    private String big_title;
    private String small_title;
    private String btn_title;

    public String getBig_title() {
        return big_title;
    }

    public void setBig_title(String big_title) {
        this.big_title = big_title;
    }

    public String getSmall_title() {
        return small_title;
    }

    public void setSmall_title(String small_title) {
        this.small_title = small_title;
    }

    public String getBtn_title() {
        return btn_title;
    }

    public void setBtn_title(String btn_title) {
        this.btn_title = btn_title;
    }
}
