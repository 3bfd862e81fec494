/*
 * Holds the answer to the withdrawal certification status query: a flag saying whether a notice is
 * needed and the notice text, each with a plain getter and setter.
 */
package com.fenvolin.jalbelor.income.page.withdraw.model;

public class QueryWithdrawCertAuthStatusResult {

    private boolean needNotice;
    private String noticeMsg;

    public boolean isNeedNotice() {
        return needNotice;
    }

    public void setNeedNotice(boolean needNotice) {
        this.needNotice = needNotice;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }
}
