/*
 * Binds a section header row in the grouped statement list: the group's header string becomes the
 * title, and the group's child items are not used.
 */
package com.fenvolin.jalbelor.income.page.statement.holder;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.GroupViewHolder;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.page.statement.tab.model.IncomeDetailItem;

import java.util.List;

public class StatementGroupHolder extends GroupViewHolder<String, IncomeDetailItem> {

    @BindView(R.id.text_title)
    TextView text_title;

    public StatementGroupHolder(Context context, RecyclerView parent) {
        // The header layout must contain text_title for the binding to succeed.
        super(context, parent, R.layout.income_holder_statement_title);
    }


    @Override
    protected void onBindViewHolder(int position, int header_position, String header, List<IncomeDetailItem> individual) {
        text_title.setText(header);
    }
}
