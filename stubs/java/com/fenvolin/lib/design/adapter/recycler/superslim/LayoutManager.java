package com.fenvolin.lib.design.adapter.recycler.superslim;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Stand-in for the sectioned layout manager: section headers scroll with their rows in one vertical list. */
public class LayoutManager extends LinearLayoutManager {
    public LayoutManager(Context context) {
        super(context);
    }
}
