package com.fenvolin.lib.design.adapter.recycler.holders;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.ButterKnife;

/** Stand-in for the maker's group header row of a grouped list. */
public abstract class GroupViewHolder<G, C> extends RecyclerView.ViewHolder {
    private final Context context;

    public GroupViewHolder(Context context, RecyclerView parent, int layoutRes) {
        super(LayoutInflater.from(context).inflate(layoutRes, parent, false));
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    /** header_position is the group's index. */
    protected abstract void onBindViewHolder(int position, int header_position, G header, List<C> individual);

    public Context getContext() {
        return context;
    }
}
