/*
 * Draws each row of the old waiting list in one layout that holds two groups of views. An item
 * with bOld set shows the old-balance group; any other item shows the order group. Items come from
 * the base adapter's data list.
 */
package com.fenvolin.jalbelor.income.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolin.jalbelor.base.ui.adapter.FenvoLinAdapter;
import com.fenvolin.jalbelor.image.api.IImageService;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.model.IncomeWaitWithdrawModel;
import com.qualator.framework.Framework;
import com.qualator.lib.imagehunter.Format;

/**
 * Rows of the old waiting list: an order (image, buyer, time, amount) or the old balance (title, amount, tip).
 */
public class IncomeWaitWithdrawAdapter extends FenvoLinAdapter<IncomeWaitWithdrawModel> {

    public IncomeWaitWithdrawAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.income_wait_withdraw_item, parent, false);
        IncomeWaitWithdrawModel model = getDataList().get(position);
        // Both groups get their visibility set every time, since a recycled row may have shown the
        // other kind.
        view.findViewById(R.id.normoal_file).setVisibility(model.isbOld() ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.old_balance_file).setVisibility(model.isbOld() ? View.VISIBLE : View.GONE);
        // Old-balance rows leave the order image untouched, as that group is hidden.
        if (model.isbOld()) {
            ((TextView) view.findViewById(R.id.title)).setText(model.getTitle());
            ((TextView) view.findViewById(R.id.price)).setText(model.getPrice());
            ((TextView) view.findViewById(R.id.other_tip)).setText(model.getOther_tip());
        } else {
            ((IImageService) Framework.service("image_service")).with(context).placeholder(R.drawable.income_ic_default_img)
                    .decodeFormat(Format.RGB_565).load(model.getImg()).into((ImageView) view.findViewById(R.id.wait_withdraw_img));
            ((TextView) view.findViewById(R.id.wait_withdraw_title)).setText(model.getBuyer_name());
            ((TextView) view.findViewById(R.id.wait_withdraw_date)).setText(model.getTime());
            ((TextView) view.findViewById(R.id.wait_withdraw_cash)).setText(model.getPrice());
        }
        return view;
    }
}
