/*
 * Holds the old overview response read-only: every value has only a getter and stays null, or 0
 * for p2, unless filled from outside.
 */
package com.fenvolin.jalbelor.income.model;

/**
 * The old income overview (wd/wallet/getTotal): balances as decimal strings, the old account's balances, p2 (not 0
 * blocks withdrawing, p2_msg says why), the penalty state and whether an id card is bound.
 */
public class IncomeOverview {

    /**
     * Balances are decimal strings; parse them before doing arithmetic, since text comparison
     * orders "10.00" before "9.00".
     */
    private String valid_balance;
    private String unfinished_balance;
    private String history_balance;
    private String direct_balance;
    /**
     * The old account's figures are kept apart from the current ones above.
     */
    private String old_valid_balance;
    private String old_unfinished_balance;
    private String old_history_balance;
    /**
     * p2 is an int, so an absent p2 reads 0, which by the class comment does not block
     * withdrawing.
     */
    private int p2;
    private String p2_msg;
    private String is_punished;
    private String pushishing_desc;
    private String is_bind_idcard;

    public String getValid_balance() {
        return valid_balance;
    }

    public String getUnfinished_balance() {
        return unfinished_balance;
    }

    public String getHistory_balance() {
        return history_balance;
    }

    public String getDirect_balance() {
        return direct_balance;
    }

    public String getOld_valid_balance() {
        return old_valid_balance;
    }

    public String getOld_unfinished_balance() {
        return old_unfinished_balance;
    }

    public String getOld_history_balance() {
        return old_history_balance;
    }

    public int getP2() {
        return p2;
    }

    public String getP2_msg() {
        return p2_msg;
    }

    public String getIs_punished() {
        return is_punished;
    }

    public String getPushishing_desc() {
        return pushishing_desc;
    }

    public String getIs_bind_idcard() {
        return is_bind_idcard;
    }
}
