/*
 * Wraps the list of income chart points in a response body, which the HttpResponseParser
 * annotation hands to ApiGsonParser for parsing.
 */
package com.fenvolin.jalbelor.income.page.detail.tab.model;

import com.google.gson.annotations.Expose;
import com.fenvolin.jalbelor.network.annotation.HttpResponseParser;
import com.fenvolin.jalbelor.network.parser.ApiGsonParser;

import java.util.ArrayList;

@HttpResponseParser(parser = ApiGsonParser.class)
public class IncomeChart {
    /**
     * Gson leaves this null when the key is missing, so callers should check it before iterating.
     */
    @Expose
    private ArrayList<IncomeChartItem> details;

    public ArrayList<IncomeChartItem> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<IncomeChartItem> details) {
        this.details = details;
    }
}
