/*
 * Holds nine text fields, set and read through plain getters and setters, and lets Android pass
 * them between components as a Parcelable. writeToParcel writes the fields in one fixed order, and
 * both the Parcel constructor (reached through CREATOR) and readFromParcel read them back in that
 * same order. The three lists must change together, or values will land in the wrong fields.
 */
package com.fenvolin.jalbelor.income.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IncomeHomeMainBusinessInfoBean implements Parcelable {

    /**
     * Every field is a String, including counter, so any number it carries stays as text. Any
     * field may be null until a setter or a Parcel read fills it.
     */
    private String id;
    private String popupType;
    private String bigTitle;
    private String smallTitle;
    private String btnTitle;
    private String jumpUrl;
    private String img;
    private String spiderCode;
    private String counter;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public String getPopupType() {
        return popupType;
    }
    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }
    public String getBigTitle() {
        return bigTitle;
    }
    public void setBigTitle(String bigTitle) {
        this.bigTitle = bigTitle;
    }
    public String getSmallTitle() {
        return smallTitle;
    }
    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }

    public String getBtnTitle() {
        return btnTitle;
    }
    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getImg() {
        return img;
    }
    public void setImg(String img) {
        this.img = img;
    }

    public String getSpiderCode() {
        return spiderCode;
    }
    public void setSpiderCode(String spiderCode) {
        this.spiderCode = spiderCode;
    }

    public String getCounter() {
        return counter;
    }
    public void setCounter(String counter) {
        this.counter = counter;
    }

    /**
     * Returns 0 because the object holds no file descriptors, only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcel writes and reads a null string as null, so unset fields survive the round trip
        // unchanged.
        out.writeString(this.id);
        out.writeString(this.popupType);
        out.writeString(this.bigTitle);
        out.writeString(this.smallTitle);
        out.writeString(this.btnTitle);
        out.writeString(this.jumpUrl);
        out.writeString(this.img);
        out.writeString(this.spiderCode);
        out.writeString(this.counter);
    }

    /**
     * Overwrites all nine fields of an existing instance in place, in the same order as
     * writeToParcel. The Parcel must be positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.popupType = in.readString();
        this.bigTitle = in.readString();
        this.smallTitle = in.readString();
        this.btnTitle = in.readString();
        this.jumpUrl = in.readString();
        this.img = in.readString();
        this.spiderCode = in.readString();
        this.counter = in.readString();
    }
    public IncomeHomeMainBusinessInfoBean() {}

    /**
     * Protected so that callers build instances from a Parcel through CREATOR rather than
     * directly.
     */
    protected IncomeHomeMainBusinessInfoBean(Parcel in) {
        this.id = in.readString();
        this.popupType = in.readString();
        this.bigTitle = in.readString();
        this.smallTitle = in.readString();
        this.btnTitle = in.readString();
        this.jumpUrl = in.readString();
        this.img = in.readString();
        this.spiderCode = in.readString();
        this.counter = in.readString();
    }

    /**
     * Android finds this static field by name when unmarshalling. newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<IncomeHomeMainBusinessInfoBean> CREATOR = new Creator<IncomeHomeMainBusinessInfoBean>() {
        @Override
        public IncomeHomeMainBusinessInfoBean createFromParcel(Parcel source) {return new IncomeHomeMainBusinessInfoBean(source);}

        @Override
        public IncomeHomeMainBusinessInfoBean[] newArray(int size) {return new IncomeHomeMainBusinessInfoBean[size];}
    };
}
