/*
 * Binds one statement entry under its group header: title, time, price, balance after the entry,
 * an optional extra tip and a bottom divider. Price colour, tip visibility and divider visibility
 * are set on every bind, so a recycled view never keeps an earlier row's state.
 */
package com.fenvolin.jalbelor.income.page.statement.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ChildViewHolder;
import com.fenvolin.lib.design.widget.Divider;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.page.statement.tab.model.IncomeDetailItem;

public class StatementItemHolder extends ChildViewHolder<String, IncomeDetailItem> {

    private static final int PLUS_COLOR = Color.parseColor("#C60A1E");
    private static final int MINUS_COLOR = Color.parseColor("#222222");
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.text_after_amount)
    TextView text_after_amount;
    @BindView(R.id.divider_bottom)
    Divider divider_bottom;
    @BindView(R.id.text_other_tips)
    TextView text_other_tips;

    public StatementItemHolder(Context context, RecyclerView parent) {
        super(context, parent, R.layout.income_holder_statement);
    }


    @Override
    protected void onBindViewHolder(int position, int header_position, String header, int item_position, IncomeDetailItem item) {
        text_title.setText(item.getTitle());
        text_time.setText(item.getTime());
        String price = item.getPrice();
        int color = MINUS_COLOR;
        // Only a price containing "+" uses PLUS_COLOR; for example "+12.00" does, while "-5.00",
        // an empty or a null price stays MINUS_COLOR.
        if (!TextUtils.isEmpty(price) && price.contains("+")) {
            color = PLUS_COLOR;
        }
        text_price.setText(price);
        text_price.setTextColor(color);
        text_after_amount.setText(item.getAfter_amount());
        // The tip view is hidden when the tip is null or empty and shown otherwise, and its text
        // is set in both cases.
        if (TextUtils.isEmpty(item.getOther_tip())) {
            text_other_tips.setVisibility(View.GONE);
        } else {
            text_other_tips.setVisibility(View.VISIBLE);
        }
        text_other_tips.setText(item.getOther_tip());
        // The last child of a group gets no bottom divider, so a group does not end in a line just
        // before the next header.
        divider_bottom.setVisibility(isLastChildItem(header_position, item_position) ? View.GONE :
                View.VISIBLE);
    }
}
