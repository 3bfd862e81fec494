package com.fenvolin.jalbelor.income.api;

import com.fenvolin.jalbelor.income.annotation.ApiMethod;

/**
 * 微商收益请求Page 标签页列表
 */
@ApiMethod("overseasIncome.judgeDisplayOverseasIncome")
public class MIHomeTabsRequest {

}
