/*
 * Empty request type; its RequestApi annotation alone supplies the endpoint path.
 */
package com.fenvolin.jalbelor.income.page.balance.api;

import com.fenvolin.jalbelor.income.annotation.RequestApi;

@RequestApi(path = "zf.inactiveManualWithdraw")
public class ChangeWithdrawAutoRequest {
}
