/*
 * Supplies IncomeCheckingFragment's ContentView settings as an object built in code: layout
 * income_fragment_checking, overlay on, no app bar and title 0. The layout and overlay values
 * repeat the annotation on the fragment, so a change to one must also be made in the other.
 */
package com.fenvolin.jalbelor.income.page.checking.tab;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

public class IncomeCheckingFragment_Secretary<T extends IncomeCheckingFragment> extends BaseSecretary<T> {
    private final ContentView contentView = new ContentView() {
        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        @Override
        public boolean appbar() {
            return false;
        }

        @Override
        public int title() {
            return 0;
        }

        @Override
        public boolean overlay() {
            return true;
        }

        @Override
        public int value() {
            return R.layout.income_fragment_checking;
        }
    };

    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
