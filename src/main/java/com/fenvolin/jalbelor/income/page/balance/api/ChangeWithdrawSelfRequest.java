/*
 * Empty request type; its annotation supplies the path and sets legacyFormat to false.
 */
package com.fenvolin.jalbelor.income.page.balance.api;

import com.fenvolin.jalbelor.income.annotation.RequestApi;

@RequestApi(path = "wd/zf/activate/active_manual_withdraw", legacyFormat = false)
public class ChangeWithdrawSelfRequest {
}
