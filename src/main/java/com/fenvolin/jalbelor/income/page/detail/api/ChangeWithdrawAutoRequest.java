/*
 * Parameterless request type; the ApiMethod annotation alone names the remote method called.
 */
package com.fenvolin.jalbelor.income.page.detail.api;

import com.fenvolin.jalbelor.income.annotation.ApiMethod;

@ApiMethod(method="zf.inactiveManualWithdraw")
public class ChangeWithdrawAutoRequest {


   //取消手动提现，请求参数为空
}
