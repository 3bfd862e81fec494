package com.fenvolin.jalbelor.income.api;

import com.fenvolin.jalbelor.income.annotation.RequestApi;

/**
 * 提现基础信息: bank card, balance, withdraw mode and explanation.
 */
@RequestApi(path = "wd/zf/balance/info")
public class BalanceRequest {

}
