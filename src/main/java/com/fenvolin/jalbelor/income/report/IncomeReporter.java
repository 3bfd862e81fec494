/*
 * Logs the milestones of named operations. withdraw is the only one defined. Start and success go
 * out at info level, and failure goes out at error level with the reason added, so
 * reportFail("timeout") logs "withdraw fail: timeout".
 */
package com.fenvolin.jalbelor.income.report;

import com.fenvolin.lib.log.Logger;

/**
 * Reports the outcome of the module's key operations to the log.
 */
public final class IncomeReporter {

    public static final Operation withdraw = new Operation("withdraw");

    private IncomeReporter() {
    }

    public static class Operation {
        /**
         * Each Operation holds its own logger, but all of them log under the IncomeReporter class.
         */
        private final Logger logger = Logger.getLogger(IncomeReporter.class);
        private final String name;

        Operation(String name) {
            this.name = name;
        }

        public void reportStart() {
            logger.i(name + " start");
        }

        public void reportSuccess() {
            logger.i(name + " success");
        }

        public void reportFail(String reason) {
            logger.e(name + " fail: " + reason);
        }
    }
}
