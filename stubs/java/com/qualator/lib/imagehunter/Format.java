package com.qualator.lib.imagehunter;

/** Stand-in for the image library's decode formats. */
public enum Format {
    ARGB_8888, RGB_565
}
