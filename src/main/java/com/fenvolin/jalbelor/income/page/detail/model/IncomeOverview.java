/*
 * Holds the overview response for the income page, with nested types for the top operation, the
 * other-assets cell, the transfer entry and the banners. Every field is filled from outside, and
 * the class only reads them.
 */
package com.fenvolin.jalbelor.income.page.detail.model;

import java.util.List;

/**
 * The income overview: balances as decimal strings, the explanations, the withdraw mode (manualWithdrawStatus 0
 * automatic, 1 manual; switchNotifyStatus 1 blocks switching with switchNotifyMsg), and the page's operation
 * entries.
 */
public class IncomeOverview {

    /**
     * Balances are decimal strings meant for display; parse them before any arithmetic.
     */
    private String validBalance;
    private String frozenBalance;
    private String unSettledBalance;
    private String unfinishedBalance;
    private String settlingBalance;
    private String historyBalance;
    private String directBalance;
    /**
     * validMsg and unSettledMsg are the explanation texts for the valid and unsettled balances.
     */
    private String validMsg;
    private String unSettledMsg;
    /**
     * These are ints, so absent values read 0: switching is not blocked and, for
     * manualWithdrawStatus, the mode is automatic.
     */
    private int switchNotifyStatus;
    private String switchNotifyMsg;
    private int manualWithdrawStatus;
    /**
     * Nested objects stay null when the response leaves them out.
     */
    private TopOperation topOperation;
    /**
     * Public and without a getter, unlike its neighbours, so callers read it directly and may find
     * it null.
     */
    public OtherAssets otherAssets;
    /**
     * The field is named transfer and its type Transer; the getter follows the field name.
     */
    private Transer transfer;
    /**
     * It has no initializer, so it is null when absent; check it before iterating.
     */
    private List<Banner> banners;

    public String getValidBalance() {
        return validBalance;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public String getUnSettledBalance() {
        return unSettledBalance;
    }

    public String getUnfinishedBalance() {
        return unfinishedBalance;
    }

    public String getSettlingBalance() {
        return settlingBalance;
    }

    public String getHistoryBalance() {
        return historyBalance;
    }

    public String getDirectBalance() {
        return directBalance;
    }

    public String getValidMsg() {
        return validMsg;
    }

    public String getUnSettledMsg() {
        return unSettledMsg;
    }

    public int getSwitchNotifyStatus() {
        return switchNotifyStatus;
    }

    public String getSwitchNotifyMsg() {
        return switchNotifyMsg;
    }

    public int getManualWithdrawStatus() {
        return manualWithdrawStatus;
    }

    public TopOperation getTopOperation() {
        return topOperation;
    }

    public Transer getTransfer() {
        return transfer;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    /** The operation shown at the top: text and subtext, icon, marker and button images, and its page. */
    public static class TopOperation {
        /**
         * Fields have getters only, and any of them may be null when absent.
         */
        private String url;
        private String text;
        private String subText;
        private String icon;
        private String button;
        private String marker;

        public String getUrl() {
            return url;
        }

        public String getText() {
            return text;
        }

        public String getSubText() {
            return subText;
        }

        public String getIcon() {
            return icon;
        }

        public String getButton() {
            return button;
        }

        public String getMarker() {
            return marker;
        }
    }

    /** The other-assets cell, shown when show is "1". */
    public static class OtherAssets {
        /**
         * Public strings with no getters; show is compared as text, so it is "1" and not 1.
         */
        public String show;
        public String title;
        public String subTitle;
    }

    /** The entry to another business, shown when show is "1". */
    public static class Transer {
        private String url;
        /**
         * show is a string flag, like OtherAssets.show.
         */
        private String show;
        private String title;
        private String icon;

        public String getUrl() {
            return url;
        }

        public String getShow() {
            return show;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }
    }

    /** One banner: image, text, subtext and its bridge url. */
    public static class Banner {
        /**
         * img and url are strings passed on as they are.
         */
        private String img;
        private String text;
        private String subText;
        private String url;

        public String getImg() {
            return img;
        }

        public String getText() {
            return text;
        }

        public String getSubText() {
            return subText;
        }

        public String getUrl() {
            return url;
        }
    }
}
