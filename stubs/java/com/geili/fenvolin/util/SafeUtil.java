package com.geili.fenvolin.util;

import android.content.Context;

/**
 * Stand-in for the maker's tamper check of the app's signing key. The maker's key is not here, so the check
 * always refuses.
 */
public final class SafeUtil {
    private SafeUtil() {
    }

    public static boolean checkSignature(Context context) {
        return false;
    }
}
