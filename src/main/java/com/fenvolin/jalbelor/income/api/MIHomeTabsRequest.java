package com.fenvolin.jalbelor.income.api;

import com.fenvolin.jalbelor.income.annotation.ApiRoute;

/**
 * 微商收益请求Page 标签页列表
 */
@ApiRoute("overseasIncome.judgeDisplayOverseasIncome")
public class MIHomeTabsRequest {

}
