package com.fenvolin.lib.design.adapter.recycler.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the maker's list header: a fixed row above the items, bound again on every change. */
public class AttachmentViewHolder extends RecyclerView.ViewHolder {
    private final Context context;

    public AttachmentViewHolder(Context context, RecyclerView parent, int layoutRes) {
        super(LayoutInflater.from(context).inflate(layoutRes, parent, false));
        this.context = context;
        onViewCreated(itemView);
    }

    protected void onViewCreated(View view) {
    }

    public void onBindViewHolder(int position) {
    }

    public Context getContext() {
        return context;
    }
}
