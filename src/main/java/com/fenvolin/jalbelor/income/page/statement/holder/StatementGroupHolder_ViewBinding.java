/*
 * Finds the group holder's title text view inside the given item view and stores it in the holder.
 * unbind drops the reference again and can run only once.
 */
package com.fenvolin.jalbelor.income.page.statement.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.income.R;

public class StatementGroupHolder_ViewBinding implements Unbinder {
  private StatementGroupHolder target;

  @UiThread
  public StatementGroupHolder_ViewBinding(StatementGroupHolder target, View source) {
    this.target = target;

    // Throws when no view with this id exists or the view is not a TextView.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementGroupHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
  }
}
