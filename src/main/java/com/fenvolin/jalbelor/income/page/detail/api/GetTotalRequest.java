/*
 * Parameterless request type bound by its annotation to version 2.0 of a totals method.
 */
package com.fenvolin.jalbelor.income.page.detail.api;

import com.fenvolin.jalbelor.income.annotation.ApiMethod;

@ApiMethod(method = "income.getTotal", version = "2.0")
public class GetTotalRequest {


   //请求参数为空

}
