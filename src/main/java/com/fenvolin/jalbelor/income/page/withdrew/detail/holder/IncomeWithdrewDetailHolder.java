/*
 * Binds one withdrawal-detail row in a RecyclerView. Title and time are copied as text, the amount
 * is coloured by its sign, and the bottom divider is hidden on the final row. ButterKnife injects
 * the views and the two colours before onBindViewHolder runs.
 */
package com.fenvolin.jalbelor.income.page.withdrew.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.lib.design.widget.Divider;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.page.withdrew.detail.model.IncomeHaveWithdrawInfoItem;

public class IncomeWithdrewDetailHolder extends ItemViewHolder<IncomeHaveWithdrawInfoItem> {
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_money)
    TextView text_money;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.divider_bottom)
    Divider divider_bottom;
    @BindColor(R.color.wd_font_color_red)
    int pricePlusColor;
    @BindColor(R.color.wd_font_color_black)
    int priceMinusColor;

    public IncomeWithdrewDetailHolder(Context context, RecyclerView parent) {
        super(context, parent, R.layout.income_holder_withdrew_detail);
    }

    @Override
    protected void onBindViewHolder(int position, IncomeHaveWithdrawInfoItem data) {
        text_title.setText(data.getTitle());
        text_time.setText(data.getTime());

        // A price that contains '+' anywhere turns red, and any other non-empty price turns black.
        // An empty or null price leaves the colour from the row's previous bind in place, because
        // holders are recycled.
        String str = data.getPrice();
        if(!TextUtils.isEmpty(str)){
            if (str.contains("+")) {
                text_money.setTextColor(pricePlusColor);
            }
            else {
                text_money.setTextColor(priceMinusColor);
            }
        }
        text_money.setText(str);

        // the last item has no bottom divider
        boolean isLast = (getDataSet().size() - 1 == position);
        // With 5 items, only position 4 satisfies size - 1 == position, so only that row hides its
        // divider. GONE also removes the divider's layout space.
        divider_bottom.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }
}
