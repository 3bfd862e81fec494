/*
 * Supplies the Flutter income fragment's screen description as a ContentView built in code: layout
 * income_fragment_flutter, title 0, appbar false, overlay true. Unlike the other secretaries here,
 * T has no bound, so any type can be the target.
 */
package com.fenvolin.jalbelor.income.page.detail;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

public class IncomeFlutterFragment_Secretary<T>  extends BaseSecretary<T> {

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
            return R.layout.income_fragment_flutter;
        }

    };


    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
