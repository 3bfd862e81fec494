/*
 * Binds one pending-withdrawal row in a RecyclerView and handles taps on it. The row layout has
 * two alternative blocks, and onBindViewHolder shows exactly one of them according to isbOld.
 * Old-balance rows show title, price and tip; normal rows show the buyer image, buyer name, time
 * and price. Every tap first sends a statistics log. After that, an old-balance row with a tip
 * shows a fixed informational dialog, and any other row with an order id opens the order detail
 * page.
 */
package com.fenvolin.jalbelor.income.page.checking.holder;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.jalbelor.base.page.intent.PageIntent;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.image.api.IImageService;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.model.IncomeWaitWithdrawModel;
import com.qualator.framework.Framework;
import com.qualator.lib.imagehunter.Format;

public class IncomeCheckingHolder extends ItemViewHolder<IncomeWaitWithdrawModel> {


    /**
     * ButterKnife binds these fields from income_wait_withdraw_item, so every id here must exist
     * in that layout.
     */
    @BindView(R.id.wait_withdraw_title)
    TextView wait_withdraw_title;

    @BindView(R.id.wait_withdraw_date)
    TextView wait_withdraw_date;

    @BindView(R.id.wait_withdraw_cash)
    TextView wait_withdraw_cash;

    @BindView(R.id.wait_withdraw_status)
    TextView wait_withdraw_status;

    @BindView(R.id.wait_withdraw_img)
    ImageView wait_withdraw_img;

    //老用户账
    @BindView(R.id.old_balance_file)
    View oldBalanceView;
    //老用户账
    @BindView(R.id.title)
            TextView titleView;
    @BindView(R.id.price)
            TextView priceView;
    @BindView(R.id.other_tip)
    TextView otherTipTV;

    @BindView(R.id.normoal_file)
    View normalView;
    public IncomeCheckingHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.income_wait_withdraw_item);
    }

    @Override
    protected void onBindViewHolder(int position, IncomeWaitWithdrawModel incomeWaitWithdrawModel) {
        // Both blocks get their visibility set on every bind because holders are recycled. Setting
        // only one would leave a block visible from the previous row bound to this holder.
        if(incomeWaitWithdrawModel.isbOld()){
            normalView.setVisibility(View.GONE);
            oldBalanceView.setVisibility(View.VISIBLE);
            titleView.setText(incomeWaitWithdrawModel.getTitle());
            priceView.setText(incomeWaitWithdrawModel.getPrice());
            otherTipTV.setText(incomeWaitWithdrawModel.getOther_tip() );
        }else{
            normalView.setVisibility(View.VISIBLE);
            // The image is decoded as RGB_565 and shows the default income drawable as its
            // placeholder.
            oldBalanceView.setVisibility(View.GONE);
            ((IImageService)Framework.service("image_service")).with(getContext()).placeholder(R.drawable.income_ic_default_img).decodeFormat(Format.RGB_565).load(incomeWaitWithdrawModel.getImg()).into(wait_withdraw_img);
            // In the normal block the title view shows the buyer name, not the model's title
            // field.
            wait_withdraw_title.setText(incomeWaitWithdrawModel.getBuyer_name());
            wait_withdraw_date.setText(incomeWaitWithdrawModel.getTime());
            wait_withdraw_cash.setText(incomeWaitWithdrawModel.getPrice());
        }

    }

    @Override
    protected void onItemClick(int position, IncomeWaitWithdrawModel incomeWaitWithdrawModel) {
        super.onItemClick(position, incomeWaitWithdrawModel);
        // Logged on every tap, before deciding what the tap opens.
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060342, null, null);
        // Old-balance rows with a non-empty tip take precedence and get a dialog whose text comes
        // from a fixed string resource, not from the tip. An old row with an empty tip falls
        // through to the order-id check instead.
        if(incomeWaitWithdrawModel.isbOld() && !TextUtils.isEmpty(incomeWaitWithdrawModel.getOther_tip())){
            TextAlertDialog.Builder builder = new TextAlertDialog.Builder(getContext());
            builder.setMessage(R.string.income_no_history_tip);
            builder.setPositiveButton(R.string.income_com_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The confirm button only cancels the dialog; nothing else happens.
                    dialogInterface.cancel();
                }
            });
            builder.show();
        }else if(!TextUtils.isEmpty(incomeWaitWithdrawModel.getOrder_id())){
            // Opens the page registered as "OrderInfoPage" and passes the id under the "orderID"
            // extra.
            PageIntent.page(getContext(),"OrderInfoPage").putExtra("orderID",incomeWaitWithdrawModel.getOrder_id()).open();
        }
    }

}
