/*
 * Binds the income detail fragment's views and click handlers to an inflated layout with
 * ButterKnife helpers, and undoes that again. The constructor looks up each id under source and
 * writes the view into the fragment's fields. It attaches a debouncing listener to each clickable
 * view, which forwards to one of the fragment's onClick methods. Each clickable view is also kept
 * in one of this class's private fields. unbind expects exactly one earlier construction: it nulls
 * the fragment's view fields, then strips every listener recorded here.
 */
package com.fenvolin.jalbelor.income.page.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.lib.design.widget.CellTextView;
import com.fenvolin.jalbelor.income.R;

public class IncomeDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; the constructor sets it and unbind resets it to null, which is how a
   * second unbind is detected.
   */
  private IncomeDetailFragment target;

  /**
   * Each of these click fields holds a view that got a listener, so unbind can detach it. Four of
   * them (balanceAsk, incomeTitleContainer, commonProblem, balance) point to views that are stored
   * nowhere on the fragment.
   */
  private View freezeAmountClick;

  private View withdrawClick;

  private View cardExpandClick;

  private View incomeClick;

  private View processingClick;

  private View checkingClick;

  private View withdrewClick;

  private View bindBankcardClick;

  private View otherAssetsClick;

  private View gaolidaiClick;

  private View tootherItemClick;

  private View balanceAskClick;

  private View incomeTitleContainerClick;

  private View commonProblemClick;

  private View balanceClick;

  /**
   * Must run on the main thread. target is final because every anonymous listener below captures
   * it. source is the root searched for every id; a missing required view makes the Utils lookup
   * throw, with the quoted description in its message.
   */
  @UiThread
  public IncomeDetailFragment_ViewBinding(final IncomeDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, so a view of the wrong class in the layout
    // fails here rather than at first use.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.text_notice = Utils.findRequiredViewAsType(source, R.id.text_notice, "field 'text_notice'", TextView.class);
    target.text_my_balance = Utils.findRequiredViewAsType(source, R.id.text_my_balance, "field 'text_my_balance'", TextView.class);
    View view;
    // A view with a handler is fetched once as a plain View and then cast for the field, so the
    // same object serves the fragment field, the click field and the listener.
    view = Utils.findRequiredView(source, R.id.text_freeze_amount, "field 'text_freeze_amount' and method 'onClickFreezeAmount'");
    target.text_freeze_amount = Utils.castView(view, R.id.text_freeze_amount, "field 'text_freeze_amount'", TextView.class);
    freezeAmountClick = view;
    // DebouncingOnClickListener filters clicks that arrive too close together before it calls
    // doClick, which forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFreezeAmount();
      }
    });
    target.text_withdraw_tips = Utils.findRequiredViewAsType(source, R.id.text_withdraw_tips, "field 'text_withdraw_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn_withdraw' and method 'onClickWithdraw'");
    target.btn_withdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btn_withdraw'", TextView.class);
    withdrawClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithdraw();
      }
    });
    // btn_card_expand, like layout_gaolidai, is kept as a plain View with no cast, so any view
    // class in the layout satisfies it.
    view = Utils.findRequiredView(source, R.id.btn_card_expand, "field 'btn_card_expand' and method 'onClickCardExpand'");
    target.btn_card_expand = view;
    cardExpandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Handlers written with p0 receive the clicked view, which is the same object as the field
        // just set; those with empty parentheses, such as onClickFreezeAmount or onClickIncome,
        // get no argument.
        target.onClickCardExpand(p0);
      }
    });
    target.layout_banner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layout_banner'", ViewGroup.class);
    // No type is given here, so the container is stored as a bare View.
    target.layout_income_child_container = Utils.findRequiredView(source, R.id.layout_income_child_container, "field 'layout_income_child_container'");
    view = Utils.findRequiredView(source, R.id.cell_income, "field 'cell_income' and method 'onClickIncome'");
    target.cell_income = Utils.castView(view, R.id.cell_income, "field 'cell_income'", CellTextView.class);
    incomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_processing, "field 'cell_processing' and method 'onClickProcessing'");
    target.cell_processing = Utils.castView(view, R.id.cell_processing, "field 'cell_processing'", CellTextView.class);
    processingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProcessing(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_checking, "field 'cell_checking' and method 'onClickChecking'");
    target.cell_checking = Utils.castView(view, R.id.cell_checking, "field 'cell_checking'", CellTextView.class);
    checkingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChecking(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_withdrew, "field 'cell_withdrew' and method 'onClickWithdrew'");
    target.cell_withdrew = Utils.castView(view, R.id.cell_withdrew, "field 'cell_withdrew'", CellTextView.class);
    withdrewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithdrew(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_bind_bankcard, "field 'cell_bind_bankcard' and method 'onChangeCardLayoutClick'");
    target.cell_bind_bankcard = Utils.castView(view, R.id.cell_bind_bankcard, "field 'cell_bind_bankcard'", CellTextView.class);
    bindBankcardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCardLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_other_assets, "field 'cell_other_assets' and method 'onClickOtherAssets'");
    target.cell_other_assets = Utils.castView(view, R.id.cell_other_assets, "field 'cell_other_assets'", CellTextView.class);
    otherAssetsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOtherAssets(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gaolidai, "field 'layout_gaolidai' and method 'onClickGaolidai'");
    target.layout_gaolidai = view;
    gaolidaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGaolidai();
      }
    });
    target.image_left = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'image_left'", ImageView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.image_title = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'image_title'", ImageView.class);
    target.text_subtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'text_subtitle'", TextView.class);
    target.image_right = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'image_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.income_toother_item, "field 'income_toother_item' and method 'onClickIncomeToOther'");
    target.income_toother_item = Utils.castView(view, R.id.income_toother_item, "field 'income_toother_item'", RelativeLayout.class);
    tootherItemClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIncomeToOther(p0);
      }
    });
    target.income_toother_text = Utils.findRequiredViewAsType(source, R.id.income_toother_text, "field 'income_toother_text'", TextView.class);
    target.income_toother_img = Utils.findRequiredViewAsType(source, R.id.income_toother_img, "field 'income_toother_img'", ImageView.class);
    // From here on, only a handler is bound. The view is not written to any fragment field, so
    // this class's click field is the only reference kept for cleanup.
    view = Utils.findRequiredView(source, R.id.text_balance_ask, "method 'onClickBalanceAsk'");
    balanceAskClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBalanceAsk();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_income_title_container, "method 'onClickIncomeTitleContainer'");
    incomeTitleContainerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIncomeTitleContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_common_problem, "method 'onClickCommonProblem'");
    commonProblemClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommonProblem();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_balance, "method 'onClickStatement'");
    balanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatement(p0);
      }
    });

    // The colour is resolved through the root view's Context with ContextCompat.getColor and
    // stored as an int in refreshColor.
    Context context = source.getContext();
    target.refreshColor = ContextCompat.getColor(context, R.color.wd_color_301);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor filled on the fragment, so the fragment no longer
    // holds the view tree once unbound.
    target.refresh_layout = null;
    target.text_notice = null;
    target.text_my_balance = null;
    target.text_freeze_amount = null;
    target.text_withdraw_tips = null;
    target.btn_withdraw = null;
    target.btn_card_expand = null;
    target.layout_banner = null;
    target.layout_income_child_container = null;
    target.cell_income = null;
    target.cell_processing = null;
    target.cell_checking = null;
    target.cell_withdrew = null;
    target.cell_bind_bankcard = null;
    target.cell_other_assets = null;
    target.layout_gaolidai = null;
    target.image_left = null;
    target.text_title = null;
    target.image_title = null;
    target.text_subtitle = null;
    target.image_right = null;
    target.income_toother_item = null;
    target.income_toother_text = null;
    target.income_toother_img = null;

    // Removing each listener drops the anonymous class that captured the fragment, so a view that
    // is still alive cannot call back into an unbound fragment. The click fields are then nulled
    // so this binding holds no views either.
    freezeAmountClick.setOnClickListener(null);
    freezeAmountClick = null;
    withdrawClick.setOnClickListener(null);
    withdrawClick = null;
    cardExpandClick.setOnClickListener(null);
    cardExpandClick = null;
    incomeClick.setOnClickListener(null);
    incomeClick = null;
    processingClick.setOnClickListener(null);
    processingClick = null;
    checkingClick.setOnClickListener(null);
    checkingClick = null;
    withdrewClick.setOnClickListener(null);
    withdrewClick = null;
    bindBankcardClick.setOnClickListener(null);
    bindBankcardClick = null;
    otherAssetsClick.setOnClickListener(null);
    otherAssetsClick = null;
    gaolidaiClick.setOnClickListener(null);
    gaolidaiClick = null;
    tootherItemClick.setOnClickListener(null);
    tootherItemClick = null;
    balanceAskClick.setOnClickListener(null);
    balanceAskClick = null;
    incomeTitleContainerClick.setOnClickListener(null);
    incomeTitleContainerClick = null;
    commonProblemClick.setOnClickListener(null);
    commonProblemClick = null;
    balanceClick.setOnClickListener(null);
    balanceClick = null;
  }
}
