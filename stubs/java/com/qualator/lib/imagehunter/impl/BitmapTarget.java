package com.qualator.lib.imagehunter.impl;

import android.graphics.Bitmap;

/** Stand-in for the image library's bitmap target: told once the image has loaded. */
public abstract class BitmapTarget {
    public abstract void onLoadCompleted(Object model, Bitmap bitmap);
}
