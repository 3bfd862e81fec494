package com.fenvolin.lib.design.utils.loader.page;

/** Stand-in for the maker's paging callbacks: a refresh, or the next page (numbered from 1 after a refresh). */
public interface OnPageLoaderListener {
    void onRefresh();

    void onLoad(int page);
}
