/*
 * Holds the list of income tabs returned by the tab request and lets both the list and each tab
 * entry travel through an Android Parcel. Each entry carries a tab name, a nullable web-page flag,
 * a type string and a link URL. The outer result writes its list with writeList, so each entry
 * goes through its own writeToParcel. Reading always builds a fresh ArrayList and uses the entry
 * class loader. Write order and read order must match, so adding a field means changing
 * writeToParcel, readFromParcel and the Parcel constructor together.
 */
package com.fenvolin.jalbelor.income.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MIHomeTabsResult implements Parcelable {

    private List<IncomeTabsBean> incomeTabs;

    public List<IncomeTabsBean> getIncomeTabs() {
        return incomeTabs;
    }

    public void setIncomeTabs(List<IncomeTabsBean> incomeTabs) {
        this.incomeTabs = incomeTabs;
    }

    public static class IncomeTabsBean implements Parcelable {

        private String tabName;
        /**
         * Kept as a boxed Boolean so it can be null. It is written with writeValue rather than as
         * a primitive boolean so that null survives the round trip.
         */
        private Boolean webPage;
        private String type;
        private String webLinkUrl;

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public Boolean getWebPage() {
            return webPage;
        }

        public void setWebPage(Boolean webPage) {
            this.webPage = webPage;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getWebLinkUrl() {
            return webLinkUrl;
        }

        public void setWebLinkUrl(String webLinkUrl) {
            this.webLinkUrl = webLinkUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tabName);
            // writeValue tags the value with its type, so a null flag is written as null and
            // readValue returns null for it.
            dest.writeValue(this.webPage);
            dest.writeString(this.type);
            dest.writeString(this.webLinkUrl);
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them: tabName, webPage, type,
         * webLinkUrl. Reordering either side would shift every later field.
         */
        public void readFromParcel(Parcel source) {
            this.tabName = source.readString();
            this.webPage = (Boolean) source.readValue(Boolean.class.getClassLoader());
            this.type = source.readString();
            this.webLinkUrl = source.readString();
        }

        public IncomeTabsBean() {
        }

        /**
         * Same read sequence as readFromParcel; CREATOR calls this when an entry is unmarshalled.
         */
        protected IncomeTabsBean(Parcel in) {
            this.tabName = in.readString();
            this.webPage = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.type = in.readString();
            this.webLinkUrl = in.readString();
        }

        /**
         * The static CREATOR that Parcelable requires. createFromParcel and newArray only delegate
         * to the two helper methods above them.
         */
        public static final Creator<IncomeTabsBean> CREATOR = new Creator<IncomeTabsBean>() {
            public IncomeTabsBean createTabsBean(Parcel source) {
                return new IncomeTabsBean(source);
            }

            public IncomeTabsBean[] createTabsBeanArray(int size) {
                return new IncomeTabsBean[size];
            }

            @Override
            public IncomeTabsBean createFromParcel(Parcel source) {
                return createTabsBean(source);
            }

            @Override
            public IncomeTabsBean[] newArray(int size) {
                return createTabsBeanArray(size);
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written as a generic value, and because IncomeTabsBean is Parcelable its
        // own writeToParcel produces the entry bytes.
        dest.writeList(this.incomeTabs);
    }

    /**
     * Replaces the current list with a new one before filling it, so earlier entries are discarded
     * rather than appended to.
     */
    public void readFromParcel(Parcel source) {
        this.incomeTabs = new ArrayList<IncomeTabsBean>();
        // The IncomeTabsBean class loader lets readList resolve the entry class when rebuilding
        // elements.
        source.readList(this.incomeTabs, IncomeTabsBean.class.getClassLoader());
    }

    public MIHomeTabsResult() {
    }

    protected MIHomeTabsResult(Parcel in) {
        this.incomeTabs = new ArrayList<IncomeTabsBean>();
        in.readList(this.incomeTabs, IncomeTabsBean.class.getClassLoader());
    }

    /**
     * Parcel entry point for the whole result; both overrides forward to the helper methods that
     * call the protected Parcel constructor.
     */
    public static final Creator<MIHomeTabsResult> CREATOR = new Creator<MIHomeTabsResult>() {
        public MIHomeTabsResult createTabsResult(Parcel source) {
            return new MIHomeTabsResult(source);
        }

        public MIHomeTabsResult[] createTabsResultArray(int size) {
            return new MIHomeTabsResult[size];
        }

        @Override
        public MIHomeTabsResult createFromParcel(Parcel source) {
            return createTabsResult(source);
        }

        @Override
        public MIHomeTabsResult[] newArray(int size) {
            return createTabsResultArray(size);
        }
    };
}
