/*
 * Supplies the income H5 fragment's screen description as a ContentView built in code: layout
 * income_fragment_h5, title 0, appbar false, overlay true. Every flag matches the detail
 * fragment's secretary; only the layout resource differs.
 */
package com.fenvolin.jalbelor.income.page.detail;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

public class IncomeH5Fragment_Secretary<T extends IncomeH5Fragment>extends BaseSecretary<T> {

    private final ContentView contentView = new ContentView() {
        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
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

        @Override
        public int value() {
            return R.layout.income_fragment_h5;
        }

    };


    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
