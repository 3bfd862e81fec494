package com.fenvolin.jalbelor.base.util;

/** Stand-in for the base module's statistics modules. */
public enum LogModule {
    INCOME
}
