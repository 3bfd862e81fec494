/*
 * Feeds a ListView with withdrawal detail rows from a list it shares with its caller. clearItems
 * and addItems change that list and notify the view, and getView fills a recycled or new row each
 * time.
 */
package com.fenvolin.jalbelor.income.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.page.withdrew.detail.model.IncomeHaveWithdrawInfoItem;

import java.util.List;

/**
 * Rows of a withdrawal in the old detail page: title, time and amount, red for income.
 */
public class IncomeHaveWithdrawInfoAdapter extends BaseAdapter {

    private final Context context;
    private final List<IncomeHaveWithdrawInfoItem> items;

    public IncomeHaveWithdrawInfoAdapter(Context context, List<IncomeHaveWithdrawInfoItem> items) {
        this.context = context;
        // The list is kept, not copied, so it must be mutable and the caller sees every change.
        this.items = items;
    }

    public IncomeHaveWithdrawInfoItem getItemAt(int position) {
        return items.get(position);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<IncomeHaveWithdrawInfoItem> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they are not stable across changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so every field below is set again.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.income_holder_withdrew_detail, parent, false);
        IncomeHaveWithdrawInfoItem item = items.get(position);
        ((TextView) view.findViewById(R.id.text_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.text_time)).setText(item.getTime());
        TextView money = view.findViewById(R.id.text_money);
        money.setText(item.getPrice());
        // Amounts containing "+" show red, e.g. "+12.00"; "-12.00" or a null price shows black.
        money.setTextColor(context.getResources().getColor(item.getPrice() != null && item.getPrice().contains("+")
                ? R.color.wd_font_color_red : R.color.wd_font_color_black));
        // With three rows, only position 2 hides its divider.
        view.findViewById(R.id.divider_bottom).setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        return view;
    }
}
