package com.fenvolin.lib.design.adapter.recycler.holders;

import com.fenvolin.lib.design.adapter.recycler.dataset.IDataSetGroup;

import java.util.List;

/** Stand-in library internals: lets the adapters reach a row's protected hooks. */
public final class ItemViewHolders {
    private ItemViewHolders() {
    }

    public static <T> void bind(ItemViewHolder<T> holder, int position, T item, List<T> dataSet) {
        holder.dataSet = dataSet;
        holder.onBindViewHolder(position, item);
    }

    public static <G, C> void bindGroup(GroupViewHolder<G, C> holder, int position, int group, G header, List<C> childs) {
        holder.onBindViewHolder(position, group, header, childs);
    }

    public static <G, C> void bindChild(ChildViewHolder<G, C> holder, int position, int group, G header, int index, C child,
                                        IDataSetGroup<G, C> dataSet) {
        holder.dataSet = dataSet;
        holder.onBindViewHolder(position, group, header, index, child);
    }

    public static <T> void click(ItemViewHolder<T> holder, int position, T item) {
        holder.onItemClick(position, item);
    }
}
