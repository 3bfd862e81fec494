/*
 * Static-only error logging. ErrorReporter puts "error: " before each message and logs it at error
 * level under the IncomeReport logger, so "timeout" is logged as "error: timeout".
 */
package com.fenvolin.jalbelor.income.report;

import com.fenvolin.lib.log.Logger;

/**
 * Reports the module's server errors to the log.
 */
public final class IncomeReport {

    private IncomeReport() {
    }

    public static final class ErrorReporter {
        private static final Logger logger = Logger.getLogger(IncomeReport.class);

        private ErrorReporter() {
        }

        public static void report(String message) {
            logger.e("error: " + message);
        }
    }
}
