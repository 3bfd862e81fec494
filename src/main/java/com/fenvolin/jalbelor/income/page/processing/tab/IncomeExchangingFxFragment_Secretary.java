/*
 * Returns one fixed ContentView for IncomeExchangingFxFragment from getContentView on every call.
 * It names the income_fragment_processing layout with title 0 and no app bar, and turns the
 * overlay on. IncomeExchangingSelfFragment uses the same layout.
 */
package com.fenvolin.jalbelor.income.page.processing.tab;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

public class IncomeExchangingFxFragment_Secretary<T extends IncomeExchangingFxFragment> extends BaseSecretary<T> {
  private final ContentView contentView = new ContentView() {

    @Override
    public Class<? extends Annotation> annotationType() {
      return ContentView.class;
    }

    @Override
    public int value() {
      return R.layout.income_fragment_processing;
    }

    @Override
    public int title() {
      return 0;
    }

    @Override
    public boolean appbar() {
      return false;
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
