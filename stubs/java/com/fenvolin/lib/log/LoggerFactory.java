package com.fenvolin.lib.log;

/** Stand-in for the maker's logger factory. */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getDefaultLogger() {
        return new Logger("income");
    }
}
