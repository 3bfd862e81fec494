/*
 * Returns one fixed ContentView for IncomeExchangingActivity from getContentView on every call. It
 * names the income_activity_processing layout and the income_wait_withdraw_title string as the
 * title, with both appbar and overlay turned on.
 */
package com.fenvolin.jalbelor.income.page.processing;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

public class IncomeExchangingActivity_Secretary<T extends IncomeExchangingActivity> extends BaseSecretary<T> {
  private final ContentView contentView = new ContentView() {

    @Override
    public Class<? extends Annotation> annotationType() {
      return ContentView.class;
    }

    @Override
    public int value() {
      return R.layout.income_activity_processing;
    }

    @Override
    public int title() {
      return R.string.income_wait_withdraw_title;
    }

    @Override
    public boolean appbar() {
      return true;
    }

    @Override
    public boolean overlay() {
      return true;
    }
  };

  @Override
  public ContentView getContentView() {
    return contentView;
  }
}
