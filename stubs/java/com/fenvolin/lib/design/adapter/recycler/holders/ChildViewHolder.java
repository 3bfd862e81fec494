package com.fenvolin.lib.design.adapter.recycler.holders;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.lib.design.adapter.recycler.dataset.IDataSetGroup;

import butterknife.ButterKnife;

/** Stand-in for the maker's child row of a grouped list. */
public abstract class ChildViewHolder<G, C> extends RecyclerView.ViewHolder {
    private final Context context;
    IDataSetGroup<G, C> dataSet;

    public ChildViewHolder(Context context, RecyclerView parent, int layoutRes) {
        super(LayoutInflater.from(context).inflate(layoutRes, parent, false));
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    /** header_position is the group's index, item_position the child's index in its group. */
    protected abstract void onBindViewHolder(int position, int header_position, G header, int item_position, C item);

    public boolean isLastChildItem(int header_position, int item_position) {
        return item_position == dataSet.getChilds(header_position).size() - 1;
    }

    public Context getContext() {
        return context;
    }
}
