package com.fenvolin.lib.design.adapter.recycler.holders;

import java.util.List;

/** Stand-in library internals: lets the adapters reach a row's protected hooks. */
public final class ItemViewHolders {
    private ItemViewHolders() {
    }

    public static <T> void bind(ItemViewHolder<T> holder, int position, T item, List<T> dataSet) {
        holder.dataSet = dataSet;
        holder.onBindViewHolder(position, item);
    }

    public static <T> void click(ItemViewHolder<T> holder, int position, T item) {
        holder.onItemClick(position, item);
    }
}
