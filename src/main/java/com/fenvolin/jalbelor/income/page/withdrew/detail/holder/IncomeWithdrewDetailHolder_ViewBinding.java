/*
 * Finds the holder's four views in its row by id and resolves its two colours from the row's
 * context, writing each straight into the holder's package-visible fields.
 * Utils.findRequiredViewAsType throws in the constructor if a view is missing or has the wrong
 * type. unbind works once: it clears the view fields, and a second call throws
 * IllegalStateException.
 */
package com.fenvolin.jalbelor.income.page.withdrew.detail.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.lib.design.widget.Divider;
import com.fenvolin.jalbelor.income.R;

public class IncomeWithdrewDetailHolder_ViewBinding implements Unbinder {
  private IncomeWithdrewDetailHolder target;

  public IncomeWithdrewDetailHolder_ViewBinding(IncomeWithdrewDetailHolder target, View view) {
    this.target = target;

    target.text_title = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_money = Utils.findRequiredViewAsType(view, R.id.text_money, "field 'text_money'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(view, R.id.text_time, "field 'text_time'", TextView.class);
    target.divider_bottom = Utils.findRequiredViewAsType(view, R.id.divider_bottom, "field 'divider_bottom'", Divider.class);

    Context context = view.getContext();
    target.pricePlusColor = ContextCompat.getColor(context, R.color.wd_font_color_red);
    target.priceMinusColor = ContextCompat.getColor(context, R.color.wd_font_color_black);
  }

  @Override
  public void unbind() {
    IncomeWithdrewDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later call fail the null check above.
    this.target = null;

    // Only view references are dropped; the two colour ints stay on the holder.
    target.text_title = null;
    target.text_money = null;
    target.text_time = null;
    target.divider_bottom = null;
  }
}
