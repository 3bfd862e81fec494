/*
 * Supplies the income home activity's screen description as a ContentView built in code: layout
 * income_activity_home, title income_home_title, appbar true, overlay true. It is the only
 * secretary here that gives a title and turns appbar on. The object is built once per secretary
 * and returned on every call.
 */
package com.fenvolin.jalbelor.income.page.detail;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

public class IncomeHomeActivity_Secretary<T extends IncomeHomeActivity> extends BaseSecretary<T> {

    private final ContentView contentView = new ContentView() {
        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        @Override
        public int title() {
            return R.string.income_home_title;
        }

        @Override
        public boolean appbar() {
            return true;
        }

        @Override
        public boolean overlay() {
            return true;
        }

        @Override
        public int value() {
            return R.layout.income_activity_home;
        }

    };


    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
