/*
 * Describes the income detail fragment's screen as a ContentView annotation instance built in
 * code: layout income_fragment_detail, title 0, appbar false, overlay true.
 */
package com.fenvolin.jalbelor.income.page.detail;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

public class IncomeDetailFragment_Secretary<T extends IncomeDetailFragment> extends BaseSecretary<T> {

    /**
     * Created once with the secretary, so every getContentView call returns this same object;
     * annotationType reports ContentView.class, as the Annotation contract requires.
     */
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
            return R.layout.income_fragment_detail;
        }

    };


    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
