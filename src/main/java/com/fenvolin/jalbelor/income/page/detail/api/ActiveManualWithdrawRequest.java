/*
 * Empty request type carrying the same annotation values as ChangeWithdrawSelfRequest.
 */
package com.fenvolin.jalbelor.income.page.detail.api;

import com.fenvolin.jalbelor.income.annotation.RequestApi;

@RequestApi(path = "wd/zf/activate/active_manual_withdraw", legacyFormat = false)
public class ActiveManualWithdrawRequest {
}
