package com.fenvolin.lib.design.adapter.recycler.holders;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.ButterKnife;

/** Stand-in for the maker's list row: inflates its layout, binds it with ButterKnife and shows one item. */
public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    private final Context context;
    List<T> dataSet;

    public ItemViewHolder(Context context, RecyclerView parent, int layoutRes) {
        super(LayoutInflater.from(context).inflate(layoutRes, parent, false));
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    protected abstract void onBindViewHolder(int position, T item);

    protected void onItemClick(int position, T item) {
    }

    public Context getContext() {
        return context;
    }

    /** The items of the list this row belongs to. */
    public List<T> getDataSet() {
        return dataSet;
    }
}
