/*
 * Backs the old withdrawal ListView with a list shared with its caller. The add and clear methods
 * change that list and notify the view, and getView fills each row from one item.
 */
package com.fenvolin.jalbelor.income.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.model.IncomeHaveWithdrawItem;

import java.util.List;

/**
 * Rows of the old withdrawal list: title, time, amount and, where set, a tip.
 */
public class IncomeHaveWithdrawListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<IncomeHaveWithdrawItem> items;

    public IncomeHaveWithdrawListAdapter(Context context, List<IncomeHaveWithdrawItem> items) {
        // The inflater is taken once here instead of in every getView.
        this.inflater = LayoutInflater.from(context);
        // The list is kept, not copied, so it must be mutable and callers see the changes.
        this.items = items;
    }

    public IncomeHaveWithdrawItem getItemAt(int position) {
        return items.get(position);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItem(IncomeHaveWithdrawItem item) {
        items.add(item);
        // Each single add redraws the list; addItems does it once for a whole batch.
        notifyDataSetChanged();
    }

    public void addItems(List<IncomeHaveWithdrawItem> list) {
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
        // Positions serve as ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their old state, so title, time, price and tip are all set each time.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.income_holder_withdrew, parent, false);
        IncomeHaveWithdrawItem item = items.get(position);
        ((TextView) view.findViewById(R.id.text_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.text_time)).setText(item.getTime());
        ((TextView) view.findViewById(R.id.text_price)).setText(item.getPrice());
        TextView otherTip = view.findViewById(R.id.other_tip);
        // A null or empty tip hides the line, so a reused row never shows another item's tip.
        otherTip.setVisibility(TextUtils.isEmpty(item.getOther_tip()) ? View.GONE : View.VISIBLE);
        otherTip.setText(item.getOther_tip());
        return view;
    }
}
