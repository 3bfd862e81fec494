/*
 * Response model that the parser named in HttpResponseParser builds. It holds two nested results,
 * each reached through a plain getter and setter.
 */
package com.fenvolin.jalbelor.income.page.balance.model;

import com.google.gson.annotations.Expose;
import com.fenvolin.jalbelor.income.model.IncomeWithdrawChangeTypeManual;
import com.fenvolin.jalbelor.income.model.IncomeWithdrawChangeTypeResult;
import com.fenvolin.jalbelor.network.annotation.HttpResponseParser;
import com.fenvolin.jalbelor.network.parser.ApiGsonParser;

import java.io.Serializable;

@HttpResponseParser(parser = ApiGsonParser.class)
public class IncomeWithdrawChangeTypeToAutoResult implements Serializable {
    /**
     * A fixed serial version keeps earlier serialized instances readable. Changing it makes them
     * fail to deserialize.
     */
    private static final long serialVersionUID = -1864220814436312786L;
    /**
     * Left null when the response omits this object, which is the default Gson behaviour for
     * missing keys.
     */
    @Expose
    private IncomeWithdrawChangeTypeManual manual_withdrawal;
    /**
     * Also null when absent from the response, so callers must check it before use.
     */
    @Expose
    private IncomeWithdrawChangeTypeResult inactivate_manual_withdraw;

    public IncomeWithdrawChangeTypeManual getManual_withdrawal() {
        return manual_withdrawal;
    }

    public void setManual_withdrawal(IncomeWithdrawChangeTypeManual manual_withdrawal) {
        this.manual_withdrawal = manual_withdrawal;
    }

    public IncomeWithdrawChangeTypeResult getInactivate_manual_withdraw() {
        return inactivate_manual_withdraw;
    }

    public void setInactivate_manual_withdraw(IncomeWithdrawChangeTypeResult inactivate_manual_withdraw) {
        this.inactivate_manual_withdraw = inactivate_manual_withdraw;
    }
}
