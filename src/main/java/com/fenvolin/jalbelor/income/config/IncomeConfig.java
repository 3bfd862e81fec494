/*
 * Holds module constants only; its private constructor keeps it from being instantiated.
 */
package com.fenvolin.jalbelor.income.config;

/**
 * Fixed settings of the income module.
 */
public final class IncomeConfig {

    /** 违规处罚说明, used when the config has no penalty_faq url. */
    public static final String URL_PENALTY_FAQ = "https://help.example/info_center/item.html?notice_id=640";

    private IncomeConfig() {
    }
}
