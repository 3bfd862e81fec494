package com.fenvolin.jalbelor.base.util;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host's common popup registry: which popup view id belongs to which page. */
public class WDCommonPopupViewManager {
    public static final Map<String, String> COMMON_POPUP_VIEW = new HashMap<>();
}
