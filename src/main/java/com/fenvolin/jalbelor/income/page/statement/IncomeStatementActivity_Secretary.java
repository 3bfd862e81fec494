/*
 * Supplies the screen setup for IncomeStatementActivity as one fixed ContentView instance: layout,
 * app bar on, title string and overlay on. getContentView returns that same instance on every
 * call.
 */
package com.fenvolin.jalbelor.income.page.statement;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

public class IncomeStatementActivity_Secretary<T extends IncomeStatementActivity> extends BaseSecretary<T> {

    private final ContentView contentView = new ContentView() {
        @Override
        public int value() {
            return R.layout.income_activity_statement;
        }

        @Override
        public boolean appbar() {
            return true;
        }

        @Override
        public int title() {
            return R.string.income_my_income_list;
        }

        @Override
        public boolean overlay() {
            return true;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            // Must name ContentView so code that treats this object as an annotation sees the
            // right type.
            return ContentView.class;
        }
    };

    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
