/*
 * Holds the single show type value for a request that the RequestApi annotation binds to the
 * wd/zf/income_graph path.
 */
package com.fenvolin.jalbelor.income.page.detail.tab.api;

import com.fenvolin.jalbelor.income.annotation.RequestApi;

@RequestApi(path = "wd/zf/income_graph", legacyFormat = false)
public class IncomeGraphRequest {
    /**
     * Snake-case name, with matching getter and setter, kept as it stands.
     */
    private String show_type;

    public IncomeGraphRequest(String showType) {
        this.show_type = showType;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }
}
