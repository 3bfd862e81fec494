/*
 * Row holder that inflates the withdrawal row layout and, on each bind, copies the item's title,
 * time and price into three text views.
 */
package com.fenvolin.jalbelor.income.page.withdrew.list.holder;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.page.withdrew.list.model.IncomeHaveWithdrewItem;

/**
 * One withdrawal row: title, time and amount.
 */
public class IncomeWithdrewHolder extends ItemViewHolder<IncomeHaveWithdrewItem> {
    /**
     * Package-private so the matching binding class can assign these fields after looking up each
     * id in the inflated row.
     */
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.text_price)
    TextView text_price;

    public IncomeWithdrewHolder(Context context, RecyclerView parent) {
        super(context, parent, R.layout.income_holder_withdrew);
    }

    @Override
    protected void onBindViewHolder(int position, IncomeHaveWithdrewItem data) {
        // Status, fail reason and click state are not shown here. A null text simply leaves the
        // view empty.
        text_title.setText(data.getTitle());
        text_time.setText(data.getTime());
        text_price.setText(data.getPrice());
    }
}
