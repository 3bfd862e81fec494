package com.fenvolin.lib.log;

import android.util.Log;

/** Stand-in for the maker's logging library: writes to android.util.Log under the class's simple name. */
public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }

    public void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void e(Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }

    public void i(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void d(String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
